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

/**
 * Binding for the receipt photo upload: the toolbar, the store picker, the photo slots, the upload button and the records link.
 */
public abstract class ActivityUpdatePhotoBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.ImageView ivAddPhoto;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.TextView selectTitle;

  @NonNull
  public final android.widget.TextView tvRecord;

  @NonNull
  public final android.widget.TextView tvUpload;

  @Bindable
  protected com.evsavik.ui.mine.photo.PhotoUpdateViewModel mViewModel;

  protected ActivityUpdatePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView ivAddPhoto, android.widget.ImageView ivPhoto, android.widget.TextView selectTitle, android.widget.TextView tvRecord, android.widget.TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivAddPhoto = ivAddPhoto;
    this.ivPhoto = ivPhoto;
    this.selectTitle = selectTitle;
    this.tvRecord = tvRecord;
    this.tvUpload = tvUpload;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.photo.PhotoUpdateViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.photo.PhotoUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_update_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePhotoBinding>inflateInternal(inflater, R.layout.activity_update_photo, null, false, component);
  }

  public static ActivityUpdatePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdatePhotoBinding)bind(component, view, R.layout.activity_update_photo);
  }
}
