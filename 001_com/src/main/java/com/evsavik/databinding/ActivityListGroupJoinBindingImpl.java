/*
 * Builds the group-join screen's binding by collecting its views into a 15-slot array, passing
 * them to the base constructor, and keeping the layout_toolbar include as a child binding.
 * setViewModel and invalidateAll mark bits in a dirty mask under this object's lock and request a
 * rebind. executeBindings later swaps the mask to zero, reads the toolbar model from the view
 * model, passes it to the include and runs the include's bindings. The other twelve id views
 * receive no data here; they are only handed to the base class as fields.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityListGroupJoinBindingImpl extends ActivityListGroupJoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root LinearLayout, 1 is the AppBarLayout that hosts the include,
        // 2 is the toolbar binding, and 3 to 14 are the id views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the view in slot 1 includes layout_toolbar, whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Ids are mapped to slots so mapBindings can store views that have no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_good, 3);
        sViewsWithIds.put(R.id.tv_purchaseCompleteNum, 4);
        sViewsWithIds.put(R.id.tv_goodname, 5);
        sViewsWithIds.put(R.id.tv_specifications, 6);
        sViewsWithIds.put(R.id.tv_curPrice, 7);
        sViewsWithIds.put(R.id.tv_originalPrice, 8);
        sViewsWithIds.put(R.id.tv_sold, 9);
        sViewsWithIds.put(R.id.sv_group, 10);
        sViewsWithIds.put(R.id.srl, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.ll_empty, 13);
        sViewsWithIds.put(R.id.tv_create_group, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityListGroupJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityListGroupJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // llEmpty receives slot 13, tvCreateGroup slot 14, and tvCurPrice slot 7, so a new view
        // has to be added in both places consistently.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tags from the appbar and root once they have been located.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first binding pass sets the toolbar model even if no view
        // model was ever given; it passes null then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is discarded, which is harmless because 0x2
                // alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so all of its expressions are recomputed on the next
        // pass.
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
        // Reports pending work in the toolbar include as well, since this binding's pass executes
        // it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false and stores nothing. An argument of the wrong
        // class makes the cast throw ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListViewModel ViewModel) {
        // The field is written before the flag, so a pass started by that flag sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for the @Bindable viewModel property, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner, so any observation it does follows this
        // binding's lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports that no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared atomically, so a setViewModel call during this pass
            // marks a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListViewModel viewModel = mViewModel;
        // viewModel.toolbarViewModel
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // Either bit triggers the read. For example, after invalidateAll the mask is 0x2, and 0x2
        // & 0x3 = 0x2, so the toolbar model is read again. A null viewModel sends null on to the
        // include.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // The include's own pending bindings run on every pass, even when this binding had nothing
        // dirty.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
