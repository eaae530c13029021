/*
 * Declares the typed view holder for an offline recharge record row, which keeps references to
 * five text views (date, gift, principal, total and store name) and holds the bound
 * OfflineRechargeRecordItemViewModel. Static inflate and bind factories produce it for the
 * item_recharge_record_offline layout. The concrete subclass created through the data-binding base
 * class supplies setItemViewModel and keeps the bound views that have no public field here.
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
import com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordItemViewModel;

public abstract class ItemRechargeRecordOfflineBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRechargeRecordDate;
    @NonNull
    public final TextView tvRechargeRecordItemGift;
    @NonNull
    public final TextView tvRechargeRecordItemPrincipal;
    @NonNull
    public final TextView tvRechargeRecordItemTotal;
    @NonNull
    public final TextView tvRechargeRecordStorename;
    /**
     * Assigned only through the subclass setter, so it stays null until a view model is set.
     */
    @Bindable
    protected OfflineRechargeRecordItemViewModel mItemViewModel;

    /**
     * The five views arrive already resolved and are stored once; _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected ItemRechargeRecordOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvRechargeRecordDate
        , TextView tvRechargeRecordItemGift
        , TextView tvRechargeRecordItemPrincipal
        , TextView tvRechargeRecordItemTotal
        , TextView tvRechargeRecordStorename
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRechargeRecordDate = tvRechargeRecordDate;
        this.tvRechargeRecordItemGift = tvRechargeRecordItemGift;
        this.tvRechargeRecordItemPrincipal = tvRechargeRecordItemPrincipal;
        this.tvRechargeRecordItemTotal = tvRechargeRecordItemTotal;
        this.tvRechargeRecordStorename = tvRechargeRecordStorename;
    }

    @Nullable
    public OfflineRechargeRecordItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    public abstract void setItemViewModel(@Nullable OfflineRechargeRecordItemViewModel itemViewModel);

    @NonNull
    public static ItemRechargeRecordOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component and defer to
        // the component-taking variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        // inflateInternal inflates the offline row layout under the given parent and returns the
        // binding tied to the new root view.
        return ViewDataBinding.<ItemRechargeRecordOfflineBinding>inflateInternal(inflater, R.layout.item_recharge_record_offline, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRecordOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemRechargeRecordOfflineBinding>inflateInternal(inflater, R.layout.item_recharge_record_offline, null, false, component);
    }

    public static ItemRechargeRecordOfflineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeRecordOfflineBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // Wraps an existing view instead of inflating; the cast expects that view to come from
        // item_recharge_record_offline.
        return (ItemRechargeRecordOfflineBinding) bind(component, view, R.layout.item_recharge_record_offline);
    }
}
