/*
 * Integer ids that Android data binding uses for bindable variables; zero means all.
 */
package evsavik.com.framework;

public class BR {
    public static final int _all = 0;
    public static final int itemViewModel = 1;
    public static final int toolbarViewModel = 2;
    public static final int viewModel = 3;
}
