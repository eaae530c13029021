// Stand-in for IDCardCamera (wildma): opens the ID-card camera for the front or back side and
// reads the photo path from its result. The camera is a device this stand-in has no driver for:
// openCamera takes no picture, so the caller never gets a result with RESULT_CODE.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /** Result code of a camera screen that took a picture; the path is in the IMAGE_PATH extra. */
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Would open the camera for side type (request code = type); there is no camera here. */
    public void openCamera(int type) {
        Log.w("IDCardCamera", "no camera on " + activity.getClass().getSimpleName()
                + ": ID card side " + type + " not taken");
    }

    public static String getImagePath(Intent data) {
        return data != null ? data.getStringExtra(IMAGE_PATH) : null;
    }
}
