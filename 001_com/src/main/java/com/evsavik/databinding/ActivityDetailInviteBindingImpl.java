/*
 * Implements the invite-detail binding. The constructor maps the inflated tree into a 15-slot
 * array, hands the named views to the parent and keeps the included toolbar as a nested binding.
 * Pending work is a bit mask in mDirtyFlags: setViewModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears that mask under the instance lock, reads the toolbar view model
 * from the current view model, pushes it into the toolbar binding and then runs that binding's own
 * pending work.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evsavik.R;

public class ActivityDetailInviteBindingImpl extends ActivityDetailInviteBinding {

    /**
     * Records that slot 1, the AppBarLayout, holds one layout_toolbar include whose binding is
     * stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Maps view ids to their slots in the bindings array. For example, R.id.iv_coupon maps to
        // slot 5, which the constructor then casts to an ImageView for ivCoupon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.ll_coupon, 4);
        sViewsWithIds.put(R.id.iv_coupon, 5);
        sViewsWithIds.put(R.id.ll_coupons, 6);
        sViewsWithIds.put(R.id.ll_desc, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.ll_store, 10);
        sViewsWithIds.put(R.id.iv_store, 11);
        sViewsWithIds.put(R.id.ll_goodTop, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.tv_share, 14);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Nested binding for the included toolbar. Every invalidate, pending check, lifecycle owner
     * and binding pass here is forwarded to it.
     */
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView11;

    public ActivityDetailInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 15 entries, indexed as the two
        // static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDetailInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed here, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs last so that the first binding pass pushes a toolbar view model into the child, or
        // null if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1. This is harmless, because executeBindings
                // tests both bits with the same 0x3 mask and does the same work for either.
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
        // Pending work in the included toolbar also counts, so a caller waiting for false also
        // waits for the child.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A viewModel value of the wrong type
        // throws ClassCastException in the cast.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.share.detail.InviteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.share.detail.InviteDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the flag is set here. The push to the toolbar waits for executeBindings, which
            // requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar binding observes with the same lifecycle owner as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.ui.share.detail.InviteDetailViewModel viewModel = mViewModel;
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, the toolbar view model stays null and the toolbar
                // binding is given null.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar binding's pending work now, after it has received the new toolbar view
        // model.
        executeBindingsOn(mboundView11);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
