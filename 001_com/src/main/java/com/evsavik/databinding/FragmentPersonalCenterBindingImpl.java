/*
 * Binds the personal-center layout: the root LoadingLayout, two LinearLayouts found by binding tag
 * and ten id-named views are mapped into a 13-slot array. Nine plain Views, the LoadingLayout and
 * the NestedScrollView are handed to the base class. No observable is registered and no view
 * receives data, so invalidation and the rebind pass only set and clear the dirty flags. The view
 * model is only stored.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are outside this table: 0 is the root and 1 and 2 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.layout_order, 5);
        sViewsWithIds.put(R.id.layout_xiaoshe_order, 6);
        sViewsWithIds.put(R.id.layout_video_order, 7);
        sViewsWithIds.put(R.id.layout_assets, 8);
        sViewsWithIds.put(R.id.layout_activity, 9);
        sViewsWithIds.put(R.id.layout_help, 10);
        sViewsWithIds.put(R.id.layout_recommand, 11);
        sViewsWithIds.put(R.id.rv_content, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 1 and 2 are held here only so their binding tags can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView2;

    public FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 13 covers slot 0 plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. bindings[0] is passed as loading, so the root view is the
        // LoadingLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (ezy.ui.layout.LoadingLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            );
        // Clears the binding tags from the root and from both LinearLayouts once they have been
        // mapped.
        this.loading.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no expression behind it and stands for a full rebind, which
                // keeps hasPendingBindings true until a pass runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the viewModel id; any other id returns false and nothing is
        // stored.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.personalcenter.PersonalCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.evsavik.ui.mine.personalcenter.PersonalCenterViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because there are no local fields that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so the pass just clears the flags and ends the pending
            // state.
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
