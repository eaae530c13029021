/*
 * Declares the typed binding for the add-car screen: five view references from the inflated
 * activity_car_add tree, including the app's PasswordInputView and a platform KeyboardView, plus a
 * bindable slot for the add-car view model whose setter a subclass supplies. The inflate and bind
 * methods pass this layout's resource id to the data binding library and cast the result to this
 * type, so callers get the concrete binding without naming its subclass.
 */
package com.evsavik.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.helpcenter.parking.AddCarViewModel;
import com.evsavik.ui.mine.helpcenter.parking.PasswordInputView;

public abstract class ActivityCarAddBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PasswordInputView editText;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected AddCarViewModel mViewModel;

  /**
   * Each view is kept in a final field, fixed for the binding's life; the subclass must pass them
   * in this parameter order.
   */
  protected ActivityCarAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, PasswordInputView editText, KeyboardView keyboardView, TextView tvAdd,
      TextView tvInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editText = editText;
    this.keyboardView = keyboardView;
    this.tvAdd = tvAdd;
    this.tvInputTitle = tvInputTitle;
  }

  public abstract void setViewModel(@Nullable AddCarViewModel viewModel);

  @Nullable
  public AddCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarAddBinding>inflateInternal(inflater, R.layout.activity_car_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarAddBinding>inflateInternal(inflater, R.layout.activity_car_add, null, false, component);
  }

  public static ActivityCarAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static ActivityCarAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_car_add; the cast relies on the
    // library's binding for that layout id being this class.
    return (ActivityCarAddBinding)bind(component, view, R.layout.activity_car_add);
  }
}
