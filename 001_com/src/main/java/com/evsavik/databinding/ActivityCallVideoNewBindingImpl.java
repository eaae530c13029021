/*
 * Wires the video call layout to its binding without any data expressions. Construction walks the
 * inflated tree once and fills a 31-slot array, with the root RelativeLayout at slot 0 and thirty
 * views found by id at slots 1 to 30, then hands them to the parent constructor. The dirty mask
 * and rebind cycle are kept for the base class's scheduling. A rebind, though, only clears the
 * mask and never touches a view, and setting the view model just stores it.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityCallVideoNewBindingImpl extends ActivityCallVideoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so only the id map is resolved; each id maps to a distinct slot below
        // 31, the size passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_container, 1);
        sViewsWithIds.put(R.id.remote_video_view_container, 2);
        sViewsWithIds.put(R.id.tv_call_monitor, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.btn_hangup_call, 7);
        sViewsWithIds.put(R.id.ll_calling, 8);
        sViewsWithIds.put(R.id.iv_calling_header, 9);
        sViewsWithIds.put(R.id.tv_calling_name, 10);
        sViewsWithIds.put(R.id.tv_call_state, 11);
        sViewsWithIds.put(R.id.ll_btns, 12);
        sViewsWithIds.put(R.id.btn_float, 13);
        sViewsWithIds.put(R.id.ll_voice_control, 14);
        sViewsWithIds.put(R.id.iv_mute, 15);
        sViewsWithIds.put(R.id.iv_handsfree, 16);
        sViewsWithIds.put(R.id.iv_chat, 17);
        sViewsWithIds.put(R.id.iv_goods, 18);
        sViewsWithIds.put(R.id.ll_surface_baseline, 19);
        sViewsWithIds.put(R.id.ll_bottom_container, 20);
        sViewsWithIds.put(R.id.ll_coming_call, 21);
        sViewsWithIds.put(R.id.btn_refuse_call, 22);
        sViewsWithIds.put(R.id.btn_answer_call, 23);
        sViewsWithIds.put(R.id.rv_chat, 24);
        sViewsWithIds.put(R.id.tv_order, 25);
        sViewsWithIds.put(R.id.ll_good, 26);
        sViewsWithIds.put(R.id.iv_good, 27);
        sViewsWithIds.put(R.id.tv_good_name, 28);
        sViewsWithIds.put(R.id.tv_cur_price, 29);
        sViewsWithIds.put(R.id.tv_original_price, 30);
    }

    public ActivityCallVideoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCallVideoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view class in the layout; for example slot 13 (btn_float)
        // must be a Button, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (com.evsavik.weight.RoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.evsavik.weight.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            );
        // The root is cleared of the tag mapBindings used to locate it; the other thirty views
        // were found through the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
        // True exactly when the mask is nonzero; with no included bindings there is nothing else
        // to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for any other id, so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.vipvideo.call.NewVideoCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.vipvideo.call.NewVideoCallViewModel ViewModel) {
        // Stores the model without setting a dirty bit, notifying or requesting a rebind;
        // getViewModel simply returns it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count passed up is 0, so there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the mask under the lock is all a rebind does here, and it brings
        // hasPendingBindings back to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
