/*
 * Binds the item_video_class layout and exposes its "more" container, brand RecyclerView and class
 * and store name text views as public fields. It declares no variables, so it has no setters; its
 * factories only inflate or bind the layout through ViewDataBinding with its layout id.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;

@SuppressWarnings("unused")
public abstract class ItemVideoClassBinding extends ViewDataBinding {

    @NonNull

    public final LinearLayout llMore;
    @NonNull

    public final RecyclerView rvBrands;
    @NonNull

    public final TextView tvClassName;
    @NonNull

    public final TextView tvStoreName;
    /**
     * Stores the views found by the concrete binding; there are no data fields, so nothing else is
     * set up here.
     */
    protected ItemVideoClassBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llMore
            , RecyclerView rvBrands
            , TextView tvClassName
            , TextView tvStoreName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMore = llMore;
        this.rvBrands = rvBrands;
        this.tvClassName = tvClassName;
        this.tvStoreName = tvStoreName;
    }
    /**
     * With attachToRoot true, the inflated layout is added to root; otherwise root only provides
     * layout parameters.
     */
    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates item_video_class and returns the binding attached to its root view.
        return ViewDataBinding.<ItemVideoClassBinding>inflateInternal(inflater, R.layout.item_video_class, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the root element's layout attributes that depend on a parent wait
        // until the view is added somewhere.
        return ViewDataBinding.<ItemVideoClassBinding>inflateInternal(inflater, R.layout.item_video_class, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_video_class layout for the cast in the next
     * method to hold.
     */
    public static ItemVideoClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoClassBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoClassBinding)bind(component, view, R.layout.item_video_class);
    }
}
