/*
 * Binds the store home layout to a StoreHomeViewModel. The model's placeholder text becomes the
 * search bar hint, and its toolbar view model goes to the included toolbar binding. The
 * constructor maps the view tree into 19 slots and hands the typed views to the parent. Four dirty
 * bits track the toolbar binding, the observed placeholder field, the view model and a full
 * invalidation. Setters and change callbacks set bits; executeBindings takes and clears them under
 * the lock and updates only the targets whose masks match. The placeholder ObservableField is
 * watched as local field 1, so a new text value on its own refreshes the hint.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavik.R;

public class ActivityHomeStoreBindingImpl extends ActivityHomeStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots: the root at 0, the app bar at 1, the search bar at 2, the included
        // toolbar binding at 4, and the id-tagged views at 3 and 5 to 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The layout_toolbar include inside the app bar at slot 1 is bound into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.evsavik.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_store_footer, 3);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.srl_home_list, 6);
        sViewsWithIds.put(R.id.rl_layout, 7);
        sViewsWithIds.put(R.id.ll_search, 8);
        // The tab head and tab content lists go to slots 9 and 16.
        sViewsWithIds.put(R.id.rv_tab_head, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.nsv_homePage, 11);
        sViewsWithIds.put(R.id.ll_content, 12);
        sViewsWithIds.put(R.id.ll_tab, 13);
        sViewsWithIds.put(R.id.rv_tab, 14);
        sViewsWithIds.put(R.id.srl, 15);
        sViewsWithIds.put(R.id.rv_tab_content, 16);
        sViewsWithIds.put(R.id.iv_activity_tag, 17);
        sViewsWithIds.put(R.id.iv_goTop, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 for the toolbar binding and 1 for the placeholder
        // observable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (ezy.ui.layout.LoadingLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.evsavik.ui.widgets.SearchTvBar) bindings[2]
            , (com.evsavik.databinding.LayoutToolbarBinding) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.appbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        // Clears the binding tag that mapBindings used to find the search bar.
        this.stvQuery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bit. This does no harm, because 0x8 is inside
                // every mask executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.store.home.StoreHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.store.home.StoreHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist. Any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evsavik.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPlaceholderObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evsavik.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; a change to a single
        // property returns false.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaceholderObservable, int fieldId) {
        // ObservableField reports each set as BR._all, so every new placeholder value lands here
        // and sets 0x2.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsavik.ui.store.home.StoreHomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaceholderObservable = null;
        java.lang.String viewModelPlaceholderObservableGet = null;
        com.evsavik.vm.ToolbarViewModel androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel = null;

        // 0xf is the union of all four bits; the inner masks decide what is read again.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe means placeholder, viewModel or invalidate-all. When only the placeholder
            // changes, the flags are 0x2: 0x2 & 0xe = 0x2, so the text is read again, but 0x2 &
            // 0xc = 0, so the toolbar model is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.placeholderObservable
                        viewModelPlaceholderObservable = viewModel.getPlaceholderObservable();
                    }
                    // Moves the slot 1 listener to whatever field the model now returns, which
                    // drops the old field's listener. Passing null, when the model or its field is
                    // null, just removes the listener.
                    updateRegistration(1, viewModelPlaceholderObservable);


                    if (viewModelPlaceholderObservable != null) {
                        // read ViewModel.placeholderObservable.get()
                        viewModelPlaceholderObservableGet = viewModelPlaceholderObservable.get();
                    }
            }
            // 0xc means viewModel or invalidate-all only, so a change to the placeholder alone
            // never touches the toolbar.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarViewModel
                        androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel = viewModel.getToolbarViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When viewModel is null this passes null to the toolbar.
            this.toolbar.setToolbarViewModel(androidxDatabindingViewDataBindingUpCastToBaseToolbarViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null field gives a null hint.
            this.stvQuery.setTvHint(viewModelPlaceholderObservableGet);
        }
        // The toolbar bit 0x1 has no direct target here; the toolbar's own pending work runs
        // through this call on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag bits: 0x1L toolbar, 0x2L viewModel.placeholderObservable, 0x4L viewModel, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
