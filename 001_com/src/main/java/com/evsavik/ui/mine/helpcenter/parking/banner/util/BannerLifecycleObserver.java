/*
 * Lifecycle observer contract with start, stop and destroy callbacks, each given a LifecycleOwner.
 */
package com.evsavik.ui.mine.helpcenter.parking.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {
    void onStop(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
