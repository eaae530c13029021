/*
 * Gives typed access to the views of the activity_detail_member layout and to its bindable
 * MemberDetailViewModel. Those views are a form made of edit fields, value labels, row layouts and
 * a submit label. Instances come from inflating that layout or from binding a view that already
 * shows it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that calls ViewDataBinding with
 * R.layout.activity_detail_member. The view fields are final and set once by the constructor, and
 * a subclass supplies setViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailViewModel;

public abstract class ActivityDetailMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView addTv;

  /**
   * addressEt, ideEdit and nameEdit are the only EditText views here. The other value fields, such
   * as sexTv and birthTv, are plain TextViews.
   */
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final TextView birthTv;

  @NonNull
  public final EditText ideEdit;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView rulesTv;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sexTv;

  /**
   * Like tvSubmit, this is a TextView. Click or text handling for it is not set up anywhere in
   * this binding.
   */
  @NonNull
  public final TextView tvMemberTip;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, so it is null until
   * that setter runs.
   */
  @Bindable
  protected MemberDetailViewModel mViewModel;

  /**
   * The implementation passes views in this exact parameter order, starting with slots 11, 12 and
   * 13. Swapping two arguments of the same widget type would still compile but would attach the
   * field to the wrong view.
   */
  protected ActivityDetailMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, TextView addTv, EditText addressEt, LinearLayout birthLayout,
      TextView birthTv, EditText ideEdit, LinearLayout itemLayout, EditText nameEdit,
      TextView rulesTv, LinearLayout sexLayout, TextView sexTv, TextView tvMemberTip,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.addTv = addTv;
    this.addressEt = addressEt;
    this.birthLayout = birthLayout;
    this.birthTv = birthTv;
    this.ideEdit = ideEdit;
    this.itemLayout = itemLayout;
    this.nameEdit = nameEdit;
    this.rulesTv = rulesTv;
    this.sexLayout = sexLayout;
    this.sexTv = sexTv;
    this.tvMemberTip = tvMemberTip;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The implementation stores the value and schedules a rebind, and the views update only on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable MemberDetailViewModel viewModel);

  public MemberDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<ActivityDetailMemberBinding>inflateInternal(inflater, R.layout.activity_detail_member, null, false, component);
  }

  @NonNull
  public static ActivityDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the result matches the two-argument
    // inflate.
    return ViewDataBinding.<ActivityDetailMemberBinding>inflateInternal(inflater, R.layout.activity_detail_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type, so the view must be
    // the root of an activity_detail_member layout.
    return (ActivityDetailMemberBinding)bind(component, view, R.layout.activity_detail_member);
  }
}
