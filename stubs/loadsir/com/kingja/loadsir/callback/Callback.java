// Stand-in for LoadSir (not served): one page state (empty, error, ...) whose view is the layout
// that onCreateView() names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    /** The state's view, inflated from onCreateView(). */
    public View getRootView(Context context) {
        return View.inflate(context, onCreateView(), null);
    }
}
