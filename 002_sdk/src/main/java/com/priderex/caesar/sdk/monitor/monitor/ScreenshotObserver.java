package com.priderex.caesar.sdk.monitor.monitor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

/**
 * 图片库变化时查看最新的一张图片，文件名含screenshot时把screenShot=true发给handler。
 */
public class ScreenshotObserver extends ContentObserver {

    private final Handler handler;

    public ScreenshotObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (ScreenshotMonitor.contentResolver == null) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = ScreenshotMonitor.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null && name.toLowerCase().contains("screenshot")) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("screenShot", true);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
