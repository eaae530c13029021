/*
 * Connects the activity_record layout to a RecordViewModel, using the model only to give the
 * included toolbar its ToolbarViewModel. Construction maps eight view slots, hooks the toolbar
 * binding in as a child and marks all state dirty. Later, setViewModel and invalidateAll set dirty
 * bits and ask for a rebind. executeBindings clears those bits, feeds the toolbar and then runs
 * the toolbar's own bindings.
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
 public class ActivityRecordBindingImpl extends ActivityRecordBinding  {

 private static final ViewDataBinding.IncludedLayouts sIncludes;
 private static final SparseIntArray sViewsWithIds;
 static {
  // Eight slots: 0 is the root and 1 the app bar holding the included toolbar, whose binding sits
  // in slot 4. Slot 2 is the inner layout, and 3, 5, 6 and 7 come from the id map.
  sIncludes = new ViewDataBinding.IncludedLayouts(8);
 sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
       new int[] { 4 },
       new int[] { R.layout.layout_toolbar});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.layout_integral_detail, 3);
  sViewsWithIds.put(R.id.loading, 5);
  sViewsWithIds.put(R.id.srl, 6);
  sViewsWithIds.put(R.id.rv_records, 7);
}

 // views
  private final android.widget.LinearLayout rootLayout;
  private final com.google.android.material.appbar.AppBarLayout appBar;
  private final com.evsavik.databinding.LayoutToolbarBinding toolbar;
  private final android.widget.LinearLayout innerLayout;

 private long mDirtyFlags = -1;
 public ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root){
  this(bindingComponent,root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
 }
  private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings){
   super(bindingComponent, root, 0
 , (android.view.View) bindings[3]
 , (ezy.ui.layout.LoadingLayout) bindings[5]
 , (androidx.recyclerview.widget.RecyclerView) bindings[7]
 , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
 );
   rootLayout = (android.widget.LinearLayout) bindings[0];
   rootLayout.setTag(null);
   appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
   appBar.setTag(null);
   toolbar = (com.evsavik.databinding.LayoutToolbarBinding) bindings[4];
   setContainedBinding(this.toolbar);
  innerLayout = (android.widget.LinearLayout) bindings[2];
  innerLayout.setTag(null);
 setRootTag(root);
 // Called last, after every field is assigned, because it touches the toolbar binding and
 // schedules the first bind.
 invalidateAll();
 }

@Override
public void invalidateAll() {
  synchronized(this) {
        // This overwrites rather than ORs the flags. Since 0x2 alone still passes the 0x3 mask in
        // executeBindings, a full refresh re-pushes the toolbar model.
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
      setViewModel((com.evsavik.ui.mine.offlinecard.record.RecordViewModel) variable);
  }
  else {
  variableSet = false;
    }
    return variableSet;
}

  @Override
  public void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.record.RecordViewModel ViewModel) {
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
  // Forwarded so the included toolbar observes LiveData with the same owner as this binding.
  this.toolbar.setLifecycleOwner(lifecycleOwner);
}

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  com.evsavik.ui.mine.offlinecard.record.RecordViewModel viewModel = mViewModel;
    com.evsavik.vm.ToolbarViewModel toolbarViewModel = null;

    // Either bit is enough. With flags 0x1 after a later setViewModel, the toolbar still updates,
    // and a null model leaves the toolbar with a null ToolbarViewModel.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getToolbarViewModel()
        toolbarViewModel = viewModel.getToolbarViewModel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.toolbar.setToolbarViewModel(toolbarViewModel);
    }
    // Runs after setToolbarViewModel so the toolbar binds the model it was just given in the same
    // pass.
    executeBindingsOn(toolbar);
  }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
       return false;
  }

}
