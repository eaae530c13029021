/*
 * Binds one recharge record detail row to a RechargeRecordDetailItemViewModel by tracking a
 * bitmask of dirty flags for which inputs changed. Setting the view model, or a set call on one of
 * its three observable fields (status, statusBoolean, recordItem), raises a bit and requests a
 * rebind. The framework later runs executeBindings, which copies and clears the mask under the
 * object's lock, then reads only the parts of the view model the raised bits cover. The click
 * command goes to the row container, and the record's gift amount, serial number, amount and pay
 * time go to text views. The status text and its visibility go to the status view.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

import evsavik.com.framework.binding.viewadapter.view.ViewAdapter;

public class ItemRechargeRecordDetailBindingImpl extends ItemRechargeRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means status changed, 0x2 statusBoolean changed, 0x4 recordItem changed, 0x8 view
     * model replaced and 0x10 invalidate all; 0x20 and 0x40 are only ever set on the local copy
     * inside executeBindings. Starting at -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // The four title views have no binding expression, so they are looked up by id into slots
        // 6 to 9 of the bindings array; the bound views fill slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rechargeRecord_time_title, 6);
        sViewsWithIds.put(R.id.tv_rechargeRecord_principal_title, 7);
        sViewsWithIds.put(R.id.tv_rechargeRecord_number_title, 8);
        sViewsWithIds.put(R.id.tv_rechargeRecord_gift_title, 9);
    }


    public ItemRechargeRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of slots mapBindings fills: six bound views plus the four title views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemRechargeRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching cases 0, 1 and
        // 2 in onFieldChange. The slot indices must match the layout: 0 container, 1 time, 2
        // principal, 3 number, 4 gift, 5 status.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
        );
        // mapBindings found these views through their tags; the tags are cleared once the views
        // have been captured in fields.
        this.clRechargeRecordContent.setTag(null);
        this.tvRechargeRecordGift.setTag(null);
        this.tvRechargeRecordNumber.setTag(null);
        this.tvRechargeRecordPrincipal.setTag(null);
        this.tvRechargeRecordStatus.setTag(null);
        this.tvRechargeRecordTime.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // returns this instance.
        setRootTag(root);
        // Forces the first executeBindings to read every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings tests (0x19, 0x1a, 0x1c and 0x18),
            // so this one bit makes every view rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending until executeBindings resets the flags to zero.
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
        // nothing, letting generic callers tell whether this layout takes the variable.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x8 is contained in all four masks, so a new or null view model rereads status,
            // statusBoolean, recordItem and the click command, and moves the field listeners to
            // the new view model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's itemViewModel property are told before the rebind is
        // scheduled.
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 status, 1
        // statusBoolean, 2 recordItem. Returning true means a bit was recorded and a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeItemViewModelStatusBoolean((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeItemViewModelRecordItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean.RecordListBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ItemViewModelStatus, int fieldId) {
        // Only a whole-field change is handled, which is the BR._all id sent when
        // ObservableField.set is called; any other property id leaves the flags alone and returns
        // false.
        if (fieldId == com.evsavik.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelStatusBoolean(androidx.databinding.ObservableField<java.lang.Boolean> ItemViewModelStatusBoolean, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelRecordItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean.RecordListBean> ItemViewModelRecordItem, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving while the views are
        // being updated raises fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0; when the view model or a field is null the reads
        // below are skipped and these defaults reach the views, for example null text.
        int itemViewModelStatusBooleanViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelStatusGet = null;
        java.lang.Boolean itemViewModelStatusBooleanGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> itemViewModelOnItemClickCommand = null;
        com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelRecordItemGiftAmount = null;
        java.lang.String itemViewModelRecordItemSn = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean.RecordListBean> itemViewModelRecordItem = null;
        java.lang.String itemViewModelRecordItemAmount = null;
        java.lang.String itemViewModelRecordItemPayTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemViewModelStatusBoolean = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelStatus = null;
        boolean itemViewModelStatusBooleanBoolean = false;
        com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean.RecordListBean itemViewModelRecordItem1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is invalidate all (0x10), view model replaced (0x8) and status changed (0x1).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.status
                        itemViewModelStatus = itemViewModel.getStatus();
                    }
                    // Registering slot 0 with the current field, or null, moves the change
                    // listener from any previously observed field, so later set calls on status
                    // reach onFieldChange.
                    updateRegistration(0, itemViewModelStatus);


                    if (itemViewModelStatus != null) {
                        // read itemViewModel.status.get()
                        itemViewModelStatusGet = itemViewModelStatus.get();
                    }
            }
            // 0x1a is invalidate all (0x10), view model replaced (0x8) and statusBoolean changed
            // (0x2).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.statusBoolean
                        itemViewModelStatusBoolean = itemViewModel.getStatusBoolean();
                    }
                    updateRegistration(1, itemViewModelStatusBoolean);


                    if (itemViewModelStatusBoolean != null) {
                        // read itemViewModel.statusBoolean.get()
                        itemViewModelStatusBooleanGet = itemViewModelStatusBoolean.get();
                    }

                // safeUnbox turns a null Boolean into false, so an unset statusBoolean counts as
                // false.
                itemViewModelStatusBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelStatusBooleanGet);
                // The chosen branch is recorded in the local flag copy only, 0x40 for true and
                // 0x20 for false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemViewModelStatusBooleanBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // True hides the status view and false shows it. For example, statusBoolean
                // holding true gives GONE, while null or false gives VISIBLE.
                itemViewModelStatusBooleanViewVISIBLEViewGONE = ((itemViewModelStatusBooleanBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is invalidate all, view model replaced and recordItem changed (0x4). Only
            // replacing the record through the ObservableField is observed; the four strings are
            // read from the record object at bind time.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.recordItem
                        itemViewModelRecordItem = itemViewModel.getRecordItem();
                    }
                    updateRegistration(2, itemViewModelRecordItem);


                    if (itemViewModelRecordItem != null) {
                        // read itemViewModel.recordItem.get()
                        itemViewModelRecordItem1 = itemViewModelRecordItem.get();
                    }


                    // A null record leaves all four strings null, which clears the gift, number,
                    // principal and time texts.
                    if (itemViewModelRecordItem1 != null) {
                        // read itemViewModel.recordItem.get().amount
                        itemViewModelRecordItemAmount = itemViewModelRecordItem1.getAmount();
                        // read itemViewModel.recordItem.get().payTime
                        itemViewModelRecordItemPayTime = itemViewModelRecordItem1.getPayTime();
                        // read itemViewModel.recordItem.get().sn
                        itemViewModelRecordItemSn = itemViewModelRecordItem1.getSn();
                        // read itemViewModel.recordItem.get().giftAmount
                        itemViewModelRecordItemGiftAmount = itemViewModelRecordItem1.getGiftAmount();
                    }
            }
            // 0x18 is invalidate all plus view model replaced. The click command is not observed,
            // so it is reread only when the view model itself is set or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the view model's click command to the whole row container through the
            // ViewAdapter helper; a null view model passes a null command.
            ViewAdapter.onLambdaClickCommand(this.clRechargeRecordContent, (kotlin.jvm.functions.Function0<kotlin.Unit>)itemViewModelOnItemClickCommand, (boolean)false);
        }
        // The four record texts are written together because they share one input bit.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordGift, itemViewModelRecordItemGiftAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordNumber, itemViewModelRecordItemSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordPrincipal, itemViewModelRecordItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordTime, itemViewModelRecordItemPayTime);
        }
        // Visibility and text of the status view use separate masks, so a statusBoolean change
        // alone leaves the status text as it was, and a status change alone leaves visibility as
        // it was.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvRechargeRecordStatus.setVisibility(itemViewModelStatusBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeRecordStatus, itemViewModelStatusGet);
        }
    }
}
