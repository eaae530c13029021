/*
 * Concrete binding for the store recharge layout. It maps 22 view slots, hands 21 of them to the
 * base constructor and keeps the ConstraintLayout root privately. No observable fields are tracked
 * and executeBindings writes no values to views, so a rebind only clears the dirty bits.
 * setViewModel stores the reference for getViewModel and does nothing more.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.offlinecard.recharge.RechargeStoreViewModel;

public class FragmentStoreRechargeBindingImpl extends FragmentStoreRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views are found by id, and each R.id maps to its slot in the bindings array; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 1);
        sViewsWithIds.put(R.id.ll_recharge_content, 2);
        sViewsWithIds.put(R.id.et_recharge_money, 3);
        sViewsWithIds.put(R.id.ll_recharge_activity_list, 4);
        sViewsWithIds.put(R.id.tv_recharge_tip, 5);
        sViewsWithIds.put(R.id.tv_recharge_principal_store, 6);
        sViewsWithIds.put(R.id.tv_recharge_principal, 7);
        sViewsWithIds.put(R.id.tv_recharge_gift_store, 8);
        sViewsWithIds.put(R.id.tv_recharge_gift, 9);
        sViewsWithIds.put(R.id.tv_recharge_total, 10);
        sViewsWithIds.put(R.id.tv_recharge_principal_today_store, 11);
        sViewsWithIds.put(R.id.tv_recharge_principal_today, 12);
        sViewsWithIds.put(R.id.tv_recharge_gift_today_store, 13);
        sViewsWithIds.put(R.id.tv_recharge_gift_today, 14);
        sViewsWithIds.put(R.id.ll_payway, 15);
        sViewsWithIds.put(R.id.ll_wx, 16);
        sViewsWithIds.put(R.id.cb_wx, 17);
        sViewsWithIds.put(R.id.ll_ali, 18);
        sViewsWithIds.put(R.id.cb_ali, 19);
        sViewsWithIds.put(R.id.tv_recharge_preSubmit, 20);
        sViewsWithIds.put(R.id.tv_submit, 21);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentStoreRechargeBindingImpl(DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 22 slots: the root in slot 0 plus the 21 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    private FragmentStoreRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the id map, not
        // argument order: for example, cbAli comes from slot 19 (R.id.cb_ali) and tvSubmit from
        // slot 21.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[19],
                (CheckBox) bindings[17],
                (EditText) bindings[3],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[16],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[20],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[21]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that was used during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; there is no child binding to consult.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognized; other ids return false.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((RechargeStoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RechargeStoreViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the bits is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
