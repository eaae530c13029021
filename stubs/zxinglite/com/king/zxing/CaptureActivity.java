// Stand-in for ZXingLite's CaptureActivity: the scanner screen shows the subclass's layout and
// owns a CaptureHelper whose decoded texts go to onResultCallback. No camera preview runs here.
package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity implements OnCaptureCallback {
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        captureHelper = new CaptureHelper(this);
        captureHelper.setOnCaptureCallback(this);
    }

    /** The screen's layout; 0 shows no layout. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** Return true when the result was handled here; false lets the helper return it and close. */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }
}
