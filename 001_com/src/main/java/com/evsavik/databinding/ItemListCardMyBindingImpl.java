/*
 * Implements the card row binding. It maps the six views of the row, keeps one observable
 * registration on the item model's card field, and refreshes the row when the model or that field
 * changes. Bits in mDirtyFlags record what changed: 0x1 for the card field, 0x2 for a new item
 * model, 0x4 for a full invalidation. setItemViewModel and onFieldChange set these bits.
 * executeBindings then takes and clears them, reads the card, derives the texts, background and
 * visibility, and rebinds the click command only when the model itself changed or everything was
 * invalidated.
 */
package com.evsavik.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsavik.R;
import com.evsavik.model.network.domain.response.customercard.ListBean;
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListItemViewModel;

import evsavik.com.framework.binding.viewadapter.view.ViewAdapter;

import kotlin.jvm.functions.Function0;

public class ItemListCardMyBindingImpl extends ItemListCardMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the views by their binding tags: slot 0 is the root, 1
        // the card container, 2 the background, 3 the store name, 4 the card title and 5 the card
        // number.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListCardMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListCardMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the registration on the model's cardListItem field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the library used to locate the views.
        this.cardnoTitle.setTag(null);
        this.cardnoTv.setTag(null);
        this.ivLinecardBg.setTag(null);
        this.layoutLinecard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storenameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Both the 0x7 and 0x6 checks in executeBindings
                // match it, so the first pass fills every view and sets the click command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the item model, the same id passed to notifyPropertyChanged in
        // setItemViewModel.
        if (3 == variableId) {
            setItemViewModel((com.evsavik.ui.mine.offlinecard.mycard.MyCardListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.evsavik.ui.mine.offlinecard.mycard.MyCardListItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 falls in both the 0x7 and 0x6 masks, so a new model refreshes the texts and the
            // click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the cardListItem field registered in executeBindings, and it is the
                // only slot this binding has.
                return onChangeItemViewModelCardListItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.ListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelCardListItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.ListBean> ItemViewModelCardListItem, int fieldId) {
        // Only a whole-field change counts, which is what ObservableField.set reports as BR._all.
        // Any other field id is ignored and returns false.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCardListItemViewModel itemViewModel = mItemViewModel;
        String itemViewModelCardListItemStoreName = null;
        String itemViewModelCardListItemCardCode = null;
        Drawable ivLinecardBgDrawable = null;
        int cardNoVisibility = 0;
        Function0 itemViewModelOnItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ListBean> itemViewModelCardListItem = null;
            ListBean itemViewModelCardListItemGet = null;
            String itemViewModelCardListItemCustomerCardId = null;

            if (itemViewModel != null) {
                // read itemViewModel.cardListItem
                itemViewModelCardListItem = itemViewModel.getCardListItem();
            }
            // Re-registers slot 0 on the current field, dropping the listener on any field from a
            // previous model; a null field just removes the registration.
            updateRegistration(0, itemViewModelCardListItem);

            if (itemViewModelCardListItem != null) {
                // read itemViewModel.cardListItem.get()
                itemViewModelCardListItemGet = itemViewModelCardListItem.get();
            }

            if (itemViewModelCardListItemGet != null) {
                // read itemViewModel.cardListItem.get().storeName
                itemViewModelCardListItemStoreName = itemViewModelCardListItemGet.getStoreName();
                // read itemViewModel.cardListItem.get().cardCode
                itemViewModelCardListItemCardCode = itemViewModelCardListItemGet.getCardCode();
                // read itemViewModel.cardListItem.get().customerCardId
                itemViewModelCardListItemCustomerCardId = itemViewModelCardListItemGet.getCustomerCardId();
            }

            // A null model, field or card each leave customerCardId null, and the row then takes
            // the unbound branch.
            boolean itemViewModelCardListItemCustomerCardIdNotNull = itemViewModelCardListItemCustomerCardId != null;
            if (itemViewModelCardListItemCustomerCardIdNotNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }

            // a card with a customer card id shows the store background and its card number
            ivLinecardBgDrawable = ((itemViewModelCardListItemCustomerCardIdNotNull) ? (getDrawableFromResource(ivLinecardBg, R.drawable.bg_offlinecard_store)) : (getDrawableFromResource(ivLinecardBg, R.drawable.bg_offlinecard_unbind)));
            // Example: when customerCardId is null, both card number views get GONE, so only the
            // store name and the unbound background show.
            cardNoVisibility = ((itemViewModelCardListItemCustomerCardIdNotNull) ? (View.VISIBLE) : (View.GONE));

            // The click command comes from the model, not the card. A card-only change (0x1)
            // therefore skips reading it and leaves the listener as it was.
            if ((dirtyFlags & 0x6L) != 0 && itemViewModel != null) {
                // read itemViewModel.onItemClickCommand
                itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.cardnoTitle.setVisibility(cardNoVisibility);
            TextViewBindingAdapter.setText(this.cardnoTv, itemViewModelCardListItemCardCode);
            this.cardnoTv.setVisibility(cardNoVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivLinecardBg, ivLinecardBgDrawable);
            TextViewBindingAdapter.setText(this.storenameTv, itemViewModelCardListItemStoreName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Attaches the model's command to the card container through the framework's click
            // adapter; when the model is null the command passed is null.
            ViewAdapter.onLambdaClickCommand(this.layoutLinecard, itemViewModelOnItemClickCommand, false);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
