/*
 * Shares content to WeChat through its Open SDK: a web page with a downloaded thumbnail, or the
 * launcher icon as an image when no image address is given; plain text; a link with the round
 * launcher icon; and a mini program card. Each public share method creates its own IWXAPI, wraps a
 * media object in a WXMediaMessage, puts that in a SendMessageToWX.Req with a millisecond
 * transaction id and calls sendReq. The two methods that download images do it on a new thread and
 * return at once. No method returns a result or reports a failure to its caller. The remaining
 * static helpers shrink, crop or recolour bitmaps, turn them into bytes, or guess an image type
 * from a URL.
 */
package com.evsavik.wxapi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.evsavik.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WXShareUtils {

    private static Bitmap bitmap;
    /**
     * sharePicByFile declares a local one-element array with this same name, and that array
     * shadows this field inside the method.
     */
    private static Bitmap sendBitmap;

    /**
     * 分享网页，缩略图从 img 地址加载；img 为空时改为分享应用图标图片
     */
    public static void sharePicByFile(final Activity context, final String urlTitle, final String desc, final String img, final String url, final int flag) {
        //判断关键参数
        if (context == null) {
            // A null Activity ends the call silently, before any SDK object is created.
            return;
        }
        //判断是否安装微信客户端
        if (!isWXAppInstalledAndSupported(context)) {
            return;
        }
        //接入
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;
        //设置分享信息
        final WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = urlTitle;
        msg.description = desc;

        //原始图片
        final Bitmap[] sendBitmap = {Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground), 400, 400, true)};
        // The download runs on a new thread because Android does not allow network access on the
        // main thread. The method therefore returns before anything is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A non-empty img sends a web page share whose thumbnail comes from img. An empty
                // img sends only the icon as an image message, and url, urlTitle and desc are
                // dropped.
                if (!img.isEmpty()) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(getImageStream(img));
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                        // The JPEG size at quality 90 only chooses the path, and integer KB
                        // division is used. For example, 150 KB exceeds 64, so the image is scaled
                        // to 400x400 and its aspect ratio is not kept. At 40 KB, compressImage is
                        // used instead.
                        if (bos.toByteArray().length / 1024 > 64) {    //压缩后图片大于64kb时直接缩放为400x400，否则按质量压缩

                            int size = bos.toByteArray().length / 1024;
                            sendBitmap[0] = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                        } else {
                            sendBitmap[0] = compressImage(bitmap);//保存压缩后的图片
                        }

                        //回收资源
                        bitmap.recycle();
                        msg.setThumbImage(sendBitmap[0]);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // A flag of 0 sends to a chat session. Any other value, such as 1 or -1,
                        // sends to the timeline.
                        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // This branch builds its own message rather than using the captured web page
                    // msg, so the image object is what gets shared.
                    WXImageObject imgObj = new WXImageObject(sendBitmap[0]);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.setThumbImage(sendBitmap[0]);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();

                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                }

            }
        }).start();
    }

    /**
     * 判断是否安装微信客户端
     */
    private static boolean isWXAppInstalledAndSupported(Activity context) {
        //判断是否安装微信客户端
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        return wxApi.isWXAppInstalled();
    }

    /**
     * --------------------------------------------------以上是分享图片--------------------------------------------
     */

    /**
     * 分享纯文本给朋友
     */
    public static void shareTxt(Activity context, String content) {
        if (context == null) {
            return;
        }
        //判断是否安装微信客户端
        if (!isWXAppInstalledAndSupported(context)) {
            return;
        }
        //接入
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;


        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;

        // The text is also placed in description, so the same string fills both fields.
        msg.description = content;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());
        // The scene is fixed to a chat session. Unlike the other share methods, this one takes no
        // flag.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 只分享链接
     */
    public static void shareUrl(int flag, Activity context, String url, String title, String descroption) {
        if (context == null) {
            return;
        }
        //判断是否安装微信客户端
        if (!isWXAppInstalledAndSupported(context)) {
            return;
        }
        //接入
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        //实例化一个WXWebPageObject对象用于封装待发送的webPage
        WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = url;

        //构造一个WXMediaMessage对象，用于封装标题，描述等参数
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        // 标题
        msg.title = title;
        // 描述信息
        msg.description = descroption;

        //设置分享的缩略图
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));

        //构造一个Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //唯一标识一个请求。
        req.transaction = String.valueOf(System.currentTimeMillis());
        //发送的消息对象
        req.message = msg;
        //发送消息的场景：WXSceneSession（聊天界面）或 WXSceneTimeline（朋友圈）
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 获取图片的Array字节数组
     */
    private static byte[] bitmap2ByteArray(Bitmap bitmap) {
        // 创建一个字节数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        return bos.toByteArray();
    }

    /**
     * Unlike the other share methods, this one skips the null-context and installation checks. The
     * request always goes to a chat session.
     */
    public static void shareWXProgress(Activity context, String path, String img, String title, String content) {
        //接入
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = path;

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        //网络图片,记得开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only IOException is caught. A null bitmap from a failed decode ends the share
                // without sending.
                try {

                    // The image is read with URL.openStream rather than getImageStream, so the two
                    // download paths are separate.
                    URL pictureUrl = new URL(img);
                    Bitmap bitmap = BitmapFactory.decodeStream(pictureUrl.openStream());
                    if (bitmap == null) {
                        return;
                    }

                    int pictureType = getPicTypeByUrl(img);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);

                    // The thumbnail bytes are reduced by falling JPEG quality until they are at
                    // most 100 KB or the quality reaches 0.
                    msg.thumbData = compressBitmap(bitmap, 100);

                    msg.title = title;
                    msg.description = content;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // An empty prefix gives the same digits-only id as the null case.
                    req.transaction = buildTransaction("");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * The connection uses default HttpURLConnection settings. getInputStream throws an IOException
     * for connect failures and for HTTP error statuses, and the caller receives the open stream.
     */
    public static InputStream getImageStream(String imgUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl).openConnection();
        return connection.getInputStream();
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. With needRecycle set, bmp is
     * unusable after this call.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A null type gives just the millisecond digits. "img" gives "img" followed by the digits.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 通过逐步降低JPEG质量压缩图片，直到不超过64kb
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 64) { // 循环判断如果压缩后图片是否大于64kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 5;// 每次减5
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(bais, null, null);// 把ByteArrayInputStream数据生成图片
    }

    /**
     * 剪切为 宽：高 = 5：4
     */
    private static Bitmap cropImage5To4(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }

        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();

        float targetWidth;
        float targetHeight;
        float offsetX = 0;
        float offsetY = 0;
        float widthRatio = 5;
        float heightRatio = 4;

        //s > k 左右裁剪
        //s <= k 上下裁剪
        float s = bitmapWidth / (bitmapHeight * 1.0f);
        float k = widthRatio / heightRatio;
        if (s > k) {
            targetWidth = bitmapHeight * k;
            targetHeight = bitmapHeight;
            offsetX = (bitmapWidth - bitmapHeight * k) / 2;
            offsetY = 0;
        } else {
            targetWidth = bitmapWidth;
            targetHeight = bitmapWidth / k;
            offsetX = 0;
            offsetY = (bitmapHeight - bitmapWidth / k) / 2;
        }

        return Bitmap.createBitmap(
                srcBitmap,
                Math.round(offsetX),
                Math.round(offsetY),
                Math.round(targetWidth),
                Math.round(targetHeight),
                null,
                false);
    }

    /**
     * 将bitmap压缩为JPEG数据 (缩略图展示)
     *
     * @param bitmap 要压缩的图
     * @param size   压缩后的大小上限（kb）
     * @return 压缩后的数据
     */
    private static byte[] compressBitmap(Bitmap bitmap, long size) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        while (bos.toByteArray().length / 1024 > size && quality >= 0) {
            // 重置baos即清空baos
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }
        return bos.toByteArray();
    }

    /**
     * The name is taken from the last path segment. Because contains is used, query strings still
     * match, so "a.jpg?x=1" gives 1, and ".png" wins over ".jpg" in "a.png.jpg", giving 0. The
     * result is 0 for png, 1 for jpg or jpeg, and -1 for null, empty or anything else.
     */
    public static int getPicTypeByUrl(String url) {
        if (url == null) {
            return -1;
        }

        if (url.equals("")) {
            return -1;
        }

        String fileName;
        if (url.split("/").length > 0) {
            fileName = url.split("/")[url.split("/").length - 1];
        } else {
            fileName = url.split("/")[0];
        }

        if (fileName.toLowerCase().contains(".png")) {
            return 0;
        } else if (fileName.toLowerCase().contains(".jpg") || fileName.toLowerCase().contains(".jpeg")) {
            return 1;
        } else {
            return -1;
        }
    }


    /**
     * Pixels are read one at a time in row-major order, so k matches the y*width+x layout that
     * createBitmap expects. The result is opaque, with any transparency flattened onto white.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int pixel;
        int k = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                pixel = bitmap.getPixel(j, i);
                pixels[k++] = getMixtureWhite(pixel);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 获取前景透明度为alpha的像素和白色混合后的颜色
     * 前景 * alpha + 白色 * (255-alpha) = 混合
     * alpha 取值为 （0 - 255）
     *
     * @param color 前景像素
     * @return 混合后的颜色
     */
    private static int getMixtureWhite(int color) {
        // Color.rgb sets alpha to 255, so the returned colour is always opaque.
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.rgb(
                getSingleMixtureWhite(red, alpha),
                getSingleMixtureWhite(green, alpha),
                getSingleMixtureWhite(blue, alpha));
    }

    /**
     * get single color with alpha
     * 单色取值范围 0 - 255 , alpha 0 - 255
     * result = color*alpha + 255*( 1 - alpha)
     */
    private static int getSingleMixtureWhite(int color, int alpha) {

        // This equals color*alpha/255 + (255 - alpha), using truncating integer division. With
        // alpha 0 it gives white (255). With color 0 and alpha 128 it gives 127. With alpha 255
        // the colour is unchanged.
        int result = 255 + (color * alpha / 255) - alpha;

        if (result > 255) {
            return 255;
        }
        return result;
    }

}
