package com.priderex.caesar.sdk.dload;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.priderex.caesar.sdk.BuildConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DloadUtils {

    public static boolean checkVersion(String folder, String mCurrentAbi, String dex_version, String dex_md5, String so_version, String so_md5) {
        try {
            boolean result = false;
            if (TextUtils.isEmpty(dex_version) || TextUtils.isEmpty(dex_md5)) {
                return false;
            }

            String exitDexFilePath = folder + File.separator + PriderexDloadController.getDexFileName(dex_version);
            result = DloadUtils.checkFileValid(exitDexFilePath, dex_md5);
            if (result && !TextUtils.isEmpty(so_version) && !TextUtils.isEmpty(so_md5) && !BuildConfig.SO_VERSION.equals(so_version)) {

                String exitSoFilePath = folder + File.separator + PriderexDloadController.SO_NAME;
                result = DloadUtils.checkFileValid(exitSoFilePath, so_md5);
                //如果目录中已经缓存了最新版本的so就不拷贝了
                if (!result) {
                    String sourceSoFilePath = folder + File.separator + mCurrentAbi + File.separator + PriderexDloadController.getSoFileName(so_version);
                    result = DloadUtils.checkFileValid(sourceSoFilePath, so_md5);
                    if (result) {
                        result = DloadUtils.copyFile(sourceSoFilePath, exitSoFilePath);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkFileValid(String path, String expectedMD5) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(expectedMD5)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return Md5Utils.getFileMd5(path).equalsIgnoreCase(expectedMD5);
        }

        return false;
    }

    public static boolean copyAssetsFile(Context context, String filename, String path) {
        AssetManager assetManager = context.getAssets();

        InputStream in = null;
        OutputStream out = null;
        boolean isCopySucc = true;
        try {
            in = assetManager.open(filename);
            out = new FileOutputStream(new File(path));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            isCopySucc = false;
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isCopySucc;
    }

    public static boolean copyFile(String fromFile, String toFile) {
        File toFileTemp = new File(toFile);
        if (toFileTemp.exists()) {
            toFileTemp.delete();
        }

        InputStream fosfrom = null;
        OutputStream fosto = null;

        try {
            File file = new File(fromFile);

            if (file.exists()) {
                fosfrom = new FileInputStream(fromFile);
                fosto = new FileOutputStream(toFile);

                byte[] bt = new byte[1444];
                int c;
                while ((c = fosfrom.read(bt)) != -1) {
                    fosto.write(bt, 0, c);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (fosfrom != null) {
                try {
                    fosfrom.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fosto != null) {
                try {
                    fosto.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

}
