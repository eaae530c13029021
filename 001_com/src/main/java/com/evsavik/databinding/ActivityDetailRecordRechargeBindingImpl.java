/*
 * Binds the recharge record detail layout: a LinearLayout root, an appbar with an included
 * toolbar, a RecyclerView fed from the view model's item list, and 11 views found by id. Unlike
 * the voucher screen, it watches one observable, viewModel.items. A change to that list comes in
 * through onFieldChange, sets bit 0x1 and leads to a rebind that hands the list to the
 * RecyclerView again. setViewModel sets bit 0x2 and invalidateAll sets 0x4. executeBindings tests
 * two masks of these bits, so a list change alone refreshes the list but not the toolbar.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityDetailRecordRechargeBindingImpl extends ActivityDetailRecordRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: root 0, appbar 1, RecyclerView 2, toolbar binding 3, and ids 4 to 14; the
        // count must match the 15 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits in the appbar (slot 1) and its binding goes to slot 3; slot 2 is the
        // RecyclerView, which has no id entry, like the root and the appbar.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_storeName, 4);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_date, 5);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_apply, 6);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_principal_title, 7);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_principal, 8);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_gift_title, 9);
        sViewsWithIds.put(R.id.tv_recharge_record_gift, 10);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_total_title, 11);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_total, 12);
        sViewsWithIds.put(R.id.tv_rechargeRecordDetail_deadline, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityDetailRecordRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDetailRecordRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings fills with
        // viewModel.items and onFieldChange matches as case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ezy.ui.layout.LoadingLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        // The RecyclerView's tag is reset too, since it was located by tag rather than by id.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings (0x4 & 0x7 = 4, 0x4 & 0x6 = 4),
                // so a full invalidate refreshes the list and the toolbar.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes both masks, since a new view model may bring a new list, item
            // binding and toolbar view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel> ViewModelItems, int fieldId) {
        // Only the _all notification marks the list dirty; any other field id returns false and
        // leaves the flags alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel> viewModelItemBinding = null;
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x7 includes the list bit; e.g. a list change leaves flags at 0x1, 0x1 & 0x7 = 1,
        // so items and item binding are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Moves the slot-0 listener to the list just read; when the view model is null the
                // list is null and the listener is removed.
                updateRegistration(0, viewModelItems);
        }
        // Mask 0x6 leaves out the list bit: 0x1 & 0x6 = 0, so a list change alone skips the
        // toolbar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null for the adapter, item ids and view-holder factory; with a null view
            // model the items and item binding are null as well.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Flushes the toolbar binding last, after any new toolbar view model was set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
