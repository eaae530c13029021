package com.evsavik;

/**
 * Ids for data-binding variables; they agree with evsavik.com.framework.BR, and vm is the app's own.
 */
public class BR {
    public static final int _all = 0;
    public static final int itemViewModel = 1;
    public static final int toolbarViewModel = 2;
    public static final int viewModel = 3;
    public static final int vm = 4;
}
