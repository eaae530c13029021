/*
 * Binds the invite-record layout to an InviteRecordViewModel, from which it reads only the toolbar
 * view model. The constructor maps the view tree into an 11-slot array, passes the eight
 * id-bearing views to the abstract parent, and keeps the root, the app bar and the included
 * toolbar binding. Dirty bits in a long, guarded by synchronized(this), link the calls:
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings then takes and
 * clears them, hands the toolbar view model to the included binding, and runs that binding's
 * pending work.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordInviteBindingImpl extends ActivityRecordInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root, 1 the app bar, 2 the toolbar include, and 3 to 10 the
        // eight id-bearing views; mapBindings is given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot, for example iv_head to 3, and the private
        // constructor reads it back as bindings[3].
        sViewsWithIds.put(com.evsavik.R.id.iv_head, 3);
        sViewsWithIds.put(com.evsavik.R.id.tv_name, 4);
        sViewsWithIds.put(com.evsavik.R.id.tv_coupons, 5);
        sViewsWithIds.put(com.evsavik.R.id.tv_shareNum, 6);
        sViewsWithIds.put(com.evsavik.R.id.tv_couponNum, 7);
        sViewsWithIds.put(com.evsavik.R.id.loading, 8);
        sViewsWithIds.put(com.evsavik.R.id.srl_share_list, 9);
        sViewsWithIds.put(com.evsavik.R.id.rv_share, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView11;

    public ActivityRecordInviteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecordInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order, not slot order; for example slot 7
        // (tv_couponNum) comes before slot 5 (tv_coupons).
        super(bindingComponent, root, 0
            , (com.evsavik.weight.RoundImageView) bindings[3]
            , (ezy.ui.layout.LoadingLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The reference is kept in a field, and the view's tag is cleared once it has been read
        // during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Links the toolbar binding to this one, so any rebind it requests goes through this
        // binding.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with only 0x2, the full-refresh bit; the toolbar
                // binding is also invalidated so its own views refresh.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the toolbar binding still has work pending, even when this binding's
        // bits are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel; an object of the wrong type
        // makes the cast throw.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.share.record.InviteRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.share.record.InviteRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; notifyPropertyChanged tells listeners before the
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar binding as well, so that both observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no field change ever leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and sets them to zero under the lock, so changes made during the pass
        // are kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evsavik.ui.share.record.InviteRecordViewModel viewModel = mViewModel;
        // viewModel.getToolbarViewModel()
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // The mask 0x3 matches either bit: for example a setViewModel after the constructor leaves
        // 0x2 | 0x1 = 0x3, so the toolbar view model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the toolbar view model as null, and that null is what
                // gets pushed.
                if (viewModel != null) {
                    // read viewModel.getToolbarViewModel()
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Always runs, even when no bits were set, so the toolbar's own pending changes are
        // applied in this pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
