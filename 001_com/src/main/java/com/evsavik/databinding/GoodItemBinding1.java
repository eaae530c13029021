/*
 * Holds references to the views of the item_common_good_linear layout for code that fills a
 * product row. It declares the same set of view fields as GoodItemBinding, but it is a separate
 * type tied to a different layout id, so a binding of one class cannot be used where the other is
 * expected. A concrete subclass locates the views and hands them to the protected constructor in a
 * fixed order. The static inflate and bind overloads are how callers get an instance. The
 * component-free overloads supply DataBindingUtil's default component and forward to the overloads
 * that take one.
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
public abstract class GoodItemBinding1 extends ViewDataBinding {

  /**
   * Root container of the row, taken from slot 0 of the subclass's bindings array, where the
   * layout root sits.
   */
  @NonNull
  public final ConstraintLayout clGood;

  /**
   * Plain View type, so only View-level operations such as click handling are available here
   * without a cast.
   */
  @NonNull
  public final View clickview;

  @NonNull
  public final ImageView ivCommomGoodPromotionSign;

  /**
   * ShapeableImageView type, so shape settings can be applied through this field directly.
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
   * Arguments must arrive in exactly this order, matching the casts in GoodItemBinding1Impl; many
   * share a type, so a misordered call still compiles and wires views to the wrong fields.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0.
   */
  protected GoodItemBinding1(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Inflates item_common_good_linear; with attachToRoot false, root is used only for layout
   * parameters and the caller must add the returned root view to a parent.
   */
  @NonNull
  public static GoodItemBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation for the item_common_good_linear layout id, forwarding the possibly null
   * component to ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static GoodItemBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding1>inflateInternal(inflater, R.layout.item_common_good_linear, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static GoodItemBinding1 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodItemBinding1 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodItemBinding1>inflateInternal(inflater, R.layout.item_common_good_linear, null, false, component);
  }

  /**
   * Builds a binding around a view already inflated from item_common_good_linear, using the
   * default component.
   */
  public static GoodItemBinding1 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodItemBinding1 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_common_good_linear, since that
    // layout id decides which binding class is created.
    return (GoodItemBinding1)bind(component, view, R.layout.item_common_good_linear);
  }
}
