/*
 * Gives direct access to the two views of the item_catebar layout: a name label and a marker view.
 * The static inflate and bind methods all pass the item_catebar layout id to ViewDataBinding. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatebarBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCatebarName;

  /**
   * Declared as a plain View, so the layout may use any view class here; only base View calls are
   * available without a cast.
   */
  @NonNull
  public final View viewCatebarMark;

  /**
   * Views arrive in positional order from a concrete subclass; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected ItemCatebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCatebarName, View viewCatebarMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCatebarName = tvCatebarName;
    this.viewCatebarMark = viewCatebarMark;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the view to
   * a parent.
   */
  @NonNull
  public static ItemCatebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatebarBinding>inflateInternal(inflater, R.layout.item_catebar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no container layout parameters yet.
   */
  @NonNull
  public static ItemCatebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatebarBinding>inflateInternal(inflater, R.layout.item_catebar, null, false, component);
  }

  public static ItemCatebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from item_catebar, whose id selects the
   * binding class.
   */
  @Deprecated
  public static ItemCatebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatebarBinding)bind(component, view, R.layout.item_catebar);
  }
}
