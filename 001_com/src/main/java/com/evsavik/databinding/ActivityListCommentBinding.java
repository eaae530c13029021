/*
 * Exposes typed references to the views of the activity_list_comment layout, plus one bindable
 * CommentListViewModel slot. The static inflate and bind factories go through ViewDataBinding,
 * which returns the concrete subclass for this layout. That subclass locates the views, passes
 * them to the protected constructor to fill the final fields, and implements setViewModel.
 * getViewModel only reads the stored field.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evsavik.ui.order.comment.CommentListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityListCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llCommentlistRate;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final MaterialRatingBar ratingbarCommentlist;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCommentlistResult;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until that
   * call has been made.
   */
  @Bindable
  protected CommentListViewModel mViewModel;

  /**
   * Each view argument lands in the field of the same name, one to one. _localFieldCount is the
   * number of observable fields the subclass tracks, and it goes to ViewDataBinding unchanged.
   */
  protected ActivityListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout llCommentlistRate, LoadingLayout loading,
      MaterialRatingBar ratingbarCommentlist, RecyclerView rv, SmartRefreshLayout srl,
      TextView tvCommentlistResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llCommentlistRate = llCommentlistRate;
    this.loading = loading;
    this.ratingbarCommentlist = ratingbarCommentlist;
    this.rv = rv;
    this.srl = srl;
    this.tvCommentlistResult = tvCommentlistResult;
  }

  public abstract void setViewModel(@Nullable CommentListViewModel viewModel);

  @Nullable
  public CommentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers never need the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view, and the
    // view is not added to root; with true it is added to root.
    return ViewDataBinding.<ActivityListCommentBinding>inflateInternal(inflater, R.layout.activity_list_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the root view detached and without layout parameters
    // from any parent.
    return ViewDataBinding.<ActivityListCommentBinding>inflateInternal(inflater, R.layout.activity_list_comment, null, false, component);
  }

  public static ActivityListCommentBinding bind(@NonNull View view) {
    // For a view that is already inflated: it wraps the existing hierarchy instead of creating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view is expected to come from; the result is
    // cast to this layout's binding type.
    return (ActivityListCommentBinding)bind(component, view, R.layout.activity_list_comment);
  }
}
