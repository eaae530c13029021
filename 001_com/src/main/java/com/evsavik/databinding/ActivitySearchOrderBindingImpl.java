/*
 * Concrete binding for activity_search_order, in which every named view is looked up but never
 * written to. The constructor maps the tree into eleven slots and passes them to the parent in its
 * parameter order. invalidateAll, hasPendingBindings and executeBindings all turn on a single
 * dirty-flag word guarded by the object's lock. Because the layout has no expression and no
 * observed field, executeBindings only clears the flags and onFieldChange never reports a change.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.order.list.history.OrderSearchViewModel;
import com.evsavik.ui.widgets.FlowLayout;

public class ActivitySearchOrderBindingImpl extends ActivitySearchOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings needs only the id map.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the untagged root LinearLayout and the ids take slots 1 through 10. The
    // constructor indexes these numbers directly, so renumbering here means changing the casts
    // below to match.
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.rl_back, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.ll_search, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.tv_search, 6);
    sViewsWithIds.put(R.id.cl_history, 7);
    sViewsWithIds.put(R.id.tv_search_history_title, 8);
    sViewsWithIds.put(R.id.iv_search_history_delete, 9);
    sViewsWithIds.put(R.id.fl_search_history, 10);
  }
  @NonNull
  private final LinearLayout boundLayout0;

  public ActivitySearchOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of 11 is one more than the highest slot, 10, so every mapped index fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitySearchOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange can always
    // return false.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[7]
      , (EditText) bindings[5]
      , (FlowLayout) bindings[10]
      , (ImageView) bindings[3]
      , (ImageView) bindings[9]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[1]
      , (RelativeLayout) bindings[2]
      , (TextView) bindings[6]
      , (TextView) bindings[8]
      );
    this.boundLayout0 = (LinearLayout) bindings[0];
    // Removes the binding tag that was used while mapping.
    this.boundLayout0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 makes hasPendingBindings report pending work until executeBindings clears
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.evsavik.BR.viewModel == variableId) {
      setViewModel((OrderSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderSearchViewModel ViewModel) {
    // Only stores the model. With no expression to refresh, no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because no view in this layout takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
