/*
 * Binds the layout_toolbar layout to a ToolbarViewModel and exposes its seven views, the
 * container, the toolbar, the left and right icons and texts, and the title, as public fields. The
 * model setter is abstract and left to a concrete subclass, which stores the model and updates the
 * views. The static factories inflate or bind the layout through ViewDataBinding with its layout
 * id, using the default component when none is given.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.vm.ToolbarViewModel;

@SuppressWarnings("unused")
public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull

    public final ConstraintLayout clToolbar;
    @NonNull

    public final ImageView ivToolbarLeftIcon;
    @NonNull

    public final ImageView ivToolbarRightIcon;
    @NonNull

    public final Toolbar tbToolbar;
    @NonNull

    public final TextView tvToolbarLeftText;
    @NonNull

    public final TextView tvToolbarRightText;
    @NonNull

    public final TextView tvToolbarTitle;
    @Bindable
    protected ToolbarViewModel mToolbarViewModel;

    /**
     * Takes views already located by the subclass, in the same order as the fields;
     * _localFieldCount is the number of observable slots the base class tracks.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clToolbar
            , ImageView ivToolbarLeftIcon
            , ImageView ivToolbarRightIcon
            , Toolbar tbToolbar
            , TextView tvToolbarLeftText
            , TextView tvToolbarRightText
            , TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clToolbar = clToolbar;
        this.ivToolbarLeftIcon = ivToolbarLeftIcon;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.tbToolbar = tbToolbar;
        this.tvToolbarLeftText = tvToolbarLeftText;
        this.tvToolbarRightText = tvToolbarRightText;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * The implementation stores the model and schedules a rebind instead of changing the views
     * directly.
     */
    public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    /**
     * With attachToRoot true, the inflated toolbar is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_toolbar and returns the binding tied to its root view.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout attributes that depend on a parent take effect
        // only once the toolbar is added to a container.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
    }

    /**
     * Wraps an already inflated toolbar view using the default component.
     */
    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an inflated layout_toolbar layout.
        return (LayoutToolbarBinding) bind(component, view, R.layout.layout_toolbar);
    }
}
