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

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnEvaluationSubmit;

  @NonNull
  public final android.widget.CheckBox cbEvaluationAnno;

  @NonNull
  public final android.widget.EditText etEvaluationContent;

  @NonNull
  public final android.widget.LinearLayout llEvaluationInput;

  @NonNull
  public final android.view.View llGoodinfo;

  @NonNull
  public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluation;

  @NonNull
  public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluationExpress;

  @NonNull
  public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluationService;

  @NonNull
  public final android.widget.TextView tvEvaluationContent;

  @NonNull
  public final android.widget.TextView tvEvaluationResult;

  @NonNull
  public final android.widget.TextView tvEvaluationResultExpress;

  @NonNull
  public final android.widget.TextView tvEvaluationResultService;

  @Bindable
  protected com.evsavik.ui.order.comment.CommentViewModel mViewModel;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnEvaluationSubmit, android.widget.CheckBox cbEvaluationAnno, android.widget.EditText etEvaluationContent, android.widget.LinearLayout llEvaluationInput, android.view.View llGoodinfo, me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluation, me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluationExpress, me.zhanghai.android.materialratingbar.MaterialRatingBar ratingbarEvaluationService, android.widget.TextView tvEvaluationContent, android.widget.TextView tvEvaluationResult, android.widget.TextView tvEvaluationResultExpress, android.widget.TextView tvEvaluationResultService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEvaluationSubmit = btnEvaluationSubmit;
    this.cbEvaluationAnno = cbEvaluationAnno;
    this.etEvaluationContent = etEvaluationContent;
    this.llEvaluationInput = llEvaluationInput;
    this.llGoodinfo = llGoodinfo;
    this.ratingbarEvaluation = ratingbarEvaluation;
    this.ratingbarEvaluationExpress = ratingbarEvaluationExpress;
    this.ratingbarEvaluationService = ratingbarEvaluationService;
    this.tvEvaluationContent = tvEvaluationContent;
    this.tvEvaluationResult = tvEvaluationResult;
    this.tvEvaluationResultExpress = tvEvaluationResultExpress;
    this.tvEvaluationResultService = tvEvaluationResultService;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.comment.CommentViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.comment.CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
