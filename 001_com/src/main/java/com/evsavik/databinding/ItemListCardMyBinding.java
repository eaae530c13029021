/*
 * Declares the binding for one card row of the item_list_card_my layout. It exposes the card
 * title, card number, background image, card container and store name views, plus the item view
 * model variable. Static inflate overloads create the row from the layout, with or without a
 * parent, and bind attaches to an existing view. Each of these delegates to the data binding
 * library and casts the result. The subclass implements setItemViewModel and pushes the model's
 * data into these views.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListItemViewModel;

public abstract class ItemListCardMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardnoTitle;

  @NonNull
  public final TextView cardnoTv;

  @NonNull
  public final ImageView ivLinecardBg;

  @NonNull
  public final ConstraintLayout layoutLinecard;

  @NonNull
  public final TextView storenameTv;

  /**
   * The subclass's executeBindings reads this on each rebind. A null value sets the texts to null,
   * hides the card number views and shows the unbound background.
   */
  @Bindable
  protected MyCardListItemViewModel mItemViewModel;

  protected ItemListCardMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cardnoTitle, TextView cardnoTv, ImageView ivLinecardBg,
      ConstraintLayout layoutLinecard, TextView storenameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardnoTitle = cardnoTitle;
    this.cardnoTv = cardnoTv;
    this.ivLinecardBg = ivLinecardBg;
    this.layoutLinecard = layoutLinecard;
    this.storenameTv = storenameTv;
  }

  public abstract void setItemViewModel(@Nullable MyCardListItemViewModel itemViewModel);

  @Nullable
  public MyCardListItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemListCardMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params while the caller
    // decides when to add the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListCardMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemListCardMyBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_card_my, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCardMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListCardMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemListCardMyBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_card_my, null, false, component);
  }

  public static ItemListCardMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListCardMyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the library choose the binding class; the cast assumes that class is this
    // type.
    return (ItemListCardMyBinding)bind(component, view, R.layout.item_list_card_my);
  }
}
