package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.promotions.redeem.rebate.PointRebateViewModel;

/**
 * Base binding for the rebate-point layout, holding the views given ids and the
 * PointRebateViewModel variable.
 */
public abstract class ActivityRebatePointBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Typed as a plain View, so any view class in the layout under this id can be cast to it.
     */
    @NonNull
    public final View empty;
    @NonNull
    public final EditText etPointRebateExchange;
    @NonNull
    public final LinearLayout llPointRebateDescription;
    @NonNull
    public final LinearLayout llTotal;
    @NonNull
    public final NestedScrollView svPointRebate;
    @NonNull
    public final TextView tvCustomerService;
    @NonNull
    public final TextView tvPointRebateSubmit;
    @NonNull
    public final TextView tvPointRebateWarning;
    @NonNull
    public final TextView tvRedeemExchangeIntegral;
    @NonNull
    public final TextView tvRedeemTotalIntegral;
    @NonNull
    public final TextView tvRedeemTotalIntegralEmpty;
    /**
     * Marked bindable so a view model change can be reported for this variable.
     */
    @Bindable
    protected PointRebateViewModel mViewModel;

    /**
     * The view arguments are stored in the order given; a subclass must pass its bindings slots in
     * this same order.
     */
    protected ActivityRebatePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, View empty, EditText etPointRebateExchange,
        LinearLayout llPointRebateDescription, LinearLayout llTotal, NestedScrollView svPointRebate,
        TextView tvCustomerService, TextView tvPointRebateSubmit, TextView tvPointRebateWarning,
        TextView tvRedeemExchangeIntegral, TextView tvRedeemTotalIntegral,
        TextView tvRedeemTotalIntegralEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.empty = empty;
        this.etPointRebateExchange = etPointRebateExchange;
        this.llPointRebateDescription = llPointRebateDescription;
        this.llTotal = llTotal;
        this.svPointRebate = svPointRebate;
        this.tvCustomerService = tvCustomerService;
        this.tvPointRebateSubmit = tvPointRebateSubmit;
        this.tvPointRebateWarning = tvPointRebateWarning;
        this.tvRedeemExchangeIntegral = tvRedeemExchangeIntegral;
        this.tvRedeemTotalIntegral = tvRedeemTotalIntegral;
        this.tvRedeemTotalIntegralEmpty = tvRedeemTotalIntegralEmpty;
    }

    public abstract void setViewModel(@Nullable PointRebateViewModel viewModel);

    @Nullable
    public PointRebateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflate the view, bind with DataBindingComponent and attach to root
     *
     * @param inflater root's layout inflater
     * @param root     the view group that will be the parent of the inflated layout
     * @param b        whether the inflated view should be attached to root or not
     * @param dataBindingComponent DataBindingComponent instance
     * @return the inflated view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityRebatePointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean b, @Nullable Object dataBindingComponent) {
        // The layout id ties this inflate to activity_rebate_point; a different layout would break
        // the cast made inside.
        return ViewDataBinding.<ActivityRebatePointBinding>inflateInternal(inflater, R.layout.activity_rebate_point, root, b, dataBindingComponent);
    }

    /**
     * Inflate the view and bind with DataBindingComponent
     *
     * @param inflater             root's layout inflater
     * @param dataBindingComponent DataBindingComponent instance
     * @return the inflated view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityRebatePointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Inflates without a parent and without attaching; layout params from a parent are not
        // applied.
        return ViewDataBinding.<ActivityRebatePointBinding>inflateInternal(inflater, R.layout.activity_rebate_point, null, false, dataBindingComponent);
    }

    /**
     * Inflate the view, bind with DataBindingComponent and attach to root
     *
     * @param inflater root's layout inflater
     * @param root     the view group that will be the parent of the inflated layout
     * @param b        whether the inflated view should be attached to root or not
     * @return the inflated view binding object
     **/
    @NonNull
    public static ActivityRebatePointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean b) {
        // Forwards with the default component, which may be null when none was registered.
        return inflate(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view and bind with DataBindingComponent
     *
     * @param inflater root's layout inflater
     * @return the inflated view binding object
     **/
    @NonNull
    public static ActivityRebatePointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind the inflated view, use DataBinding DataBindingComponent
     *
     * @param view the root view of the inflated layout
     * @return the view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityRebatePointBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Valid only for a view whose root came from activity_rebate_point; otherwise the cast
        // fails.
        return (ActivityRebatePointBinding)bind(dataBindingComponent, view, R.layout.activity_rebate_point);
    }

    /**
     * Bind the inflated view
     *
     * @param view the root view of the inflated layout
     * @return the view binding object
     **/
    @NonNull
    public static ActivityRebatePointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
