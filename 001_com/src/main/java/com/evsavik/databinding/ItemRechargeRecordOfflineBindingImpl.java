/*
 * Binds an offline recharge record row to an OfflineRechargeRecordItemViewModel, whose only
 * observed input is the recordItem field holding a HistoryData. Setting the view model, or
 * replacing recordItem, raises a dirty bit and requests a rebind. executeBindings then reads the
 * record's order date, total, pay order number, channel name and first two coupons, and writes
 * them to eight text views in one pass. Four bound views are not exposed by the base class, so
 * they are kept here as private mboundView fields.
 */
package com.evsavik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRechargeRecordOfflineBindingImpl extends ItemRechargeRecordOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means recordItem changed, 0x2 view model replaced and 0x4 invalidate all; starting
     * at -1 makes the first pass bind everything.
     */
    private long mDirtyFlags = -1;
    /**
     * Root and three text views from slots 0, 3, 4 and 6 of the bindings array; only this class
     * holds them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    static {
        sIncludes = null;
        // Null because no extra views are looked up by id; all nine slots come from bound views.
        sViewsWithIds = null;
    }


    public ItemRechargeRecordOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root LinearLayout, the five public text views and the three private ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRechargeRecordOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable field tracked, recordItem in slot 0. The slots map to views
        // as 2 date, 7 gift, 5 principal, 8 total and 1 store name.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
        );
        // Each private view is captured and then its tag is cleared, as is done for the public
        // ones below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvRechargeRecordDate.setTag(null);
        this.tvRechargeRecordItemGift.setTag(null);
        this.tvRechargeRecordItemPrincipal.setTag(null);
        this.tvRechargeRecordItemTotal.setTag(null);
        this.tvRechargeRecordStorename.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask executeBindings tests, so it forces all eight texts to
            // rebind.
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
        // Only the itemViewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x2 lies inside 0x7, so a new or null view model rereads recordItem and moves its
            // listener to the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelRecordItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.HistoryData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelRecordItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.HistoryData> ItemViewModelRecordItem, int fieldId) {
        // Only a whole-field change through ObservableField.set, reported as BR._all, is recorded;
        // other ids return false.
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
        // Copying and clearing under the lock means a change during the update raises a fresh bit
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordItemCouponsGet1CouName = null;
        java.lang.String recordItemCouponsGet1CouAmount = null;
        java.lang.String recordItemCouponsGetCouName = null;
        com.evsavik.model.network.domain.response.customercard.HistoryData recordItem = null;
        com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordItemViewModel itemViewModel = mItemViewModel;
        java.lang.String recordItemChannelName = null;
        java.lang.String recordItemCouponsGetCouAmount = null;
        java.lang.String recordItemOrderDate = null;
        java.lang.String recordItemPayOrderNo = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.HistoryData> itemViewModelRecordItem = null;
        java.lang.String recordItemTotal = null;
        java.util.List<com.evsavik.model.network.domain.response.customercard.Coupon> recordItemCoupons = null;
        com.evsavik.model.network.domain.response.customercard.Coupon recordItemCouponsGet = null;
        com.evsavik.model.network.domain.response.customercard.Coupon recordItemCouponsGet1 = null;

        // Any of the three bits triggers a full reread, since all eight texts depend on
        // recordItem.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.recordItem
                    itemViewModelRecordItem = itemViewModel.getRecordItem();
                }
                // Registering slot 0 with the current field, or null, moves the change listener so
                // later set calls reach onFieldChange.
                updateRegistration(0, itemViewModelRecordItem);


                if (itemViewModelRecordItem != null) {
                    // read itemViewModel.recordItem.get()
                    recordItem = itemViewModelRecordItem.get();
                }


                // A null record leaves every string null, which clears all eight texts.
                if (recordItem != null) {
                    // read itemViewModel.recordItem.get().orderDate
                    recordItemOrderDate = recordItem.getOrderDate();
                    // read itemViewModel.recordItem.get().total
                    recordItemTotal = recordItem.getTotal();
                    // read itemViewModel.recordItem.get().payOrderNo
                    recordItemPayOrderNo = recordItem.getPayOrderNo();
                    // read itemViewModel.recordItem.get().channelName
                    recordItemChannelName = recordItem.getChannelName();
                    // read itemViewModel.recordItem.get().coupons
                    recordItemCoupons = recordItem.getCoupons();
                }


                // A non-null list is read at indices 0 and 1 only where it holds that many
                // coupons; a missing coupon leaves its views empty.
                if (recordItemCoupons != null) {
                    // read itemViewModel.recordItem.get().coupons.get(0)
                    recordItemCouponsGet = recordItemCoupons.size() > 0 ? recordItemCoupons.get(0) : null;
                    // read itemViewModel.recordItem.get().coupons.get(1)
                    recordItemCouponsGet1 = recordItemCoupons.size() > 1 ? recordItemCoupons.get(1) : null;
                }


                // Coupon 0 supplies the principal amount and the name shown in the slot 4 view.
                if (recordItemCouponsGet != null) {
                    // read itemViewModel.recordItem.get().coupons.get(0).couAmount
                    recordItemCouponsGetCouAmount = recordItemCouponsGet.getCouAmount();
                    // read itemViewModel.recordItem.get().coupons.get(0).couName
                    recordItemCouponsGetCouName = recordItemCouponsGet.getCouName();
                }


                // Coupon 1 supplies the gift amount and the name shown in the slot 6 view.
                if (recordItemCouponsGet1 != null) {
                    // read itemViewModel.recordItem.get().coupons.get(1).couAmount
                    recordItemCouponsGet1CouAmount = recordItemCouponsGet1.getCouAmount();
                    // read itemViewModel.recordItem.get().coupons.get(1).couName
                    recordItemCouponsGet1CouName = recordItemCouponsGet1.getCouName();
                }
        }
        // All eight texts are written together. For example, a record with one coupon shows that
        // coupon's name and principal amount, while the slot 6 view and the gift text are set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordItemPayOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recordItemCouponsGetCouName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recordItemCouponsGet1CouName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordDate, recordItemOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemGift, recordItemCouponsGet1CouAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemPrincipal, recordItemCouponsGetCouAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordItemTotal, recordItemTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordStorename, recordItemChannelName);
        }
    }
}
