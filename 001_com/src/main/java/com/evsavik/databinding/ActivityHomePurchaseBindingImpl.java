/*
 * Binds the home purchase layout to a PurchaseHomeViewModel and passes that model's toolbar view
 * model to the included toolbar binding. The constructor maps the view tree into a 12-slot array,
 * hands the typed views to the parent and marks everything dirty. setViewModel or setVariable sets
 * a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, pushes the toolbar model when bit 0x1 or 0x2 is set, and runs the toolbar binding's own
 * pending work.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavik.R;

public class ActivityHomePurchaseBindingImpl extends ActivityHomePurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 12 covers the root at slot 0, the app bar at 1, the included toolbar
        // binding at 2 and the nine id-tagged views at 3 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The layout_toolbar include inside the view at slot 1 is bound into slot 2, so slot 2
        // holds a LayoutToolbarBinding rather than a View.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.ll_mine_order, 5);
        sViewsWithIds.put(R.id.rl_pending_payment, 6);
        sViewsWithIds.put(R.id.rl_group, 7);
        sViewsWithIds.put(R.id.rl_delivered, 8);
        sViewsWithIds.put(R.id.rl_receipt, 9);
        sViewsWithIds.put(R.id.rl_evaluation, 10);
        sViewsWithIds.put(R.id.rl_service, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityHomePurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed. The casts follow the parent
        // constructor's parameter order, not slot order, so for example bindings[8] is passed
        // before bindings[10].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evsavik.weight.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Runs only after every view is assigned, so the first rebind sees a non-null mboundView1.
        // It replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. This does no harm, because
                // 0x2 falls inside the same 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately or its
        // views would keep their old values.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel ViewModel) {
        // Null is allowed; the next executeBindings then passes null to the toolbar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Always false, since the constructor registers no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel viewModel = mViewModel;
        com.evsavik.vm.ToolbarViewModel androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel = null;

        // 0x3 covers the viewModel bit and the invalidate-all bit. After setViewModel the flags
        // are 0x1, and 0x1 & 0x3 = 0x1, so the toolbar model is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.toolbarViewModel
                    androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setToolbarViewModel(androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel);
        }
        // Runs on every pass, so the toolbar applies its own pending changes even when neither bit
        // here was set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag bits: 0x1L viewModel, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
