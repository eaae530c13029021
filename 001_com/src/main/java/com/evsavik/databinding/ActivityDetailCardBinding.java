/*
 * Exposes the views of the card-detail screen as typed, non-null fields and holds the
 * CardDetailViewModel behind that screen. The inflate and bind factories hand
 * R.layout.activity_detail_card to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills these fields in its constructor and implements setViewModel. Callers obtain an
 * instance, set the view model, and then use the public fields to reach the card number, QR image
 * and the row layouts.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.offlinecard.carddetail.CardDetailViewModel;

/**
 * Callers work against this type, while view mapping and dirty tracking live in the concrete
 * subclass.
 */
public abstract class ActivityDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout cardDrtailLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final LinearLayout myCouponLayout;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * Bindable under BR.viewModel. It stays null until the subclass's setViewModel stores a value,
   * and getViewModel just returns it.
   */
  @Bindable
  protected CardDetailViewModel mViewModel;

  /**
   * The subclass passes zero for _localFieldCount because it observes no fields. Views must arrive
   * in this parameter order, since each one is stored without checks.
   */
  protected ActivityDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout cardDrtailLayout, ConstraintLayout cardLayout,
      TextView cardNo, LinearLayout dataLayout, LinearLayout detailLayout,
      LinearLayout integralLayout, LinearLayout myCouponLayout, LinearLayout parkingLayout,
      ImageView qrImg, LinearLayout rechargeLayout, LinearLayout recordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardDrtailLayout = cardDrtailLayout;
    this.cardLayout = cardLayout;
    this.cardNo = cardNo;
    this.dataLayout = dataLayout;
    this.detailLayout = detailLayout;
    this.integralLayout = integralLayout;
    this.myCouponLayout = myCouponLayout;
    this.parkingLayout = parkingLayout;
    this.qrImg = qrImg;
    this.rechargeLayout = rechargeLayout;
    this.recordLayout = recordLayout;
  }

  public abstract void setViewModel(@Nullable CardDetailViewModel viewModel);

  @Nullable
  public CardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; pass one explicitly through the four-argument form when
    // it is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivityDetailCardBinding>inflateInternal(inflater, R.layout.activity_detail_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view later.
    return ViewDataBinding.<ActivityDetailCardBinding>inflateInternal(inflater, R.layout.activity_detail_card, null, false, component);
  }

  public static ActivityDetailCardBinding bind(@NonNull View view) {
    // For a view already inflated from activity_detail_card; the default component is supplied
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this class's implementation.
    return (ActivityDetailCardBinding)bind(component, view, R.layout.activity_detail_card);
  }
}
