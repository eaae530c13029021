/*
 * Declares the typed binding for the brand search screen: four view references taken from the
 * inflated activity_brand_search tree, plus a bindable view model slot whose setter a subclass
 * supplies. The inflate overloads end in the data binding library's inflateInternal, and the bind
 * overloads end in its bind. Each passes this layout's resource id and casts the result to this
 * type, so callers get the concrete binding without naming its subclass.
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

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.search.brand.SearchBrandViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityBrandSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final SmartRefreshLayout srflayout;

  /**
   * Holds the model last passed to setViewModel; it stays null until then, and getViewModel hands
   * it back as is.
   */
  @Bindable
  protected SearchBrandViewModel mViewModel;

  /**
   * Each view argument is stored in a final field, so these references never change for the life
   * of the binding; _localFieldCount goes straight to the base class, and the subclass passes 0.
   */
  protected ActivityBrandSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LoadingLayout loading, RecyclerView rvBrands,
      SmartRefreshLayout srflayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.loading = loading;
    this.rvBrands = rvBrands;
    this.srflayout = srflayout;
  }

  public abstract void setViewModel(@Nullable SearchBrandViewModel viewModel);

  @Nullable
  public SearchBrandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandSearchBinding>inflateInternal(inflater, R.layout.activity_brand_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandSearchBinding>inflateInternal(inflater, R.layout.activity_brand_search, null, false, component);
  }

  public static ActivityBrandSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static ActivityBrandSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_brand_search; the cast relies on
    // the binding the library finds for that layout id being this class.
    return (ActivityBrandSearchBinding)bind(component, view, R.layout.activity_brand_search);
  }
}
