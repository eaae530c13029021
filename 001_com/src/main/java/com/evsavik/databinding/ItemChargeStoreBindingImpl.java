/*
 * Pushes a ChargeItemViewModel into the item_charge_store views: the store name and a yen-prefixed
 * total go to two text views, and the view model's click command goes to a third. A change can
 * arrive in three ways: a new view model, a change signalled by the model's cardListItem
 * observable, or a full invalidate. Each one sets a bit in mDirtyFlags under the instance lock and
 * schedules a rebind. executeBindings then takes and clears the bits, reads the model along a
 * null-checked chain and writes only the views whose inputs the set bits cover.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChargeStoreBindingImpl extends ItemChargeStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemChargeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at 0 and the three text views at 1 to 3; sViewsWithIds is null,
        // so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChargeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each mapped view's tag; setRootTag then tags the root with this binding, and
        // invalidateAll sets bit 0x4 so the first pass fills every view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout has no such
        // variable; a value of the wrong type fails the cast.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.assets.voucher.charge.ChargeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.charge.ChargeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model and passes both the 0x7 and 0x6 masks, so the texts
            // and the click command are rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemViewModelCardListItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeBean.DataBean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemViewModelCardListItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeBean.DataBean> ItemViewModelCardListItem, int fieldId) {
        // ObservableField.set reports field id BR._all, so only that case marks bit 0x1; returning
        // true makes the base class schedule a rebind.
        if (fieldId == com.evsavik.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock before any view is touched, so a change
        // that lands during binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemViewModelCardListItemGetStoreAmount = null;
        com.evsavik.ui.mine.assets.voucher.charge.ChargeItemViewModel itemViewModel = mItemViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> itemViewModelOnItemClickCommand = null;
        java.lang.String itemViewModelCardListItemGetStoreName = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.ChargeBean.DataBean> itemViewModelCardListItem = null;
        java.lang.String itemViewModelCardListItemGetStoreAmount = null;
        com.evsavik.model.network.domain.response.cash.ChargeBean.DataBean itemViewModelCardListItemGet = null;

        // Example: a set on cardListItem gives 0x1, which passes 0x7 so the texts are recomputed
        // but fails 0x6, so the click command is left alone; a new view model gives 0x2 and passes
        // both.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.cardListItem
                    itemViewModelCardListItem = itemViewModel.getCardListItem();
                }
                // Points local field 0 at the current cardListItem so its later changes reach
                // onFieldChange; swapping the view model moves the listener to the new field.
                updateRegistration(0, itemViewModelCardListItem);


                if (itemViewModelCardListItem != null) {
                    // read itemViewModel.cardListItem.get()
                    itemViewModelCardListItemGet = itemViewModelCardListItem.get();
                }


                if (itemViewModelCardListItemGet != null) {
                    // read itemViewModel.cardListItem.get().storeName
                    itemViewModelCardListItemGetStoreName = itemViewModelCardListItemGet.getStoreName();
                    // read itemViewModel.cardListItem.get().storeSumAmount
                    itemViewModelCardListItemGetStoreAmount = itemViewModelCardListItemGet.getStoreSumAmount();
                }


                    // read "¥" + itemViewModel.cardListItem.get().storeSumAmount
                    javaLangStringItemViewModelCardListItemGetStoreAmount = "¥" + (itemViewModelCardListItemGetStoreAmount);

            if ((dirtyFlags & 0x6L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelCardListItemGetStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemViewModelCardListItemGetStoreAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.mboundView3, itemViewModelOnItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
