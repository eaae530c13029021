package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityDetailGoodBindingImpl extends ActivityDetailGoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_goodDetail, 1);
        sViewsWithIds.put(R.id.ll_goodDetail_good, 2);
        sViewsWithIds.put(R.id.banner_goodDetail, 3);
        sViewsWithIds.put(R.id.iv_good, 4);
        sViewsWithIds.put(R.id.layout_baseinfo, 5);
        sViewsWithIds.put(R.id.layout_purchase, 6);
        sViewsWithIds.put(R.id.layout_promotion_coupon, 7);
        sViewsWithIds.put(R.id.layout_purchaseinfo, 8);
        sViewsWithIds.put(R.id.layout_purchase_recommand, 9);
        sViewsWithIds.put(R.id.layout_purchaserule, 10);
        sViewsWithIds.put(R.id.layout_vip, 11);
        sViewsWithIds.put(R.id.layout_invite, 12);
        sViewsWithIds.put(R.id.layout_gooddetail_delivery_sku, 13);
        sViewsWithIds.put(R.id.ll_goodDetail_comment, 14);
        sViewsWithIds.put(R.id.layout_gooddetail_comment_head, 15);
        sViewsWithIds.put(R.id.layout_gooddetail_comment_content, 16);
        sViewsWithIds.put(R.id.layout_gooddetail_recommand_store, 17);
        sViewsWithIds.put(R.id.ll_goodDetail_recommand, 18);
        sViewsWithIds.put(R.id.layout_gooddetail_recommand_goods, 19);
        sViewsWithIds.put(R.id.ll_goodDetail_detail, 20);
        sViewsWithIds.put(R.id.layout_gooddetail_goodinfo, 21);
        sViewsWithIds.put(R.id.webview, 22);
        sViewsWithIds.put(R.id.titlebar, 23);
        sViewsWithIds.put(R.id.ctl_goodDetail, 24);
        sViewsWithIds.put(R.id.iv_goodDetail_focus, 25);
        sViewsWithIds.put(R.id.tv_goodDetail_reserve, 26);
        sViewsWithIds.put(R.id.layout_gooddetail_bottom, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityDetailGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (com.flyco.tablayout.CommonTabLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (com.tencent.smtt.sdk.WebView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.gooddetail.GoodDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.gooddetail.GoodDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
