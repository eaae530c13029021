/*
 * Abstract view binding for the activity_security_account layout. It holds final references to a
 * content container, a layout shown for the no-password case and a title text, along with a
 * bindable account-security view model. A concrete subclass passes the three views to the
 * protected constructor and implements setViewModel. Both static inflate overloads and both bind
 * overloads resolve through ViewDataBinding with the activity_security_account resource, so the
 * instance returned is whatever class the mapper registers for that layout.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.setting.AccountSecurityViewModel;

public abstract class ActivitySecurityAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout noPassLayout;

  @NonNull
  public final TextView passTitle;

  /**
   * Assigned only by a subclass's setViewModel. getViewModel returns it directly and may return
   * null.
   */
  @Bindable
  protected AccountSecurityViewModel mViewModel;

  protected ActivitySecurityAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, ConstraintLayout noPassLayout,
      TextView passTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.noPassLayout = noPassLayout;
    this.passTitle = passTitle;
  }

  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySecurityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a non-null root is given with attachToRoot true, the inflated view is added to root
    // before the binding is returned.
    return ViewDataBinding.<ActivitySecurityAccountBinding>inflateInternal(inflater, R.layout.activity_security_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is left detached.
    return ViewDataBinding.<ActivitySecurityAccountBinding>inflateInternal(inflater, R.layout.activity_security_account, null, false, component);
  }

  public static ActivitySecurityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a tree that is already inflated. The cast is valid only for a layout the mapper
    // resolves to this type.
    return (ActivitySecurityAccountBinding)bind(component, view, R.layout.activity_security_account);
  }
}
