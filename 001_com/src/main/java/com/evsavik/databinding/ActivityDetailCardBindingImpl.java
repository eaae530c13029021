/*
 * Implements the card-detail binding. A static table assigns view ids to slots, the constructor
 * maps the inflated tree into a 14-slot array, casts those slots into the parent's fields, and
 * attaches the included toolbar binding as a child. mDirtyFlags, guarded by synchronized(this),
 * records a new view model as 0x1 and a full invalidation as 0x2. executeBindings clears them and,
 * if either bit is set, passes the toolbar view model to the child before running the child's own
 * bindings. The lifecycle owner and pending-work checks are also forwarded to the child.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evsavik.R;

public class ActivityDetailCardBindingImpl extends ActivityDetailCardBinding  {

    /**
     * Slot 1, the app bar, holds the layout_toolbar include, whose binding is stored in slot 2.
     * The 14 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 to 13 to the id'd views. Slot 0 is the root, 1 is the app bar and 2 is the
     * toolbar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_layout, 3);
        sViewsWithIds.put(R.id.card_no, 4);
        sViewsWithIds.put(R.id.card_drtail_layout, 5);
        sViewsWithIds.put(R.id.qr_img, 6);
        sViewsWithIds.put(R.id.detail_layout, 7);
        sViewsWithIds.put(R.id.my_coupon_layout, 8);
        sViewsWithIds.put(R.id.integral_layout, 9);
        sViewsWithIds.put(R.id.recharge_layout, 10);
        sViewsWithIds.put(R.id.record_layout, 11);
        sViewsWithIds.put(R.id.parking_layout, 12);
        sViewsWithIds.put(R.id.data_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the toolbar; this class sets its view model and drives its rebinds.
     */
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityDetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 must cover every slot index cast below, which run from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, dataLayout comes from slot 13, the
        // last entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the mapping tags on the app bar and root once those views are held in fields.
        this.appbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Makes the toolbar binding a child, so it rebinds along with this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Starts fully dirty, so the first pass runs even without setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The child's flags are separate, so it needs its own invalidation.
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
        // Reports true when only the toolbar binding has work pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id yields false. A non-CardDetailViewModel value for this id throws
        // ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.offlinecard.carddetail.CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.carddetail.CardDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags of 0 become 0x1, and 0x1 & 0x3 is 0x1, so the next pass pushes
            // the toolbar view model again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        // Only requests a pass; executeBindings runs later.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps lifecycle-aware work in the toolbar tied to this screen.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is zero), so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a change during the pass sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;
        com.evsavik.ui.mine.offlinecard.carddetail.CardDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, null is what the toolbar binding receives.
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's bindings right away, so it reflects the value set just above.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
