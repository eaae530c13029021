/*
 * Binds the login-auto layout: the root NestedScrollView and eighteen views found by id are mapped
 * once into fixed slots and handed to the base class as typed fields. No observable is registered
 * and no view receives data. Invalidation, the dirty flags and the rebind pass therefore only
 * record and clear pending state. The view model passed in is kept in the inherited field and
 * nothing more.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class FragmentLoginAutoBindingImpl extends FragmentLoginAutoBinding  {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the table runs from 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_login_back, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.ll_hunheng, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
        sViewsWithIds.put(R.id.btn_login_login, 6);
        sViewsWithIds.put(R.id.tv_login_title, 7);
        sViewsWithIds.put(R.id.tv_other_login, 8);
        sViewsWithIds.put(R.id.ll_wx_sms, 9);
        sViewsWithIds.put(R.id.ll_wx, 10);
        sViewsWithIds.put(R.id.ll_sms, 11);
        sViewsWithIds.put(R.id.view_check, 12);
        sViewsWithIds.put(R.id.cb_agree, 13);
        sViewsWithIds.put(R.id.ll_protocol, 14);
        sViewsWithIds.put(R.id.tv_protocol, 15);
        sViewsWithIds.put(R.id.ll_yinsi, 16);
        sViewsWithIds.put(R.id.tv_privacy, 17);
        sViewsWithIds.put(R.id.tv_yxs, 18);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLoginAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 19 must cover slot 0 plus slots 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots are reserved. Each cast must match the
        // view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding marker left on the root once it has been mapped.
        this.mboundView0.setTag(null);
        // setRootTag then points the root view back at this binding.
        setRootTag(root);
        // Starts with a full rebind pending, so hasPendingBindings reports true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the flag with no expression behind it and stands
                // for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for the viewModel id. Any other variable is rejected with false and
     * nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.login.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.evsavik.ui.login.login.LoginViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    /**
     * False because, with zero local fields, no observable can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so a pass just clears the flags and
            // hasPendingBindings turns false.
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
