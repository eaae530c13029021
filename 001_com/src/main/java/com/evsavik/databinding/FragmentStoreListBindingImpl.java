/*
 * Binds a store-list screen to a StoreListViewModel: a LoadingLayout root, an app bar holding an
 * included toolbar binding, and a RecyclerView whose adapter is built from the view model's item
 * binding and observable item list. Setting the view model, invalidating, or a change to the
 * observed list sets dirty bits and schedules a rebind. The later executeBindings takes a snapshot
 * of those bits, clears them, reads the view model and updates only the parts whose bits are set.
 * The included toolbar binding is invalidated, checked for pending work, rebound and given the
 * lifecycle owner together with this binding.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavik.R;
import com.evsavik.ui.store.StoreListItemViewModel;
import com.evsavik.ui.store.StoreListViewModel;
import com.evsavik.vm.ToolbarViewModel;

import ezy.ui.layout.LoadingLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentStoreListBindingImpl extends FragmentStoreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the included layout_toolbar sits inside the view in slot 1 (the app
        // bar), and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        // Null because every slot is found through layout tags or the include, not by view id.
        sViewsWithIds = null;
    }

    @NonNull
    private final LayoutToolbarBinding layoutToolbarBinding;
    @NonNull
    private final AppBarLayout appBarLayout;
    // 0x1: viewModel.items changed, 0x2: viewModel changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentStoreListBindingImpl(DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array by slot index, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private FragmentStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable tracked here, viewModel.items; slot
        // 0 is the root LoadingLayout and slot 2 the RecyclerView.
        super(bindingComponent, root, 1, (LoadingLayout) bindings[0],
                (RecyclerView) bindings[2]);
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.loading.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.layoutToolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Registering the toolbar binding as contained ties it to this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.layoutToolbarBinding);
        this.rvStoreList.setTag(null);
        setRootTag(root);
        // Starts with bits pending, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bits, because 0x4 alone reaches both branches in
            // executeBindings: 0x4 & 0x6 and 0x4 & 0x7 are both nonzero.
            mDirtyFlags = 4L;
        }
        // The child is invalidated as well, otherwise the toolbar's own values would stay stale
        // while this binding rebinds.
        layoutToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding.
        if (layoutToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, telling callers that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((StoreListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read both the toolbar view model and the
            // list inputs.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's own viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes lifecycle-aware data with the same owner.
        layoutToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the items list registered in executeBindings; any other id is
                // ignored and reports no change.
                return onChangeViewModelItems((ObservableArrayList<StoreListItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList<StoreListItemViewModel> ViewModelItems, int fieldId) {
        // Only a whole-list notification (BR._all) marks the list dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == com.evsavik.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset inside the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<StoreListItemViewModel> javaLangObjectNullViewModelItems = null;
        StoreListViewModel viewModel = mViewModel;
        ItemBinding<StoreListItemViewModel> viewModelItemBinding = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x7 means that the list, the view model or everything changed; in each case the item
        // binding and the list are re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                // The toolbar view model is re-read only when the view model changed or everything
                // was invalidated. For example, a list-only change (0x1) gives 0x1 & 0x6 = 0 and
                // skips this step.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                    }
                }
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    javaLangObjectNullViewModelItems = viewModel.getItems();
                }
                // Moves the list listener to the current list, or drops it when the view model or
                // its list is null, so later list changes reach onFieldChange.
                updateRegistration(0, javaLangObjectNullViewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes null through when the view model is null.
            this.layoutToolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With dirtyFlags 0x1, this adapter call is the only view update; it uses the freshly
            // read item binding and list, and the trailing nulls supply no further adapter
            // options.
            BindingRecyclerViewAdapters.setAdapter(this.rvStoreList, viewModelItemBinding, javaLangObjectNullViewModelItems, null, null, null);
        }
        // Runs the included toolbar's pending bindings in the same pass, after its view model has
        // been set above.
        executeBindingsOn(layoutToolbarBinding);
    }
}
