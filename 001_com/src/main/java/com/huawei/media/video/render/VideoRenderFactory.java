/*
 * Picks the render view: the GLES renderer, given the size callback and async flag, when useGles
 * is set, otherwise a plain ViECustomSurfaceView that receives neither.
 */
package com.huawei.media.video.render;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.media.video.LogUtils;

public class VideoRenderFactory {
    public static SurfaceView createVideoRender(Context ctx, VideoRenderSizeCallback callback,
        boolean useGles, boolean asyncInit) {
        SurfaceView mLocalSurface;
        if (useGles) {
            mLocalSurface = new VideoRenderGLESImpl(ctx, callback, asyncInit);
        } else {
            mLocalSurface = new ViECustomSurfaceView(ctx);
            LogUtils.i("hme_engine_java[KirinDecoder]", "create new surfaceView,surface:"
                + mLocalSurface.getHolder().getSurface());
        }
        return mLocalSurface;
    }
}
