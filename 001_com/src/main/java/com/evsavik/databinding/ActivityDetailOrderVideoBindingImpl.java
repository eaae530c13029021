/*
 * Concrete binding for the order-detail layout that locates its views, owns the included toolbar
 * binding and forwards the toolbar view model into it. Construction walks the inflated tree once
 * through mapBindings, fills the base fields from the resulting array, then calls invalidateAll so
 * the first pass binds everything. Later, setViewModel or invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings clears those bits under the object lock and pushes the
 * toolbar model only when one of them was set. Lifecycle owners and pending-binding checks are
 * passed to the toolbar binding so both act as one unit.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDetailOrderVideoBindingImpl extends ActivityDetailOrderVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 array slots: 0 is the root, 1 the app bar that holds the include, 2 the
        // included toolbar binding, and 3 to 23 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view at index 1 contains an include of layout_toolbar, and that include's binding is
        // stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evsavik.R.id.tv_status, 3);
        sViewsWithIds.put(com.evsavik.R.id.tv_amount, 4);
        sViewsWithIds.put(com.evsavik.R.id.tv_phone, 5);
        sViewsWithIds.put(com.evsavik.R.id.tv_sn, 6);
        sViewsWithIds.put(com.evsavik.R.id.tv_createTime, 7);
        sViewsWithIds.put(com.evsavik.R.id.tv_resoure, 8);
        sViewsWithIds.put(com.evsavik.R.id.ll_selfpick_address, 9);
        sViewsWithIds.put(com.evsavik.R.id.tv_selfpick_address, 10);
        sViewsWithIds.put(com.evsavik.R.id.tv_express, 11);
        sViewsWithIds.put(com.evsavik.R.id.tv_empty, 12);
        sViewsWithIds.put(com.evsavik.R.id.ll_good_detail_infos, 13);
        sViewsWithIds.put(com.evsavik.R.id.ll_doc, 14);
        sViewsWithIds.put(com.evsavik.R.id.iv_doc, 15);
        sViewsWithIds.put(com.evsavik.R.id.ll_remark, 16);
        sViewsWithIds.put(com.evsavik.R.id.tv_remark, 17);
        sViewsWithIds.put(com.evsavik.R.id.tv_isSelf, 18);
        sViewsWithIds.put(com.evsavik.R.id.ll_userInfo, 19);
        sViewsWithIds.put(com.evsavik.R.id.tv_name, 20);
        sViewsWithIds.put(com.evsavik.R.id.tv_address_phone, 21);
        sViewsWithIds.put(com.evsavik.R.id.tv_address, 22);
        sViewsWithIds.put(com.evsavik.R.id.tv_commit, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityDetailOrderVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the array whose indexes the private constructor reads, so it must use
        // the same count and tables as the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDetailOrderVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // reports no change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to recognise this view as bound.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets flag 1, so the first executeBindings passes the toolbar model, which is null until
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them; 0x2 alone already passes the 0x3
                // mask in executeBindings.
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
        // With its own flags clear, the result depends on whether the included toolbar binding
        // still has work queued.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so a caller binding by id can
        // tell that the variable does not belong here. A value of the wrong type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the flag, so the next executeBindings reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps lifecycle-aware observers in the toolbar binding tied to the same owner as this
        // binding.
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
            // Copying and zeroing under the lock means a setViewModel landing after this point
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;
        com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailViewModel viewModel = mViewModel;

        // The mask 0x3 covers both the view-model bit and the invalidate-all bit. After
        // construction dirtyFlags is 0x2, so this passes and sends null when no model is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar binding's pending work now, in this same pass, rather than waiting for
        // its own schedule.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
