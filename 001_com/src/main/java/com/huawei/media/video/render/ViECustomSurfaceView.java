/*
 * Wraps a SurfaceView that registers itself as its own holder callback, records the surface
 * lifecycle in a status field written under mSurfaceLock, and stores the latest decoded frame
 * size. A listener is told about that size only when it changes. unInit detaches both the holder
 * callback and the listener.
 */
package com.huawei.media.video.render;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.video.LogUtils;

public class ViECustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "hme_engine_java[VieCustomSurfaceView]";

    public static final int STATUS_INITED = 0;

    public static final int STATUS_CREATED = 1;

    public static final int STATUS_DESTROYED = 2;

    /**
     * Starts at STATUS_INITED and changes only when the holder reports creation or destruction;
     * volatile so other threads see the latest value.
     */
    public volatile int status = STATUS_INITED;

    private DecoderSizeCallback callback = null;

    private int mWidth = 0;

    private int mHeight = 0;

    private final Object mSurfaceLock = new Object();

    public interface DecoderSizeCallback {
        void decodedSizeChanged(int width, int height);
    }

    public ViECustomSurfaceView(Context context) {
        super(context);
        // Registering here means status follows the surface from the first lifecycle event.
        getHolder().addCallback(this);
    }

    public void setDecoderSizeCallback(DecoderSizeCallback cb) {
        callback = cb;
    }

    public void setDecodeSize(int width, int height) {
        // Only a real change notifies the listener, e.g. setDecodeSize(1280, 720) twice fires
        // once; an initial (0, 0) fires nothing.
        if ((mWidth != width) || (mHeight != height)) {
            mWidth = width;
            mHeight = height;
            if (callback != null) {
                callback.decodedSizeChanged(width, height);
            }
        }
    }

    public Size getDecodeSize() {
        // Builds a fresh Size from the stored fields on every call.
        return new Size(mWidth, mHeight);
    }

    public void unInit() {
        LogUtils.i(TAG, "VieCustomSurface:" + getHolder().getSurface() + ",unInit");
        // After removal, later surface events no longer update status, so it keeps its last value.
        getHolder().removeCallback(this);
        callback = null;
    }

    public int getSurfaceStatus() {
        synchronized (mSurfaceLock) {
            return status;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            LogUtils.i(TAG, "VieCustomSurface:" + getHolder().getSurface() + ",finalize");
        } finally {
            super.finalize();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (mSurfaceLock) {
            status = STATUS_CREATED;
        }
        LogUtils.i(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.i(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (mSurfaceLock) {
            status = STATUS_DESTROYED;
        }
        LogUtils.i(TAG, "VieCustomSurface:" + holder.getSurface() + ",surfaceDestroyed");
    }
}
