/*
 * Keeps the recharge-ticket item views in step with a RechargeItemViewModel using a mask of dirty
 * bits. setItemViewModel, a change to the model's observable bean and invalidateAll each set a bit
 * and request a rebind. executeBindings then takes and clears the mask under a lock, copies the
 * bean's store name, capital amount and gift amount into the three text views, and attaches the
 * model's click command to the root layout.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavik.ui.mine.assets.voucher.recharge.RechargeItemViewModel;

import evsavik.com.framework.binding.viewadapter.view.ViewAdapter;

public class ItemRechargeTicketStoreBindingImpl extends ItemRechargeTicketStoreBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra views looked up
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root LinearLayout; the item click command is attached to it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 means the bean field changed, 0x2 a new view model, and 0x4 a full refresh. The -1
     * start value is replaced by invalidateAll in the constructor, and every access is
     * synchronized on this.
     */
    private long mDirtyFlags = -1;

    public ItemRechargeTicketStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views, the root and three text views, into an array indexed by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRechargeTicketStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the gift view, 2 the principal view and 1 the store name view; the 1 reserves
        // observable slot 0 for the bean field.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags used during mapping; setRootTag then records this binding on the
        // root so bind can find it later.
        this.mboundView0.setTag(null);
        this.tvChargeTicketGift.setTag(null);
        this.tvChargeTicketPrincipal.setTag(null);
        this.tvChargeTicketStorename.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x7 and 0x6 masks in executeBindings, so every block runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout does not declare
        // that variable.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((RechargeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 matches both masks, so replacing the model refreshes the texts and the click
     * command.
     */
    public void setItemViewModel(@Nullable RechargeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean field registered by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelBean((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.RechargeTicketBean.DataBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModelBean(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.RechargeTicketBean.DataBean> itemViewModelBean, int fieldId) {
        // Only the whole-field notification sent when the bean's value changes marks it dirty.
        // Returning true lets the base class schedule a rebind.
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
        java.lang.String itemViewModelBeanGetDataStoreName = null;
        java.lang.String itemViewModelBeanGetDataCapitalAmount = null;
        java.lang.String itemViewModelBeanGetDataGiftAmount = null;
        com.evsavik.model.network.domain.response.cash.RechargeTicketBean.DataBean itemViewModelBeanGet = null;
        com.evsavik.ui.mine.assets.voucher.recharge.RechargeItemViewModel itemViewModel = mItemViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.cash.RechargeTicketBean.DataBean> itemViewModelBean = null;

        synchronized (this) {
            // Taking and clearing the mask together means a change that arrives during binding
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers a bean change, a new model or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            if (itemViewModel != null) {
                // read itemViewModel.bean
                itemViewModelBean = itemViewModel.getBean();
            }
            // Called on every pass so that observation moves to the current model's bean field, or
            // is dropped when it is null.
            updateRegistration(0, itemViewModelBean);


            if (itemViewModelBean != null) {
                // read itemViewModel.bean.get()
                itemViewModelBeanGet = itemViewModelBean.get();
            }


            // If the model, its bean field or the bean's value is null, all three strings stay
            // null and the text views are set to null.
            if (itemViewModelBeanGet != null) {
                // read itemViewModel.bean.get().capitalAmount
                itemViewModelBeanGetDataCapitalAmount = itemViewModelBeanGet.getCapitalAmount();
                // read itemViewModel.bean.get().storeName
                itemViewModelBeanGetDataStoreName = itemViewModelBeanGet.getStoreName();
                // read itemViewModel.bean.get().giftAmount
                itemViewModelBeanGetDataGiftAmount = itemViewModelBeanGet.getGiftAmount();
            }
        }
        // The click command depends only on the model, so a bean-only change (0x1 & 0x6 = 0) skips
        // rewiring it.
        if ((dirtyFlags & 0x6L) != 0) {

            if (itemViewModel != null) {
                // read itemViewModel.onItemClickCommand
                itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
            }


            // read evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(mboundView0, itemViewModelOnItemClickCommand, false)
            ViewAdapter.onLambdaClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
        // Writes the texts after all the values have been read, so a null model yields null texts
        // rather than an exception.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeTicketGift, itemViewModelBeanGetDataGiftAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeTicketPrincipal, itemViewModelBeanGetDataCapitalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeTicketStorename, itemViewModelBeanGetDataStoreName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewModel.bean
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
