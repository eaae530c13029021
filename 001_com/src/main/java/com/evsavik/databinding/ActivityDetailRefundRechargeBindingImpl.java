/*
 * Binds the refund-recharge detail layout to a RechargeRefundDetailViewModel. Its only bound value
 * is that view model's toolbar view model, which is passed on to the included toolbar layout. The
 * constructor maps the inflated tree into a 19-slot array, hands the named views to the parent
 * class, registers the toolbar binding as a child and marks everything dirty. Setters record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits under the object's lock, pushes the toolbar value and runs the child binding.
 */
package com.evsavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evsavik.R;
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundDetailViewModel;

public class ActivityDetailRefundRechargeBindingImpl extends ActivityDetailRefundRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the app bar, holds an include of layout_toolbar, and that include's binding is
        // stored in slot 2 of the 19-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{com.evsavik.R.layout.layout_toolbar});
        // Maps each view id to its slot. Slots 3 to 18 are views with ids, while slots 0, 1 and 2
        // are filled from the root, the app bar and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_time_title, 3);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_time, 4);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_number_title, 5);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_number, 6);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_cancel, 7);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_status, 8);
        sViewsWithIds.put(R.id.ll_rechargeRefundDetail_list, 9);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_userReturn_title, 10);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_principal_title, 11);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_principal, 12);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_gift_title, 13);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_gift, 14);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_storeReturn_title, 15);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_cash_title, 16);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_cash, 17);
        sViewsWithIds.put(R.id.tv_rechargeRefundDetail_reason, 18);
    }

    private final LinearLayout mboundView0;

    private final LayoutToolbarBinding mboundView1;

    /**
     * Bit 0x1 means a new view model and bit 0x2 means a full invalidation. Starting at -1 sets
     * every bit, but the constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityDetailRefundRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array using the two tables above, so the
        // private constructor can cast fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDetailRefundRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views must be passed in the parent constructor's parameter order. The 0 is the local
        // field count, because no observable fields are watched.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                );
        // Clears the tags that inflation left on these views for binding lookup.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is dropped. That
                // does no harm, because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, and the toolbar binding is asked only
            // when they are clear.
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
        // Only BR.viewModel is recognised, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((RechargeRefundDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RechargeRefundDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending invalidation bit, so setting a view model right after
            // construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass marks a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        RechargeRefundDetailViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the toolbar is
        // bound even before any view model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.toolbarViewModel
            com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;
            // A null view model leads to null being passed to the toolbar binding; the step is not
            // skipped.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                    this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
            }
        }
        // Runs the child's pending bindings after its variable is set, so the toolbar shows the
        // new value in the same pass.
        executeBindingsOn(mboundView1);
    }
}
