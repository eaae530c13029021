/*
 * Binds one recharge-record row to its item view model. The pay time, gift amount, principal
 * (capital) amount, total amount and store name of the observed record go to five text views, and
 * a click on the root linear layout goes to the view model's click command. A new view model sets
 * flag 0x2, and a whole-field change on the record field sets 0x1; each requests a rebind.
 * executeBindings reads and clears the flags under the instance lock, rereads the null-guarded
 * chain from view model to record, and updates the texts or the click listener according to masks
 * 0x7 and 0x6. The constructor's closing invalidateAll sets 0x4 so the first pass updates both.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All six slots are bound views, so no id-only lookup table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root layout (0), store name (1), date (2), principal (3), gift (4) and total
        // (5), as the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: date is slot 2, gift 4, principal 3,
        // total 5 and store name 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and on each text view are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.tvRechargeRecordDate.setTag(null);
        this.tvRechargeRecordItemGift.setTag(null);
        this.tvRechargeRecordItemPrincipal.setTag(null);
        this.tvRechargeRecordItemTotal.setTag(null);
        this.tvRechargeRecordStorename.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, so the next pass rewrites all five texts and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag left set, including the all-ones starting value, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemViewModel id is handled. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.promotions.recharge.RechargeRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.RechargeRecordItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model refreshes every text and the click
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the record field registered in executeBindings. Its changes set
                // 0x1, which rewrites the texts only.
                return onChangeItemViewModelRecordItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordBean.ListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelRecordItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordBean.ListBean> ItemViewModelRecordItem, int fieldId) {
        // Only a whole-field notification (BR._all) marks the row dirty. Other ids return false
        // and schedule nothing.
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
        // Reading and resetting together under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelRecordItemGetCapitalAmount = null;
        java.lang.String itemViewModelRecordItemGetPayTime = null;
        java.lang.String itemViewModelRecordItemGetGiftAmount = null;
        java.lang.String itemViewModelRecordItemGetStoreName = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordBean.ListBean> itemViewModelRecordItem = null;
        java.lang.String itemViewModelRecordItemGetTotalAmount = null;
        com.evsavik.ui.mine.promotions.recharge.RechargeRecordItemViewModel itemViewModel = mItemViewModel;
        com.evsavik.model.network.domain.response.customer.RechargeRecordBean.ListBean itemViewModelRecordItemGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> itemViewModelOnItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each step is null-guarded. With a null view model, field or record, all five
                // strings stay null and the texts below are set to null.
                if (itemViewModel != null) {
                    // read itemViewModel.recordItem
                    itemViewModelRecordItem = itemViewModel.getRecordItem();
                }
                // Points the field-0 listener at the current view model's record field. null drops
                // the previous registration.
                updateRegistration(0, itemViewModelRecordItem);


                if (itemViewModelRecordItem != null) {
                    // read itemViewModel.recordItem.get()
                    itemViewModelRecordItemGet = itemViewModelRecordItem.get();
                }


                // Each getter fills one text view: payTime goes to the date, giftAmount to gift,
                // capitalAmount to principal, totalAmount to total, and storeName to the store
                // name.
                if (itemViewModelRecordItemGet != null) {
                    // read itemViewModel.recordItem.get().capitalAmount
                    itemViewModelRecordItemGetCapitalAmount = itemViewModelRecordItemGet.getCapitalAmount();
                    // read itemViewModel.recordItem.get().payTime
                    itemViewModelRecordItemGetPayTime = itemViewModelRecordItemGet.getPayTime();
                    // read itemViewModel.recordItem.get().giftAmount
                    itemViewModelRecordItemGetGiftAmount = itemViewModelRecordItemGet.getGiftAmount();
                    // read itemViewModel.recordItem.get().storeName
                    itemViewModelRecordItemGetStoreName = itemViewModelRecordItemGet.getStoreName();
                    // read itemViewModel.recordItem.get().totalAmount
                    itemViewModelRecordItemGetTotalAmount = itemViewModelRecordItemGet.getTotalAmount();
                }
            // Entered only for flag 0x2 or 0x4, so a change to the record field alone leaves the
            // click command unread.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The click listener is updated before the texts here. The two blocks read separate
            // locals, so neither affects the other.
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each text view shows the string unchanged, with no formatting applied in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordDate, itemViewModelRecordItemGetPayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemGift, itemViewModelRecordItemGetGiftAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemPrincipal, itemViewModelRecordItemGetCapitalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemTotal, itemViewModelRecordItemGetTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordStorename, itemViewModelRecordItemGetStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.recordItem
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
