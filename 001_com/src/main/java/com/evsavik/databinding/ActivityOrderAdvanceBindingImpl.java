/*
 * Maps the inflated activity_order_advance tree into fifteen slots and keeps the app bar and an
 * included toolbar binding private. It feeds the view model's toolbar view model into that
 * toolbar. setViewModel ORs 0x1 into mDirtyFlags and invalidateAll sets 0x2, both under the object
 * lock; either one, followed by a rebind request, leads to executeBindings. That pass snapshots
 * and clears the flags before reading the view model. The included binding receives the same
 * lifecycle owner, is counted by hasPendingBindings, and is executed at the end of every pass.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityOrderAdvanceBindingImpl extends ActivityOrderAdvanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the app bar holding the include, 2 the toolbar binding, and 3
        // through 14 the twelve views matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Places the toolbar include inside the view at index 1 and stores its binding at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_deptName, 4);
        sViewsWithIds.put(R.id.tv_payFor, 5);
        sViewsWithIds.put(R.id.ll_bySelf, 6);
        sViewsWithIds.put(R.id.cb_bySelf, 7);
        sViewsWithIds.put(R.id.ll_express, 8);
        sViewsWithIds.put(R.id.cb_express, 9);
        sViewsWithIds.put(R.id.ll_address, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_address_detail, 12);
        sViewsWithIds.put(R.id.et_remark, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView11;

    public ActivityOrderAdvanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderAdvanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-matched views are passed in the base constructor's parameter order, not index
        // order. For example, cbBySelf comes from slot 7 and tvAmount from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app bar is kept in a private field here instead of a public one.
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        // Clearing the tags on slots 0 and 1 removes the markers used while mapping the tree.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        // Attaches this binding to the root view so a later bind on that view returns it.
        setRootTag(root);
        // Schedules the first pass with flag 0x2, so the toolbar gets its value even without a
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 rather than ORing. A pending 0x1 is lost, but the
                // 0x3 mask still covers the pass.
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a wrong object type throws
        // ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. Set right after construction, the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner so its lifecycle-aware data is
        // observed consistently.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked locally, so field changes never mark anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass sets bits for
        // the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.vm.ToolbarViewModel viewModelToolbar = null;
        com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderViewModel viewModel = mViewModel;

        // Reads the toolbar view model when 0x1 or 0x2 is set. A null view model leaves
        // viewModelToolbar null, and the toolbar is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbar = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setToolbarViewModel(viewModelToolbar);
        }
        // Always executes the toolbar binding's pending work, even when none of this binding's
        // bits were set.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
