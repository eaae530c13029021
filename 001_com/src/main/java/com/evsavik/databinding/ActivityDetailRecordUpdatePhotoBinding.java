/*
 * Declares the binding type for the photo update record detail layout: public final fields for 13
 * views (an appbar, one image, three row containers and eight text views) and a bindable view
 * model slot. The constructor only stores the views a subclass passes in. setViewModel is
 * abstract, so the concrete subclass updates the views. The inflate and bind overloads all go
 * through the library with R.layout.activity_detail_record_update_photo. Those without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.photo.PhotoUpdateRecordDetailViewModel;

public abstract class ActivityDetailRecordUpdatePhotoBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpload;

  /**
   * Set only through a subclass's setViewModel; getViewModel returns it as is, so it is null
   * before the first call.
   */
  @Bindable
  protected PhotoUpdateRecordDetailViewModel mViewModel;

  /**
   * The subclass must pass views in this parameter order, since each one is assigned to the field
   * of the same name.
   */
  protected ActivityDetailRecordUpdatePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView ivPhoto, LinearLayout llPay,
      LinearLayout llReason, LinearLayout llScore, TextView tvBrand, TextView tvPay,
      TextView tvReason, TextView tvScore, TextView tvStatus, TextView tvStoreName, TextView tvTime,
      TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivPhoto = ivPhoto;
    this.llPay = llPay;
    this.llReason = llReason;
    this.llScore = llScore;
    this.tvBrand = tvBrand;
    this.tvPay = tvPay;
    this.tvReason = tvReason;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
  }

  /**
   * Implementations must store the model in mViewModel, or getViewModel keeps returning the old
   * value.
   */
  public abstract void setViewModel(@Nullable PhotoUpdateRecordDetailViewModel viewModel);

  @Nullable
  public PhotoUpdateRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDetailRecordUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_detail_record_update_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailRecordUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view that the caller must add itself.
    return ViewDataBinding.<ActivityDetailRecordUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_detail_record_update_photo, null, false, component);
  }

  public static ActivityDetailRecordUpdatePhotoBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailRecordUpdatePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's result is cast to this type; the layout id tells it which binding to create
    // for the view.
    return (ActivityDetailRecordUpdatePhotoBinding)bind(component, view, R.layout.activity_detail_record_update_photo);
  }
}
