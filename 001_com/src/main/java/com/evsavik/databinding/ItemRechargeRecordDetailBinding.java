/*
 * Declares the typed view holder for a recharge record detail row, which keeps direct references
 * to the row's container and its nine text views and holds the bound
 * RechargeRecordDetailItemViewModel. Static factories either inflate item_recharge_record_detail
 * or wrap a view already inflated from it. Every factory ends in the data-binding base class,
 * which creates the concrete subclass that fills these fields and performs the binding.
 * setItemViewModel is left abstract for that subclass, so the actual view updates are driven from
 * there.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel;

public abstract class ItemRechargeRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRechargeRecordContent;
    @NonNull
    public final TextView tvRechargeRecordGift;
    @NonNull
    public final TextView tvRechargeRecordGiftTitle;
    @NonNull
    public final TextView tvRechargeRecordNumber;
    @NonNull
    public final TextView tvRechargeRecordNumberTitle;
    @NonNull
    public final TextView tvRechargeRecordPrincipal;
    @NonNull
    public final TextView tvRechargeRecordPrincipalTitle;
    @NonNull
    public final TextView tvRechargeRecordStatus;
    @NonNull
    public final TextView tvRechargeRecordTime;
    @NonNull
    public final TextView tvRechargeRecordTimeTitle;
    @Bindable
    protected RechargeRecordDetailItemViewModel mItemViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register
     * for change tracking; the view arguments arrive already resolved from the inflated hierarchy
     * and each final field is assigned exactly once here.
     */
    protected ItemRechargeRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRechargeRecordContent
        , TextView tvRechargeRecordGift
        , TextView tvRechargeRecordGiftTitle
        , TextView tvRechargeRecordNumber
        , TextView tvRechargeRecordNumberTitle
        , TextView tvRechargeRecordPrincipal
        , TextView tvRechargeRecordPrincipalTitle
        , TextView tvRechargeRecordStatus
        , TextView tvRechargeRecordTime
        , TextView tvRechargeRecordTimeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRechargeRecordContent = clRechargeRecordContent;
        this.tvRechargeRecordGift = tvRechargeRecordGift;
        this.tvRechargeRecordGiftTitle = tvRechargeRecordGiftTitle;
        this.tvRechargeRecordNumber = tvRechargeRecordNumber;
        this.tvRechargeRecordNumberTitle = tvRechargeRecordNumberTitle;
        this.tvRechargeRecordPrincipal = tvRechargeRecordPrincipal;
        this.tvRechargeRecordPrincipalTitle = tvRechargeRecordPrincipalTitle;
        this.tvRechargeRecordStatus = tvRechargeRecordStatus;
        this.tvRechargeRecordTime = tvRechargeRecordTime;
        this.tvRechargeRecordTimeTitle = tvRechargeRecordTimeTitle;
    }

    /**
     * Returns whatever was last passed to setItemViewModel, which is null before the first call or
     * after null is passed.
     */
    @Nullable
    public RechargeRecordDetailItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public abstract void setItemViewModel(@Nullable RechargeRecordDetailItemViewModel itemViewModel);

    @NonNull
    public static ItemRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in DataBindingUtil's default component and defer
        // to the component-taking variants, so all inflation paths share one implementation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // inflateInternal inflates the item_recharge_record_detail layout and returns the binding
        // tied to the new root; as with LayoutInflater, when attachToRoot is false the parent only
        // supplies layout parameters.
        return ViewDataBinding.<ItemRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.item_recharge_record_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // A null parent and false for attaching mean the row is created detached, so the caller
        // must add the returned root view itself.
        return ViewDataBinding.<ItemRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.item_recharge_record_detail, null, false, component);
    }

    public static ItemRechargeRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeRecordDetailBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // Wraps a view that already exists instead of inflating a new one; the cast expects the
        // view to come from item_recharge_record_detail.
        return (ItemRechargeRecordDetailBinding) bind(component, view, R.layout.item_recharge_record_detail);
    }
}
