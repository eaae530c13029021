/*
 * Holds references to the views of the item_common_good layout, so code that shows a product row
 * can reach each view without looking it up again. This abstract class only stores the views. A
 * concrete subclass finds them in the inflated tree and passes them to the protected constructor
 * in a fixed order. Callers get an instance by inflating the layout through an inflate overload,
 * or by wrapping an already inflated view with bind. The overloads without a component argument
 * forward to the ones that take one, passing DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsavik.R;

@SuppressWarnings("unchecked")
public abstract class GoodItemBinding extends ViewDataBinding {

  /**
   * Root container of the row; the concrete subclass fills it from slot 0 of its bindings array,
   * the slot reserved for the layout root.
   */
  @NonNull
  public final ConstraintLayout clGood;

  /**
   * Declared as a plain View, so only base View calls such as setting a click listener are
   * available without a cast.
   */
  @NonNull
  public final View clickview;

  @NonNull
  public final ImageView ivCommomGoodPromotionSign;

  /**
   * Kept as ShapeableImageView rather than ImageView, so shape appearance can be changed through
   * this field without casting.
   */
  @NonNull
  public final ShapeableImageView ivCommonGood;

  @NonNull
  public final ImageView ivGoodType;

  @NonNull
  public final ImageView ivNation;

  @NonNull
  public final ImageView ivTemai;

  @NonNull
  public final LinearLayout llCommonGoodPrice;

  @NonNull
  public final LinearLayout llCommonGoodPromotions;

  @NonNull
  public final LinearLayout llCommonGoodPromotionsRate;

  @NonNull
  public final LinearLayout llCommonPromotion1;

  @NonNull
  public final LinearLayout llCommonPromotion2;

  @NonNull
  public final LinearLayout llNation;

  @NonNull
  public final TextView tvCommonGoodAdjustPrice;

  @NonNull
  public final TextView tvCommonGoodGoodsRate;

  @NonNull
  public final TextView tvCommonGoodGroup;

  @NonNull
  public final TextView tvCommonGoodName;

  @NonNull
  public final TextView tvCommonGoodPrice;

  @NonNull
  public final TextView tvCommonGoodPromotion1;

  @NonNull
  public final TextView tvCommonGoodPromotion2;

  @NonNull
  public final TextView tvCommonGoodStorename;

  @NonNull
  public final TextView tvCommonQuanPromotion1;

  @NonNull
  public final TextView tvCommonQuanPromotion2;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvVr;

  /**
   * Parameters are positional and must match the cast order in the subclass constructor; two views
   * of the same type swapped here would still compile but bind the wrong view to each field.
   * _localFieldCount is how many observable fields ViewDataBinding tracks for this binding; the
   * subclass passes 0.
   */
  protected GoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGood, View clickview, ImageView ivCommomGoodPromotionSign,
      ShapeableImageView ivCommonGood, ImageView ivGoodType, ImageView ivNation, ImageView ivTemai,
      LinearLayout llCommonGoodPrice, LinearLayout llCommonGoodPromotions,
      LinearLayout llCommonGoodPromotionsRate, LinearLayout llCommonPromotion1,
      LinearLayout llCommonPromotion2, LinearLayout llNation, TextView tvCommonGoodAdjustPrice,
      TextView tvCommonGoodGoodsRate, TextView tvCommonGoodGroup, TextView tvCommonGoodName,
      TextView tvCommonGoodPrice, TextView tvCommonGoodPromotion1,
      TextView tvCommonGoodPromotion2, TextView tvCommonGoodStorename,
      TextView tvCommonQuanPromotion1, TextView tvCommonQuanPromotion2, TextView tvNation,
      TextView tvVr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGood = clGood;
    this.clickview = clickview;
    this.ivCommomGoodPromotionSign = ivCommomGoodPromotionSign;
    this.ivCommonGood = ivCommonGood;
    this.ivGoodType = ivGoodType;
    this.ivNation = ivNation;
    this.ivTemai = ivTemai;
    this.llCommonGoodPrice = llCommonGoodPrice;
    this.llCommonGoodPromotions = llCommonGoodPromotions;
    this.llCommonGoodPromotionsRate = llCommonGoodPromotionsRate;
    this.llCommonPromotion1 = llCommonPromotion1;
    this.llCommonPromotion2 = llCommonPromotion2;
    this.llNation = llNation;
    this.tvCommonGoodAdjustPrice = tvCommonGoodAdjustPrice;
    this.tvCommonGoodGoodsRate = tvCommonGoodGoodsRate;
    this.tvCommonGoodGroup = tvCommonGoodGroup;
    this.tvCommonGoodName = tvCommonGoodName;
    this.tvCommonGoodPrice = tvCommonGoodPrice;
    this.tvCommonGoodPromotion1 = tvCommonGoodPromotion1;
    this.tvCommonGoodPromotion2 = tvCommonGoodPromotion2;
    this.tvCommonGoodStorename = tvCommonGoodStorename;
    this.tvCommonQuanPromotion1 = tvCommonQuanPromotion1;
    this.tvCommonQuanPromotion2 = tvCommonQuanPromotion2;
    this.tvNation = tvNation;
    this.tvVr = tvVr;
  }

  /**
   * Inflates item_common_good into a new binding. With attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself, which is the usual choice for list item
   * holders.
   */
  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for the item_common_good layout id; component is the binding component
   * passed through to ViewDataBinding and may be null.
   */
  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding>inflateInternal(inflater, R.layout.item_common_good, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until
   * something adds it to one.
   */
  @NonNull
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding>inflateInternal(inflater, R.layout.item_common_good, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_common_good, using the default component; the layout
   * id passed further down picks which binding class is built.
   */
  public static GoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_common_good, so the binding built for that layout
    // id is a GoodItemBinding.
    return (GoodItemBinding)bind(component, view, R.layout.item_common_good);
  }
}
