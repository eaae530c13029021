/*
 * Binds layout activity_refund_advance. mapBindings fills seven slots: the root LinearLayout, an
 * AppBarLayout, the layout_toolbar binding included in it, and four views found by id. Setting the
 * view model sets bit 0x1 and requests a rebind. The bind pass copies and clears the flags under
 * the lock, reads the toolbar model from the page model and pushes it into the included toolbar
 * binding, then runs that child's bindings. Invalidation, pending checks and the lifecycle owner
 * are also forwarded to the toolbar binding.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityRefundAdvanceBindingImpl extends ActivityRefundAdvanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the AppBarLayout; its include places the layout_toolbar binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        // The four id views take slots 3 to 6, which together with slots 0 to 2 makes seven.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_brand, 4);
        sViewsWithIds.put(R.id.et_remark, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because the app bar has no id here; it is found only as the include's parent.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * The toolbar binding is owned by this binding through setContainedBinding, so it is bound as
     * part of this one.
     */
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView11;

    public ActivityRefundAdvanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRefundAdvanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 5 is the
        // EditText, then slots 3, 4 and 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Every bit is dirty at this point, so the first bind pass pushes the current view model,
        // even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but mask 0x3 in executeBindings still fires on it.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work keeps this binding reporting true.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about BR.viewModel before the rebind is scheduled.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding uses the same lifecycle owner, so its LiveData is observed along
        // with this one's.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together, so a bit set during the pass requests
            // another pass.
            mDirtyFlags = 0;
        }
        com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundViewModel viewModel = mViewModel;
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is not 0, so the toolbar
        // model is read again. A null page model leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView11.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings straight after its variable was updated.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
