/*
 * Declares the references for the tab fragment layout, a SmartRefreshLayout and a RecyclerView,
 * plus a TabViewModel slot. Static helpers either inflate R.layout.fragment_tab or bind an
 * existing view from that layout. Both view fields are final and are set once by the constructor.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.component.fragment.TabViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This class holds all View Bindings for views within the binding evaluation scope of the
 * declaring layout file or its included layout files.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTabBinding extends ViewDataBinding {
    /**
     * Both views are non-null and fixed at construction. The constructor takes rv before srl, and
     * each goes into the field of the same name.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Null until a subclass stores a view model; getViewModel returns it unchanged.
     */
    @Bindable
    protected TabViewModel mViewModel;

    protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView rv, SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.srl = srl;
    }

    public abstract void setViewModel(@Nullable TabViewModel viewModel);

    @Nullable
    public TabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, null, false, component);
    }

    @NonNull
    public static FragmentTabBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_tab, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_tab.
        return (FragmentTabBinding)bind(component, view, R.layout.fragment_tab);
    }
}
