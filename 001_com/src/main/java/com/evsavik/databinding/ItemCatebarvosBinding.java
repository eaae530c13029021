/*
 * Gives direct access to the item_catebarvos layout's list and its title label. Code obtains an
 * instance with an inflate overload or by wrapping an existing view with bind. Every path passes
 * the item_catebarvos layout id to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatebarvosBinding extends ViewDataBinding {

  /**
   * Only the RecyclerView reference is kept; this class sets no layout manager or adapter, so
   * callers must supply both before the list shows items.
   */
  @NonNull
  public final RecyclerView rvCatebarvos;

  @NonNull
  public final TextView tvCatebarvosTitle;

  /**
   * Views are passed in declaration order by a concrete subclass; _localFieldCount is forwarded to
   * ViewDataBinding as the count of observable fields.
   */
  protected ItemCatebarvosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCatebarvos, TextView tvCatebarvosTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCatebarvos = rvCatebarvos;
    this.tvCatebarvosTitle = tvCatebarvosTitle;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ItemCatebarvosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatebarvosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatebarvosBinding>inflateInternal(inflater, R.layout.item_catebarvos, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets container layout parameters only once it is
   * added somewhere.
   */
  @NonNull
  public static ItemCatebarvosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatebarvosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCatebarvosBinding>inflateInternal(inflater, R.layout.item_catebarvos, null, false, component);
  }

  public static ItemCatebarvosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_catebarvos, since that layout id decides
   * which binding is created.
   */
  @Deprecated
  public static ItemCatebarvosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCatebarvosBinding)bind(component, view, R.layout.item_catebarvos);
  }
}
