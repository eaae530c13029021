/*
 * Implements the return-refund detail binding. It locates 54 views in the inflated tree, passes
 * them to ActivityDetailReturnRefundBinding as named fields, and keeps the included toolbar layout
 * as a child binding. The only value it actually binds is the RefundReturnDetailViewModel's
 * toolbar view model, which is passed on to that child; the other fields are exposed for code to
 * use directly. Setters and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later uses those bits to update the toolbar's variable and
 * then runs the toolbar binding.
 */
package com.evsavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evsavik.R;
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailViewModel;

public class ActivityDetailReturnRefundBindingImpl extends ActivityDetailReturnRefundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 54 slots: 0 is the root LinearLayout, 1 the app bar holding the include, 2 the
        // included toolbar binding, and 3 to 53 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The include sits inside slot 1, and its binding object is placed in slot 2, which the
        // constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{com.evsavik.R.layout.layout_toolbar});
        // Each entry tells mapBindings which slot receives the view with that id. For example,
        // R.id.arrow_img goes to slot 23, which the constructor passes on as arrowImg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_img, 3);
        sViewsWithIds.put(R.id.order_num_tv, 4);
        sViewsWithIds.put(R.id.return_order_num_tv, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.result_layout, 7);
        sViewsWithIds.put(R.id.return_info_tv, 8);
        sViewsWithIds.put(R.id.return_context_tv, 9);
        sViewsWithIds.put(R.id.coupon_layout, 10);
        sViewsWithIds.put(R.id.goods_title_tv, 11);
        sViewsWithIds.put(R.id.skus_layout, 12);
        sViewsWithIds.put(R.id.ll_express, 13);
        sViewsWithIds.put(R.id.express_company_et, 14);
        sViewsWithIds.put(R.id.tv_express_company, 15);
        sViewsWithIds.put(R.id.express_no_et, 16);
        sViewsWithIds.put(R.id.express_no_tv, 17);
        sViewsWithIds.put(R.id.express_title, 18);
        sViewsWithIds.put(R.id.refund_reason_layout, 19);
        sViewsWithIds.put(R.id.refund_case_item, 20);
        sViewsWithIds.put(R.id.express_tv, 21);
        sViewsWithIds.put(R.id.refund_refund_reason_layout, 22);
        sViewsWithIds.put(R.id.arrow_img, 23);
        sViewsWithIds.put(R.id.remark_layout, 24);
        sViewsWithIds.put(R.id.reason_tv, 25);
        sViewsWithIds.put(R.id.complement_list, 26);
        sViewsWithIds.put(R.id.complement_count, 27);
        sViewsWithIds.put(R.id.ll_support, 28);
        sViewsWithIds.put(R.id.tv_title_tip, 29);
        sViewsWithIds.put(R.id.tv_quhuo_tip, 30);
        sViewsWithIds.put(R.id.ll_quhuo_expNum, 31);
        sViewsWithIds.put(R.id.tv_quhuo_expNum, 32);
        sViewsWithIds.put(R.id.ll_quhuo, 33);
        sViewsWithIds.put(R.id.tv_default, 34);
        sViewsWithIds.put(R.id.tv_quhuo_name, 35);
        sViewsWithIds.put(R.id.tv_select, 36);
        sViewsWithIds.put(R.id.iv_quhuo_more, 37);
        sViewsWithIds.put(R.id.ll_quhuo_address, 38);
        sViewsWithIds.put(R.id.tv_quhuo_address, 39);
        sViewsWithIds.put(R.id.total_money_layout, 40);
        sViewsWithIds.put(R.id.return_amount_tv, 41);
        sViewsWithIds.put(R.id.replenishment_layout, 42);
        sViewsWithIds.put(R.id.replenishment_amount_tv, 43);
        sViewsWithIds.put(R.id.refund_amount_tv, 44);
        sViewsWithIds.put(R.id.pics_layout, 45);
        sViewsWithIds.put(R.id.pics_title, 46);
        sViewsWithIds.put(R.id.img_guide_guideImgFirst, 47);
        sViewsWithIds.put(R.id.img_guide_guideImgSec, 48);
        sViewsWithIds.put(R.id.img_guide_guideImgThird, 49);
        sViewsWithIds.put(R.id.submit_tv, 50);
        sViewsWithIds.put(R.id.bottom_layout, 51);
        sViewsWithIds.put(R.id.contact_layout, 52);
        sViewsWithIds.put(R.id.phone_layout, 53);
    }

    /**
     * The root view, which has no field in the parent class.
     */
    private final LinearLayout mboundView0;

    /**
     * Child binding for the included toolbar. Invalidation, pending checks, the lifecycle owner
     * and binding passes are all forwarded to it.
     */
    private final LayoutToolbarBinding mboundView1;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The initial -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityDetailReturnRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single pass over root fills a 54-element array according to the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityDetailReturnRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table, not the parameter order. For example, the second
        // parameter, arrowImg, takes slot 23, and statusImg takes slot 3.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[44]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[43]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[50]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[29]
                );
        // Clears the binding tags that inflation left on the app bar and the root.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained so it is tied to this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes a toolbar value even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 bit is overwritten.
                // That changes nothing, because executeBindings tests 0x1 and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so its own values are rebound as well.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own pending work is reported first. The result is true if either this
            // binding or the toolbar binding is dirty.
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
        // Returns true only for BR.viewModel. Other ids return false and leave the state
        // unchanged.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((RefundReturnDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RefundReturnDetailViewModel ViewModel) {
        // The value is stored first so that the rebind requested below reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit; for example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the viewModel property has changed.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same lifecycle owner for its LiveData
        // observation.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a bit set by a concurrent setter
            // lands in the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundReturnDetailViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the toolbar
        // view model is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.toolbarViewModel
            com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;
            // A null view model gives null, which is still passed to the toolbar binding.
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                    this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
            }
        }
        // Runs the toolbar's own pending bindings in this same pass, after its variable has been
        // updated.
        executeBindingsOn(mboundView1);
    }
}
