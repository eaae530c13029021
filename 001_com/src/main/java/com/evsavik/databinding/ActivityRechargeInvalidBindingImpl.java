/*
 * Binds the recharge-invalid screen to an InvalidRechargeViewModel, whose only use here is to hand
 * its toolbar view model to the included toolbar binding. The constructor maps the inflated views,
 * wires in the toolbar and marks everything dirty. setViewModel and invalidateAll set dirty bits
 * and request a rebind. executeBindings then consumes the bits, pushes the toolbar model down and
 * runs the toolbar's own bindings.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evsavik.R;

  @SuppressWarnings("unchecked")
 public class ActivityRechargeInvalidBindingImpl extends ActivityRechargeInvalidBinding  {

 private static final ViewDataBinding.IncludedLayouts sIncludes;
 private static final SparseIntArray sViewsWithIds;
 static {
  // Slot 1 (the app bar) holds the included toolbar layout, whose binding goes in slot 2. Slots 3
  // to 5 come from the id map below, and slot 0 is the root.
  sIncludes = new ViewDataBinding.IncludedLayouts(6);
 sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
       new int[] { 2 },
       new int[] { R.layout.layout_toolbar});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.loading, 3);
  sViewsWithIds.put(R.id.srl, 4);
  sViewsWithIds.put(R.id.rv, 5);
}

 // views
  private final android.widget.LinearLayout rootLayout;
  private final com.evsavik.databinding.LayoutToolbarBinding toolbar;

 /**
  * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 sets every bit
  * until the constructor's invalidateAll replaces it with 0x2.
  */
 private long mDirtyFlags = -1;
 public ActivityRechargeInvalidBindingImpl(DataBindingComponent bindingComponent, View root){
  this(bindingComponent,root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
 }
  private ActivityRechargeInvalidBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings){
   super(bindingComponent, root, 0
 , (com.google.android.material.appbar.AppBarLayout) bindings[1]
 , (ezy.ui.layout.LoadingLayout) bindings[3]
 , (androidx.recyclerview.widget.RecyclerView) bindings[5]
 , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
 );
  appbar.setTag(null);
   rootLayout = (android.widget.LinearLayout) bindings[0];
   rootLayout.setTag(null);
   toolbar = (com.evsavik.databinding.LayoutToolbarBinding) bindings[2];
   setContainedBinding(this.toolbar);
 setRootTag(root);
 invalidateAll();
 }

@Override
public void invalidateAll() {
  synchronized(this) {
        mDirtyFlags = 0x2L;
  }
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
    // 3 is the generated id of the viewModel variable
    if (com.evsavik.BR.viewModel == variableId) {
      setViewModel((com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel) variable);
  }
  else {
  variableSet = false;
    }
    return variableSet;
}

  @Override
  public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(com.evsavik.BR.viewModel);
  super.requestRebind();
}

@Override
public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner)
{
  super.setLifecycleOwner(lifecycleOwner);
  this.toolbar.setLifecycleOwner(lifecycleOwner);
}

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running meanwhile leaves a fresh bit for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel viewModel = mViewModel;
    com.evsavik.vm.ToolbarViewModel toolbarViewModel = null;

    // Mask 0x3 covers both bits. After construction and one setViewModel the flags are 0x2 | 0x1 =
    // 0x3, so the toolbar gets the new model. A null view model sends null to the toolbar.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getToolbarViewModel()
        toolbarViewModel = viewModel.getToolbarViewModel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.toolbar.setToolbarViewModel(toolbarViewModel);
    }
    executeBindingsOn(toolbar);
  }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
       // No observable fields are tracked, since the superclass was given a local field count of
       // 0, so this never asks for a rebind.
       return false;
  }

}
