/*
 * Ties the coupon purchase record layout to a BuyCouponsRecordViewModel, reading from it only the
 * ToolbarViewModel for the included toolbar. The constructor fills six view slots, registers the
 * toolbar as a child binding and invalidates everything. Setters record dirty bits and request a
 * rebind. executeBindings drains the bits under a lock, updates the toolbar model when either bit
 * is set and always runs the toolbar's pending bindings.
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
 public class ActivityRecordCouponsBuyBindingImpl extends ActivityRecordCouponsBuyBinding  {

 private static final ViewDataBinding.IncludedLayouts sIncludes;
 private static final SparseIntArray sViewsWithIds;
 static {
  // Six slots: 0 is the root and 1 the app bar (passed on as appbar), which contains the toolbar
  // include bound into slot 2. Slots 3 to 5 hold loading, srl and rv from the id map.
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

 private long mDirtyFlags = -1;
 public ActivityRecordCouponsBuyBindingImpl(DataBindingComponent bindingComponent, View root){
  this(bindingComponent,root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
 }
  private ActivityRecordCouponsBuyBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings){
   super(bindingComponent, root, 0
 , (com.google.android.material.appbar.AppBarLayout) bindings[1]
 , (ezy.ui.layout.LoadingLayout) bindings[3]
 , (androidx.recyclerview.widget.RecyclerView) bindings[5]
 , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
 );
  // The superclass constructor has already stored slot 1 in appbar, so its tag is cleared here
  // through the inherited field.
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
      // This is checked under the same lock the setters use, so a bit set by another thread is
      // seen.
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
      setViewModel((com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel) variable);
  }
  else {
  variableSet = false;
    }
    return variableSet;
}

  @Override
  public void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  // Notifies listeners of the viewModel property, then schedules executeBindings. Setting the same
  // model again still sets bit 0x1 and rebinds.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change arriving after this point leaves a fresh bit for
      // the next pass.
      mDirtyFlags = 0;
    }
  com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordViewModel viewModel = mViewModel;
    com.evsavik.vm.ToolbarViewModel toolbarViewModel = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getToolbarViewModel()
        toolbarViewModel = viewModel.getToolbarViewModel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.toolbar.setToolbarViewModel(toolbarViewModel);
    }
    // Runs the toolbar's bindings in this pass whether or not its model changed, since the toolbar
    // may have its own dirty state.
    executeBindingsOn(toolbar);
  }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
       // Returns false for every field, because nothing observable is registered here.
       return false;
  }

}
