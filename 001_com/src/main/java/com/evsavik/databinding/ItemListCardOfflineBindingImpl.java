/*
 * Binds one offline-card list row to its item view model. The row's text view shows the card type
 * name and card code joined by a colon, and a click on the root linear layout goes to the view
 * model's click command. Setting the view model, or a whole-field change on its observable card
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads and clears
 * those bits under the instance lock and pushes only the affected values to the views. The
 * constructor maps six views from the inflated root and ends with invalidateAll, which schedules
 * the first full bind.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ItemListCardOfflineBindingImpl extends ItemListCardOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions take slots 2 to 5 of the bindings array.
        // Slot 0 is the root and slot 1 the card text view, so mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.layout_linecard, 2);
        sViewsWithIds.put(R.id.backgroud_top, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.backgroud_bottom, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListCardOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListCardOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches: the view model's card
        // field, which executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Tags on the mapped views are cleared once each view has been found and stored.
        this.cardInfoTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is part of both the 0x7 and 0x6 masks in executeBindings, so the
                // next pass recomputes the text and the click command.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several changes close together
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // itemViewModel is the one variable id handled here. Any other id returns false so the
        // caller can tell the value was ignored, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (com.evsavik.BR.itemViewModel == variableId) {
            setItemViewModel((com.evsavik.ui.mine.offlinecard.OfflineCardListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.evsavik.ui.mine.offlinecard.OfflineCardListItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new view model refreshes the text and rewires the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the card ObservableField registered by updateRegistration(0,
                // ...) in executeBindings. A change there sets flag 0x1, which is in mask 0x7 but
                // not 0x6, so only the text is refreshed.
                return onChangeItemViewModelCardListItem((androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.Card>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelCardListItem(androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.Card> ItemViewModelCardListItem, int fieldId) {
        // A change counts only when it covers the whole field (BR._all). Other field ids return
        // false and schedule no rebind.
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets new bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCardTypeNameJavaLangStringCardCode = null;
        java.lang.String javaLangStringCardTypeName = null;
        androidx.databinding.ObservableField<com.evsavik.model.network.domain.response.customercard.Card> cardListItem = null;
        com.evsavik.ui.mine.offlinecard.OfflineCardListItemViewModel itemViewModel = mItemViewModel;
        java.lang.String javaLangStringCardCode = null;
        com.evsavik.model.network.domain.response.customercard.Card cardListItemGet = null;
        kotlin.jvm.functions.Function0 itemViewModelOnItemClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each read below is guarded in turn, so a null view model or null card leaves
                // every later value null rather than throwing.
                if (itemViewModel != null) {
                    // read itemViewModel.cardListItem
                    cardListItem = itemViewModel.getCardListItem();
                }
                // Registering again on every pass moves the listener to whichever card field the
                // current view model holds. Passing null drops the previous registration.
                updateRegistration(0, cardListItem);


                if (cardListItem != null) {
                    // read itemViewModel.cardListItem.get()
                    cardListItemGet = cardListItem.get();
                }


                // With a null card both strings stay null, and the string concatenation below
                // gives "null:null". A card with type name "Gold" and code "A1" gives "Gold:A1".
                if (cardListItemGet != null) {
                    // read itemViewModel.cardListItem.get().cardTypeName
                    javaLangStringCardTypeName = cardListItemGet.getCardTypeName();
                    // read itemViewModel.cardListItem.get().cardCode
                    javaLangStringCardCode = cardListItemGet.getCardCode();
                }


                // read itemViewModel.cardListItem.get().cardTypeName + ":"
                javaLangStringCardTypeNameJavaLangStringCardCode = javaLangStringCardTypeName + ":";


                // read (itemViewModel.cardListItem.get().cardTypeName + ":") + (itemViewModel.cardListItem.get().cardCode)
                javaLangStringCardTypeNameJavaLangStringCardCode = javaLangStringCardTypeNameJavaLangStringCardCode + javaLangStringCardCode;
            // The click command is read only when flag 0x2 or 0x4 is set. A change to the card
            // field alone (0x1) does not touch the listener.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (itemViewModel != null) {
                        // read itemViewModel.onItemClickCommand
                        itemViewModelOnItemClickCommand = itemViewModel.getOnItemClickCommand();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardInfoTv, javaLangStringCardTypeNameJavaLangStringCardCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model passes a null command to the adapter unchanged.
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.mboundView0, itemViewModelOnItemClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.cardListItem
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
