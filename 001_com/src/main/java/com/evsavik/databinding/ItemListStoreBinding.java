/*
 * Declares the store list row binding. It exposes the store logo image view and store name text
 * view as public final fields, keeps the bindable item view model, and offers static factories
 * that either inflate R.layout.item_list_store or bind a view that is already inflated. The
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads typed as Object, which make the actual inflateInternal or bind call. The
 * concrete subclass implements setItemViewModel, so it decides how assigning a view model leads to
 * a rebind.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.store.StoreListItemViewModel;

public abstract class ItemListStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final TextView tvStorename;

  @Bindable
  protected StoreListItemViewModel mItemViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The subclass finds the
   * two views and passes them in, and this constructor only stores them.
   */
  protected ItemListStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStoreLogo, TextView tvStorename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreLogo = ivStoreLogo;
    this.tvStorename = tvStorename;
  }

  /**
   * Implementations are expected to store the value in mItemViewModel, which is what
   * getItemViewModel returns.
   */
  public abstract void setItemViewModel(@Nullable StoreListItemViewModel itemViewModel);

  @Nullable
  public StoreListItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the row to root, while false uses root only
    // to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListStoreBinding>inflateInternal(inflater, R.layout.item_list_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so it gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemListStoreBinding>inflateInternal(inflater, R.layout.item_list_store, null, false, component);
  }

  public static ItemListStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemListStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_store.
    return (ItemListStoreBinding)bind(component, view, R.layout.item_list_store);
  }
}
