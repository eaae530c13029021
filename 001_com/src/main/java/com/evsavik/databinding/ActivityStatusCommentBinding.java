package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public abstract class ActivityStatusCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCommentGoodlist;

  @Bindable
  protected com.evsavik.ui.order.comment.CommentStatusViewModel mViewModel;

  protected ActivityStatusCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llCommentGoodlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommentGoodlist = llCommentGoodlist;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.comment.CommentStatusViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.comment.CommentStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStatusCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusCommentBinding>inflateInternal(inflater, R.layout.activity_status_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatusCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusCommentBinding>inflateInternal(inflater, R.layout.activity_status_comment, null, false, component);
  }

  public static ActivityStatusCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatusCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStatusCommentBinding)bind(component, view, R.layout.activity_status_comment);
  }
}
