/*
 * Downloads an image from a URL through Glide on an RxJava io thread, copies it into a fixed
 * folder on external storage under a timestamped .jpg name, asks the media scanner to index the
 * copy and then shows a toast on the main thread for success or failure. The class holds no state
 * besides its lazily created singleton. Callers get the instance with getSingleton and call
 * saveImgToGallery, which returns at once while the work runs in the background.
 */
package com.evsavik.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.tools.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

//使用单例模式
public class SaveImage {

    /**
     * Volatile is needed so the double-checked locking in getSingleton hands other threads a fully
     * constructed instance.
     */
    private static volatile SaveImage singleton;

    private SaveImage() {

    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test, inside the
     * lock, stops two threads that both passed the outer test from creating two instances.
     */
    public static SaveImage getSingleton() {
        if (singleton == null) {
            synchronized (SaveImage.class) {
                if (singleton == null) {
                    singleton = new SaveImage();
                }
            }
        }
        return singleton;
    }

    //参数一 ：上下文  url了就是地址
    public  void saveImgToGallery(final Context context, final String url) {
        //第一步：Observable耗时操作，放子线程，在指定被观察者发送事件的线程
        Observable
                .create((ObservableOnSubscribe<File>) e -> {

                            // The blocking get() waits for Glide to fetch the image at full size
                            // and returns the file it wrote, which is why this block must run on
                            // the io scheduler. Any exception thrown in this block reaches the
                            // error consumer and shows the failure toast.
                            File imgFile = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                            //要保存的地址
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Marto/Image";

                            // mkdirs also creates missing parents, and its result is not checked,
                            // so a folder that cannot be made only shows up when FileOutputStream
                            // throws.
                            File sdcardDir = new File(path);
                            if (!sdcardDir.exists()) {
                                sdcardDir.mkdirs();
                            }

                            //将文件复制到手机存储中
                            //使用IO ，复制文件
                            FileInputStream fis = new FileInputStream(imgFile);
                            // The name is "marto", then the current millisecond count, then
                            // ".jpg", so saves made at different moments get distinct names; the
                            // extension is always jpg whatever format Glide fetched.
                            String photoName = "marto" + System.currentTimeMillis() + ".jpg";//图片名字
                            //targetFile就这个目录中新建的文件了
                            File targetFile = new File(sdcardDir, photoName);
                            FileOutputStream fos = new FileOutputStream(targetFile);

                            //使用缓冲区读写文件
                            byte[] bytes = new byte[8192];
                            int len;
                            // read returns up to 8192 bytes, or -1 at end of file; writing only
                            // len bytes keeps stale buffer bytes out of the last, shorter chunk.
                            while ((len = fis.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                            }
                            fos.flush();
                            fis.close();
                            fos.close();

                            // 通知媒体库扫描新文件，进入相册就可以找到保存的图片了
                            //获取文件的绝对路径
                            String filePath = targetFile.getAbsolutePath();
                            //获取文件扩展名
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                            //根据扩展名确定文件类型
                            String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                            // For this path the extension is "jpg", which MimeTypeMap maps to
                            // image/jpeg; passing a null callback means no scan result is awaited
                            // before onNext.
                            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{fileType}, null);
                            //给订阅者发送事件
                            e.onNext(targetFile);
                        }
                )
                //第二步 ：让订阅者 事件在子线程执行
                .subscribeOn(Schedulers.io())
                //第三步：让观察者的事件 在主线程去执行
                .observeOn(AndroidSchedulers.mainThread())
                //第四步 创建观察者，接收订阅者发送的事件
                .subscribe(file -> ToastUtils.s(context, "保存图片成功,快去分享吧"), throwable -> ToastUtils.s(context, "保存失败"));

    }
}
