/*
 * Binds one store list row to its item view model. The store's logo URI goes to the image view,
 * its name goes to the text view, and a click on the root constraint layout goes to the view
 * model's click command. A new view model sets flag 0x2, and a whole-field change on the observed
 * store field sets 0x1; each asks for a rebind. executeBindings takes and clears the flags under
 * the instance lock, rereads the chain from view model to store to logo and name, and updates only
 * the views whose mask matched. invalidateAll, called at the end of the constructor, sets 0x4,
 * which falls in both masks and so forces the first full bind.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListStoreBindingImpl extends ItemListStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone here: the three slots are the root (0), the logo (1)
        // and the name (2), matching the 3 passed to mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field: the view model's store ObservableField, registered as field 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivStoreLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStorename.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x4, which both masks in executeBindings
                // include, so the next pass redoes the images, text and click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemViewModel id is handled. Other ids return false, and a value that is not a
        // StoreListItemViewModel fails the cast.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.store.StoreListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.evsavik.ui.store.StoreListItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model refreshes the logo, the name and the click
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
                // Field 0 is the store field registered in executeBindings. Its changes set 0x1,
                // which refreshes the logo and name but leaves the click listener alone.
                return onChangeItemViewModelStoreListItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.store.DataBen>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelStoreListItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.store.DataBen> ItemViewModelStoreListItem, int fieldId) {
        // Only a whole-field change (BR._all) marks the row dirty. Any other field id returns
        // false and no rebind follows.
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
        // Flags are read and reset together under the lock, so bits set during this pass trigger
        // another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelStoreListItemGetLogo = null;
        java.lang.String itemViewModelStoreListItemGetStoreName = null;
        com.evsavik.model.network.domain.response.store.DataBen itemViewModelStoreListItemGet = null;
        com.evsavik.ui.store.StoreListItemViewModel itemViewModel = mItemViewModel;
        kotlin.jvm.functions.Function0 itemViewModelOnItemClickCommand = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.store.DataBen> itemViewModelStoreListItem = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each step of the chain is null-guarded, so a missing view model or store leaves
                // the logo and name null.
                if (itemViewModel != null) {
                    // read itemViewModel.storeListItem
                    itemViewModelStoreListItem = itemViewModel.getStoreListItem();
                }
                // Moves the listener to the store field of the current view model. A null field
                // drops the old registration.
                updateRegistration(0, itemViewModelStoreListItem);


                if (itemViewModelStoreListItem != null) {
                    // read itemViewModel.storeListItem.get()
                    itemViewModelStoreListItemGet = itemViewModelStoreListItem.get();
                }


                if (itemViewModelStoreListItemGet != null) {
                    // read itemViewModel.storeListItem.get().logo
                    itemViewModelStoreListItemGetLogo = itemViewModelStoreListItemGet.getLogo();
                    // read itemViewModel.storeListItem.get().storeName
                    itemViewModelStoreListItemGetStoreName = itemViewModelStoreListItemGet.getStoreName();
                }
            // Entered only for flag 0x2 or 0x4. A change to the store field alone does not reread
            // the click command.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null logo or name, from a null view model or store, is handed to the adapters as
            // is.
            evsavik.com.framework.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivStoreLogo, itemViewModelStoreListItemGetLogo, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorename, itemViewModelStoreListItemGetStoreName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.storeListItem
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
