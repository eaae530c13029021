/*
 * Declares the typed view references and the bindable VideoHomeViewModel for the
 * activity_home_video layout; a concrete subclass supplies setViewModel. The views arrive already
 * resolved through the protected constructor and stay fixed in final fields. The inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to an
 * existing view, and the short forms fill in DataBindingUtil's default component.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.vipvideo.home.VideoHomeViewModel;

public abstract class ActivityHomeVideoBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected VideoHomeViewModel mViewModel;

  public final AppBarLayout appBar;

  /**
   * Declared as TextView, so only TextView methods are reachable through this field.
   */
  public final TextView etSearch;

  public final ImageView ivClear;

  public final ImageView ivSearch;

  public final LinearLayout llContent;

  public final LinearLayout llSearch;

  public final RecyclerView rvBrands;

  public final RecyclerView rvBrandsContent;

  public final TextView tvSearch;

  /**
   * Subclasses must pass the views in this exact order. Swapping the two RecyclerViews or the two
   * LinearLayouts would still compile but bind the wrong views.
   */
  protected ActivityHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView etSearch, ImageView ivClear, ImageView ivSearch,
      LinearLayout llContent, LinearLayout llSearch, RecyclerView rvBrands,
      RecyclerView rvBrandsContent, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.rvBrands = rvBrands;
    this.rvBrandsContent = rvBrandsContent;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable VideoHomeViewModel viewModel);

  @Nullable
  public VideoHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeVideoBinding>inflateInternal(inflater, R.layout.activity_home_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeVideoBinding>inflateInternal(inflater, R.layout.activity_home_video, null, false, component);
  }

  public static ActivityHomeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_home_video layout; the result is cast to this type.
    return (ActivityHomeVideoBinding)bind(component, view, R.layout.activity_home_video);
  }
}
