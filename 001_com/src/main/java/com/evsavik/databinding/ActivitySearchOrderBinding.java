/*
 * Abstract view binding for the activity_search_order layout. It gives typed final references to
 * the search bar views and to the search-history block, plus a bindable view model slot. A
 * subclass passes every view once through the protected constructor and implements setViewModel,
 * while getViewModel simply reads the stored model back. The static inflate overloads funnel into
 * ViewDataBinding.inflateInternal with the activity_search_order resource, and the bind overloads
 * attach to a tree that is already inflated through ViewDataBinding.bind.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.order.list.history.OrderSearchViewModel;
import com.evsavik.ui.widgets.FlowLayout;

public abstract class ActivitySearchOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etSearch;

  /**
   * This is a FlowLayout from the app's widget package. This class only holds the reference and
   * adds no children to it.
   */
  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchHistoryDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  /**
   * Holds whatever setViewModel stores. It may be null before a model is set.
   */
  @Bindable
  protected OrderSearchViewModel mViewModel;

  protected ActivitySearchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, EditText etSearch, FlowLayout flSearchHistory, ImageView ivBack,
      ImageView ivSearchHistoryDelete, LinearLayout llSearch, LinearLayout llTop,
      RelativeLayout rlBack, TextView tvSearch, TextView tvSearchHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.flSearchHistory = flSearchHistory;
    this.ivBack = ivBack;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.rlBack = rlBack;
    this.tvSearch = tvSearch;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  public abstract void setViewModel(@Nullable OrderSearchViewModel viewModel);

  @Nullable
  public OrderSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point. It delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given and attachToRoot is true, the inflated root is added to that parent.
    // The binding is returned in either case.
    return ViewDataBinding.<ActivitySearchOrderBinding>inflateInternal(inflater, R.layout.activity_search_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the root detached, without layout params derived
    // from a container.
    return ViewDataBinding.<ActivitySearchOrderBinding>inflateInternal(inflater, R.layout.activity_search_order, null, false, component);
  }

  public static ActivitySearchOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view tree came from a layout the mapper resolves to this
    // binding type.
    return (ActivitySearchOrderBinding)bind(component, view, R.layout.activity_search_order);
  }
}
