/*
 * Binds the exchange-record layout to an ExchangeRecordViewModel, from which it reads only the
 * toolbar view model. The constructor maps the view tree into an array, hands the four id-bearing
 * views to the abstract parent, and keeps the root, the app bar and the included toolbar binding.
 * A long of dirty bits, guarded by synchronized(this), records what changed. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears those bits
 * under the same lock, pushes the toolbar view model into the included binding, and then runs that
 * binding's pending work.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordExchangeBindingImpl extends ActivityRecordExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 7 slots: 0 is the root, 1 the app bar, 2 the included toolbar, and 3 to 6
        // the id-bearing views listed below; mapBindings is given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 holds the layout_toolbar include, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evsavik.R.id.tv_record_amount, 3);
        sViewsWithIds.put(com.evsavik.R.id.loading, 4);
        sViewsWithIds.put(com.evsavik.R.id.srl, 5);
        sViewsWithIds.put(com.evsavik.R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.evsavik.databinding.LayoutToolbarBinding mboundView11;

    public ActivityRecordExchangeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecordExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ezy.ui.layout.LoadingLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces them with 0x2 so
        // that the first pass reads whatever view model is current.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, while setViewModel sets bit 0x1.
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
        // Pending work in the included toolbar counts as well, because its bindings run from this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false; a value of the wrong
        // type makes the cast throw ClassCastException.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setViewModel that arrives during this
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordViewModel viewModel = mViewModel;
        // viewModel.getToolbarViewModel()
        com.evsavik.vm.ToolbarViewModel viewModelToolbarViewModel = null;

        // The mask 0x3 covers both a new view model and a full refresh: after the constructor's
        // 0x2, a setViewModel leaves 0x2 | 0x1 = 0x3, and the toolbar is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the toolbar binding receives null.
                if (viewModel != null) {
                    // read viewModel.getToolbarViewModel()
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the included toolbar binding's pending bindings within this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
