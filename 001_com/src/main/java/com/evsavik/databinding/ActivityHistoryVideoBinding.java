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

public abstract class ActivityHistoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final com.evsavik.ui.widgets.FlowLayout flSearchHistory;

  @NonNull
  public final android.widget.ImageView ivSearchHistoryDelete;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.TextView tvSearchHistoryTitle;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.video.history.VideoHistoryViewModel mViewModel;

  protected ActivityHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, com.evsavik.ui.widgets.FlowLayout flSearchHistory, android.widget.ImageView ivSearchHistoryDelete, android.widget.RelativeLayout rlBack, android.widget.TextView tvSearch, android.widget.TextView tvSearchHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flSearchHistory = flSearchHistory;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.rlBack = rlBack;
    this.tvSearch = tvSearch;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.video.history.VideoHistoryViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.video.history.VideoHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryVideoBinding>inflateInternal(inflater, R.layout.activity_history_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryVideoBinding>inflateInternal(inflater, R.layout.activity_history_video, null, false, component);
  }

  public static ActivityHistoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryVideoBinding)bind(component, view, R.layout.activity_history_video);
  }
}
