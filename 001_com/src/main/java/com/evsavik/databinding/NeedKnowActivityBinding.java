/*
 * Abstract data-binding base for the need_know_activity layout. It holds the two views the layout
 * exposes and the NeedKnowViewModel variable, and leaves setViewModel to a generated subclass.
 * Each inflate and bind factory without a component argument forwards DataBindingUtil's default
 * component to the overload that takes one.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.component.NeedKnowViewModel;

public abstract class NeedKnowActivityBinding extends ViewDataBinding {
    @NonNull
    public final View titlebar;
    @NonNull
    public final TextView tvContent;
    /**
     * Set by the subclass's setViewModel; getViewModel returns it, null until a model is set.
     */
    @Bindable
    protected NeedKnowViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected NeedKnowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View titlebar, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.tvContent = tvContent;
    }

    public abstract void setViewModel(@Nullable NeedKnowViewModel viewModel);

    @Nullable
    public NeedKnowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NeedKnowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeedKnowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.need_know_activity and casts the binding the library builds for it;
        // attachToRoot decides whether the view joins root.
        return (NeedKnowActivityBinding) ViewDataBinding.<NeedKnowActivityBinding>inflateInternal(inflater, R.layout.need_know_activity, root, attachToRoot, component);
    }

    @NonNull
    public static NeedKnowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeedKnowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (NeedKnowActivityBinding) ViewDataBinding.<NeedKnowActivityBinding>inflateInternal(inflater, R.layout.need_know_activity, null, false, component);
    }

    public static NeedKnowActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeedKnowActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from R.layout.need_know_activity.
        return (NeedKnowActivityBinding)bind(component, view, R.layout.need_know_activity);
    }
}
