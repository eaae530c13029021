/*
 * Binds the recharge voucher detail screen's layout: a LinearLayout root, an appbar holding an
 * included toolbar layout, and 22 more views found by id. The constructor walks the inflated tree
 * into a 25-slot array, passes the located views to the superclass, and links the toolbar binding
 * as a child. It then requests a first rebind. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later clears those bits, reads the toolbar
 * view model from the screen's view model and passes it to the toolbar binding. mDirtyFlags is
 * read and written only inside synchronized(this).
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityDetailRechargeBindingImpl extends ActivityDetailRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the total slot count, which must equal the 25 passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1, the appbar, contains an include of layout_toolbar whose binding is
        // stored in slot 2, which is why the constructor casts bindings[2] to
        // LayoutToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // they are the root and the appbar, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_rechargeTicketDetail_activitiesTip, 3);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_activitiesTip, 4);
        sViewsWithIds.put(R.id.cl_rechargeTicketDetail_useable, 5);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_storeName, 6);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_expired, 7);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_recharge, 8);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_useablePrincipalTitle, 9);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_useablePrincipal, 10);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_use_principal, 11);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_useableGiftTitle, 12);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_useableGift, 13);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_use_gift, 14);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_switch, 15);
        sViewsWithIds.put(R.id.ll_rechargeTicketDetail_disable, 16);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_unavailable_principal, 17);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_unavailable_gift, 18);
        sViewsWithIds.put(R.id.img_rechargeTicketDetail_switch, 19);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_tip, 20);
        sViewsWithIds.put(R.id.tv_rechargeTicketDetail_customerService, 21);
        sViewsWithIds.put(R.id.loading, 22);
        sViewsWithIds.put(R.id.srl, 23);
        sViewsWithIds.put(R.id.rv_rechargeTicketDetail_list, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityDetailRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array from the two static tables, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDetailRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields: this screen watches no observable, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (ezy.ui.layout.LoadingLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // The appbar and the root carry tags from the layout; once they are held in fields, their
        // tags are reset to null.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding; executeBindings later flushes
        // it with executeBindingsOn.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings passes the toolbar view model to the toolbar
        // even if no view model was ever set (null is passed then).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending 0x1 is already covered because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included toolbar also counts, so this returns true until both
        // bindings are flushed.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and the object is
        // dropped.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.assets.voucher.recharge.RechargeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.recharge.RechargeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit records only that a change happened; the value is read from mViewModel at
            // execution time, so two calls before one rebind bind only the later view model.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setter that runs after the clear
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.ui.mine.assets.voucher.recharge.RechargeDetailViewModel viewModel = mViewModel;
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // Mask 0x3 joins a view model change (0x1) and a full invalidate (0x2); after construction
        // flags are 0x2, 0x2 & 0x3 = 2, so the toolbar view model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Flushes the toolbar binding after its view model was set above, so it renders the new
        // value in this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
