/*
 * Finds the views of activity_list_comment by slot index, hands them to the base constructor, and
 * keeps the included toolbar layout as a child binding. A two-bit dirty mask, guarded by this
 * object's monitor, records what must be rebound. setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the mask. It then pushes the view
 * model's toolbar model into the include and runs the include's own bindings. No other view
 * receives data; the rest are only exposed as fields.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityListCommentBindingImpl extends ActivityListCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is the AppBarLayout that holds the include, 2
        // is the toolbar binding, and 3 to 8 are the id views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 contains one include of layout_toolbar, and its binding object is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to its slot so mapBindings can place views that carry no binding
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_commentlist_rate, 3);
        sViewsWithIds.put(R.id.ratingbar_commentlist, 4);
        sViewsWithIds.put(R.id.tv_commentlist_result, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView1;

    public ActivityListCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. The casts read slots in
        // constructor parameter order, not in index order; for example, llCommentlistRate takes
        // slot 3 and loading takes slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (ezy.ui.layout.LoadingLayout) bindings[6]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags left on the appbar and root views after they have been located.
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // The mask becomes 0x2, so the first executeBindings pushes a toolbar model even if
        // setViewModel is never called; that model is null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than OR-ing into it. A pending 0x1 is dropped, but
                // 0x2 passes the same 0x3 test, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        // Forwarded so that every expression in the include is recomputed as well.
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
        // Work pending in the include counts as pending here, because executeBindings runs it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. An object that is not
        // a CommentListViewModel makes the cast throw ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.order.comment.CommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.order.comment.CommentListViewModel ViewModel) {
        // The reference is stored before the flag is set, so a pass triggered by the flag reads
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the @Bindable viewModel property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A setter that runs during the pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evsavik.ui.order.comment.CommentListViewModel viewModel = mViewModel;
        // viewModel.toolbarViewModel
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // The 0x3 mask covers both bits. For example, after setViewModel alone the mask is 0x1,
        // and 0x1 & 0x3 = 0x1, so the toolbar model is read. A null view model leaves that model
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the include's pending bindings in this pass, whether or not this binding had dirty
        // bits.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
