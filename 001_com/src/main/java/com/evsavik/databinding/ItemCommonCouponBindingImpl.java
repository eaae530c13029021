/*
 * Pushes a ChargeDetailItemViewModel into item_common_coupon. The bean's amount and expiry date go
 * to two text views, its name and description are joined into a third, and one click command is
 * attached to both the root and the operate text. A new view model, a change signalled by the bean
 * observable and a full invalidate each set a bit in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits and refreshes only the views that the set bits
 * cover.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavik.R;

public class ItemCommonCouponBindingImpl extends ItemCommonCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_coupon, 5);
        sViewsWithIds.put(R.id.iv_coupon_status, 6);
        sViewsWithIds.put(R.id.iv_coupon_operate, 12);
        sViewsWithIds.put(R.id.ll_coupon_extrainfo, 13);
        sViewsWithIds.put(R.id.tv_coupon_infodetail, 14);
        sViewsWithIds.put(R.id.rl_coupon_detail, 9);
        sViewsWithIds.put(R.id.tv_detail, 11);
        sViewsWithIds.put(R.id.tv_success_tip, 10);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_yuan, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: 0 is the root, 1 to 4 are the text views written by executeBindings,
        // and 5 to 14 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemCommonCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot numbers do not run in sequence:
        // bindings[12] becomes ivCouponOperate and bindings[1] becomes tvAmount. A slot changed in
        // sViewsWithIds needs its matching cast changed here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and on the views that take bound values; id-only views
        // are left as they are.
        this.tvAmount.setTag(null);
        this.tvDesc.setTag(null);
        this.tvOperate.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.itemViewModel, telling the caller that this
            // layout has no such variable.
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks in executeBindings, so a new view model refreshes both the
            // texts and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelBean((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeDetailBean.CashListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelBean(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeDetailBean.CashListBean> ItemViewModelBean, int fieldId) {
        // ObservableField.set reports BR._all, so only that case marks bit 0x1 and returns true,
        // which makes the base class schedule a rebind.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made while views are being written set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelDescription = null;
        java.lang.String itemViewModelAmount = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> itemViewModelOnItemClickCommand = null;
        com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelBeanGetName = null;
        java.lang.String itemViewModelExpireDate = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeDetailBean.CashListBean> itemViewModelBean = null;
        java.lang.String stringFormatItemViewModelBeanGetName1ItemViewModelBeanGetDescription = null;
        com.evsavik.model.network.domain.response.cash.ChargeDetailBean.CashListBean itemViewModelBeanGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.bean
                    itemViewModelBean = itemViewModel.getBean();
                }
                // Moves the listener for local field 0 onto the current bean, so its later changes
                // reach onFieldChange.
                updateRegistration(0, itemViewModelBean);


                if (itemViewModelBean != null) {
                    // read itemViewModel.bean.get()
                    itemViewModelBeanGet = itemViewModelBean.get();
                }


                if (itemViewModelBeanGet != null) {
                    // read itemViewModel.bean.get().description
                    itemViewModelDescription = itemViewModelBeanGet.getDescription();
                    // read itemViewModel.bean.get().name
                    itemViewModelBeanGetName = itemViewModelBeanGet.getName();
                    // read itemViewModel.bean.get().amount
                    itemViewModelAmount = itemViewModelBeanGet.getAmount();
                    // read itemViewModel.bean.get().expireDate
                    itemViewModelExpireDate = itemViewModelBeanGet.getExpireDate();
                }


                // read (itemViewModel.bean.get().name + " ") + itemViewModel.bean.get().description
                stringFormatItemViewModelBeanGetName1ItemViewModelBeanGetDescription = java.lang.String.format("%s %s", itemViewModelBeanGetName, itemViewModelDescription);

            // The click command is re-read only for bits 0x2 or 0x4, so a bean change alone (0x1)
            // keeps the command that is already bound.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemViewModelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, stringFormatItemViewModelBeanGetName1ItemViewModelBeanGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemViewModelExpireDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same command is handed to both the root row and tvOperate through the
            // framework's ViewAdapter.
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.tvOperate, itemViewModelOnItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
