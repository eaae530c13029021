// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): tells the adapter which view type an
// item has and which layout each type inflates.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(T t) {
        return getItemType(t);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The layout registered for the type, or 0 (none) when the type has no layout. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
