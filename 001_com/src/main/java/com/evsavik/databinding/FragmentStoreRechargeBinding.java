/*
 * Declares the view references and the view-model slot for the store recharge layout, plus static
 * ways to get a binding instance. An instance comes either from inflating
 * R.layout.fragment_store_recharge or from binding a view already inflated from it. Every view
 * field is final and is filled once by the constructor. Subclasses supply setViewModel and decide
 * what setting it does, while getViewModel reads the shared protected field.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.offlinecard.recharge.RechargeStoreViewModel;

/**
 * This class holds all View Bindings for views within the binding evaluation scope of the
 * declaring layout file or its included layout files.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentStoreRechargeBinding extends ViewDataBinding {
    /**
     * Every view field from here down is non-null, final and set once from the mapped layout
     * views; none is reassigned later.
     */
    @NonNull
    public final CheckBox cbAli;

    @NonNull
    public final CheckBox cbWx;

    @NonNull
    public final EditText etRechargeMoney;

    @NonNull
    public final LinearLayout llAli;

    @NonNull
    public final LinearLayout llPayway;

    @NonNull
    public final LinearLayout llRechargeActivityList;

    @NonNull
    public final LinearLayout llRechargeContent;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvRechargeGift;

    @NonNull
    public final TextView tvRechargeGiftStore;

    @NonNull
    public final TextView tvRechargeGiftToday;

    @NonNull
    public final TextView tvRechargeGiftTodayStore;

    @NonNull
    public final TextView tvRechargePreSubmit;

    @NonNull
    public final TextView tvRechargePrincipal;

    @NonNull
    public final TextView tvRechargePrincipalStore;

    @NonNull
    public final TextView tvRechargePrincipalToday;

    @NonNull
    public final TextView tvRechargePrincipalTodayStore;

    @NonNull
    public final TextView tvRechargeTip;

    @NonNull
    public final TextView tvRechargeTotal;

    @NonNull
    public final TextView tvSubmit;

    @Bindable
    protected RechargeStoreViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The other arguments are
     * assigned to the fields of the same name, so callers must pass them in exactly this order or
     * a view ends up wired to the wrong field.
     */
    protected FragmentStoreRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CheckBox cbAli, CheckBox cbWx, EditText etRechargeMoney, LinearLayout llAli, LinearLayout llPayway,
                                           LinearLayout llRechargeActivityList, LinearLayout llRechargeContent, LinearLayout llWx, TextView tvEmpty,
                                           TextView tvRechargeGift, TextView tvRechargeGiftStore, TextView tvRechargeGiftToday,
                                           TextView tvRechargeGiftTodayStore, TextView tvRechargePreSubmit, TextView tvRechargePrincipal,
                                           TextView tvRechargePrincipalStore, TextView tvRechargePrincipalToday,
                                           TextView tvRechargePrincipalTodayStore, TextView tvRechargeTip, TextView tvRechargeTotal,
                                           TextView tvSubmit) {
        // The base class is set up with the component and root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAli = cbAli;
        this.cbWx = cbWx;
        this.etRechargeMoney = etRechargeMoney;
        this.llAli = llAli;
        this.llPayway = llPayway;
        this.llRechargeActivityList = llRechargeActivityList;
        this.llRechargeContent = llRechargeContent;
        this.llWx = llWx;
        this.tvEmpty = tvEmpty;
        this.tvRechargeGift = tvRechargeGift;
        this.tvRechargeGiftStore = tvRechargeGiftStore;
        this.tvRechargeGiftToday = tvRechargeGiftToday;
        this.tvRechargeGiftTodayStore = tvRechargeGiftTodayStore;
        this.tvRechargePreSubmit = tvRechargePreSubmit;
        this.tvRechargePrincipal = tvRechargePrincipal;
        this.tvRechargePrincipalStore = tvRechargePrincipalStore;
        this.tvRechargePrincipalToday = tvRechargePrincipalToday;
        this.tvRechargePrincipalTodayStore = tvRechargePrincipalTodayStore;
        this.tvRechargeTip = tvRechargeTip;
        this.tvRechargeTotal = tvRechargeTotal;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Each implementation decides whether storing the view model also triggers a rebind.
     */
    public abstract void setViewModel(@Nullable RechargeStoreViewModel viewModel);

    @Nullable
    public RechargeStoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoreRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil; when attachToRoot is false,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates the recharge layout and returns its binding; the component may
        // be null.
        return ViewDataBinding.<FragmentStoreRechargeBinding>inflateInternal(inflater, R.layout.fragment_store_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passing null and false leaves the inflated view unattached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentStoreRechargeBinding>inflateInternal(inflater, R.layout.fragment_store_recharge, null, false, component);
    }

    @NonNull
    public static FragmentStoreRechargeBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_store_recharge, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds or creates the binding for this layout id; the cast assumes the view
        // came from fragment_store_recharge.
        return (FragmentStoreRechargeBinding)bind(component, view, R.layout.fragment_store_recharge);
    }
}
