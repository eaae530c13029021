/*
 * Gives typed access to the views of activity_list_group_join: a goods image, price and sales text
 * views, a scroll view, a refresh container with its list, an empty-state block and a create-group
 * text. It also holds one JoinGroupListViewModel slot. Callers get an instance from the static
 * inflate or bind factories, which delegate to ViewDataBinding so the layout's concrete subclass
 * is built. That subclass supplies the views to the protected constructor and implements
 * setViewModel; getViewModel simply returns the stored field.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityListGroupJoinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ScrollView svGroup;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvGoodname;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchaseCompleteNum;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvSpecifications;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel reads it back
   * directly.
   */
  @Bindable
  protected JoinGroupListViewModel mViewModel;

  /**
   * Thirteen views arrive already located and are copied one to one into the final fields of the
   * same name. Several parameters share the TextView type, so the argument order alone decides
   * which text view fills which field.
   */
  protected ActivityListGroupJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView ivGood, LinearLayout llEmpty,
      RecyclerView rv, SmartRefreshLayout srl, ScrollView svGroup, TextView tvCreateGroup,
      TextView tvCurPrice, TextView tvGoodname, TextView tvOriginalPrice,
      TextView tvPurchaseCompleteNum, TextView tvSold, TextView tvSpecifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivGood = ivGood;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.srl = srl;
    this.svGroup = svGroup;
    this.tvCreateGroup = tvCreateGroup;
    this.tvCurPrice = tvCurPrice;
    this.tvGoodname = tvGoodname;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchaseCompleteNum = tvPurchaseCompleteNum;
    this.tvSold = tvSold;
    this.tvSpecifications = tvSpecifications;
  }

  public abstract void setViewModel(@Nullable JoinGroupListViewModel viewModel);

  @Nullable
  public JoinGroupListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the new
    // hierarchy is also added to it.
    return ViewDataBinding.<ActivityListGroupJoinBinding>inflateInternal(inflater, R.layout.activity_list_group_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivityListGroupJoinBinding>inflateInternal(inflater, R.layout.activity_list_group_join, null, false, component);
  }

  public static ActivityListGroupJoinBinding bind(@NonNull View view) {
    // Wraps a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListGroupJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view is expected to come from, and the
    // result is cast to this binding type.
    return (ActivityListGroupJoinBinding)bind(component, view, R.layout.activity_list_group_join);
  }
}
