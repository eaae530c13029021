/*
 * Typed binding for the item_list_card_offline layout. It keeps direct references to five of the
 * layout's views and one OfflineCardListItemViewModel variable, whose setter is abstract and left
 * to a subclass. The inflate overloads create the view tree with this binding, and bind wraps a
 * view already inflated from the layout. The deprecated overloads take an explicit binding
 * component, while the others pass the default from DataBindingUtil.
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
import com.evsavik.ui.mine.offlinecard.OfflineCardListItemViewModel;

public abstract class ItemListCardOfflineBinding extends ViewDataBinding {
  /**
   * View fields are final, assigned once in the constructor from arguments the subclass supplies,
   * and exposed for callers to use directly.
   */
  @NonNull
  public final View backgroudBottom;

  @NonNull
  public final View backgroudTop;

  @NonNull
  public final TextView cardInfoTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout layoutLinecard;

  @Bindable
  protected OfflineCardListItemViewModel mItemViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of watched
   * observables.
   */
  protected ItemListCardOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroudBottom, View backgroudTop, TextView cardInfoTv, LinearLayout contentLayout,
      ConstraintLayout layoutLinecard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroudBottom = backgroudBottom;
    this.backgroudTop = backgroudTop;
    this.cardInfoTv = cardInfoTv;
    this.contentLayout = contentLayout;
    this.layoutLinecard = layoutLinecard;
  }

  public abstract void setItemViewModel(@Nullable OfflineCardListItemViewModel itemViewModel);

  @Nullable
  public OfflineCardListItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemListCardOfflineBinding>inflateInternal(inflater, R.layout.item_list_card_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCardOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemListCardOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListCardOfflineBinding>inflateInternal(inflater, R.layout.item_list_card_offline, null, false, component);
  }

  public static ItemListCardOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemListCardOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the view.
    return (ItemListCardOfflineBinding)bind(component, view, R.layout.item_list_card_offline);
  }
}
