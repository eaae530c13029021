/*
 * Declares the typed handle for the personal-center layout: the constructor stores eleven views as
 * final fields, and the bindable view model sits in mViewModel, whose setter is left to the
 * implementing class. Every static inflate and bind method goes through ViewDataBinding to build
 * an instance for R.layout.fragment_personal_center. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.personalcenter.PersonalCenterViewModel;

import ezy.ui.layout.LoadingLayout;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {

    public final View appbar;

    public final View layoutActivity;

    public final View layoutAssets;

    public final View layoutHelp;

    public final View layoutOrder;

    public final View layoutRecommand;

    public final View layoutTop;

    public final View layoutVideoOrder;

    public final View layoutXiaosheOrder;


    /**
     * In FragmentPersonalCenterBindingImpl this comes from slot 0, the root of the layout.
     */
    public final LoadingLayout loading;

    public final NestedScrollView rvContent;

    @Bindable
    protected PersonalCenterViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The views are
     * assigned by position, so an implementing class must pass them in exactly this order.
     */
    protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View appbar, View layoutActivity, View layoutAssets, View layoutHelp, View layoutOrder,
        View layoutRecommand, View layoutTop, View layoutVideoOrder, View layoutXiaosheOrder,
         LoadingLayout loading, NestedScrollView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.layoutActivity = layoutActivity;
        this.layoutAssets = layoutAssets;
        this.layoutHelp = layoutHelp;
        this.layoutOrder = layoutOrder;
        this.layoutRecommand = layoutRecommand;
        this.layoutTop = layoutTop;
        this.layoutVideoOrder = layoutVideoOrder;
        this.layoutXiaosheOrder = layoutXiaosheOrder;


        this.loading = loading;
        this.rvContent = rvContent;
    }
    /**
     * Each implementation decides whether setting the view model marks the binding dirty or
     * requests a rebind.
     */
    public abstract void setViewModel(PersonalCenterViewModel viewModel);
    public PersonalCenterViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent, which is null when none has been set.
     */
    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentPersonalCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalCenterBinding bind(View view, Object component) {
        // The layout id is passed so the binding mapper builds the class for this layout. The
        // result is then cast to this type.
        return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
    }
}
