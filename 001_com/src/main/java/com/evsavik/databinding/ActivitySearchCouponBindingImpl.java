/*
 * Concrete binding for activity_search_coupon. It maps the inflated tree into slots, passes them
 * to the abstract parent's fields, and forwards lifecycle, invalidation and execution to the
 * included search-head binding. One dirty-flag word is the shared state: invalidateAll and include
 * changes set bits under the object's lock, hasPendingBindings reads it together with the
 * include's state, and executeBindings clears it before running the include. The view model is
 * stored but feeds no expression here, so a rebind only refreshes the include.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.search.coupon.SearchCouponViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ActivitySearchCouponBindingImpl extends ActivitySearchCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots in all. Slots 0 and 1 are the two untagged LinearLayouts, slot 1 hosts
    // the search_head_layout include whose binding lands in slot 2, and slots 3 to 5 come from the
    // id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"search_head_layout"},
        new int[] {2},
        new int[] {R.layout.search_head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.srflayout, 4);
    sViewsWithIds.put(R.id.rv_goodsList, 5);
  }
  @NonNull
  private final LinearLayout boundLayout0;
  @NonNull
  private final LinearLayout boundLayout1;

  public ActivitySearchCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's tree once and fills an array of size 6, indexed by the slot
    // numbers set up in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observable slot, index 0, which onFieldChange treats
    // as the included search-head binding.
    super(bindingComponent, root, 1
      , (SearchHeadLayoutBinding) bindings[2]
      , (LoadingLayout) bindings[3]
      , (RecyclerView) bindings[5]
      , (SmartRefreshLayout) bindings[4]
      );
    // Registers the include as a child of this binding, so its rebind requests are tied to this
    // parent.
    setContainedBinding(this.layoutSearchHead);
    this.boundLayout0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.boundLayout0.setTag(null);
    this.boundLayout1 = (LinearLayout) bindings[1];
    this.boundLayout1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any earlier bits with 0x4, so hasPendingBindings reports true
        // until the next executeBindings.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the include as well, so the following execution pass also has pending work to
    // run there.
    layoutSearchHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, because executeBindings is what runs it.
    if (layoutSearchHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id returns false and leaves state untouched.
    if (com.evsavik.BR.viewModel == variableId) {
      setViewModel((SearchCouponViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchCouponViewModel ViewModel) {
    // Stores the reference only. No dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the include observes with this binding's lifecycle.
    layoutSearchHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearchHead((SearchHeadLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 from the include sets bit 0x1 and reports the change as handled. Any other field id
   * is ignored and returns false.
   */
  private boolean onChangeLayoutSearchHead(SearchHeadLayoutBinding LayoutSearchHead, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the include runs, so a change that arrives during execution
      // sets fresh bits and is kept for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutSearchHead);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
