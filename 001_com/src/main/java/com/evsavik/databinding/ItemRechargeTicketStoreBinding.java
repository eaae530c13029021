/*
 * Binds the item_recharge_ticket_store layout to a RechargeItemViewModel and exposes its three
 * text views as public fields. Every static inflate and bind factory passes the layout id to
 * ViewDataBinding, using the default binding component when none is given.
 * ItemRechargeTicketStoreBindingImpl supplies setItemViewModel and the view updates.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeItemViewModel;

@SuppressWarnings("unused")
public abstract class ItemRechargeTicketStoreBinding extends ViewDataBinding {

    @NonNull

    public final TextView tvChargeTicketGift;
    @NonNull

    public final TextView tvChargeTicketPrincipal;
    @NonNull

    public final TextView tvChargeTicketStorename;
    @Bindable
    protected RechargeItemViewModel mItemViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable slots the base class tracks; the subclass passes 1, for the model's bean field.
     */
    protected ItemRechargeTicketStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvChargeTicketGift
            , TextView tvChargeTicketPrincipal
            , TextView tvChargeTicketStorename
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChargeTicketGift = tvChargeTicketGift;
        this.tvChargeTicketPrincipal = tvChargeTicketPrincipal;
        this.tvChargeTicketStorename = tvChargeTicketStorename;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind rather than
     * updating the views at once.
     */
    public abstract void setItemViewModel(@Nullable RechargeItemViewModel itemViewModel);

    @Nullable
    public RechargeItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemRechargeTicketStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeTicketStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRechargeTicketStoreBinding>inflateInternal(inflater, R.layout.item_recharge_ticket_store, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeTicketStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeTicketStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's layout attributes that depend on a parent are not
        // applied until the view is added somewhere.
        return ViewDataBinding.<ItemRechargeTicketStoreBinding>inflateInternal(inflater, R.layout.item_recharge_ticket_store, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_recharge_ticket_store layout, because the
     * result is cast to this type.
     */
    public static ItemRechargeTicketStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeTicketStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRechargeTicketStoreBinding) bind(component, view, R.layout.item_recharge_ticket_store);
    }
}
