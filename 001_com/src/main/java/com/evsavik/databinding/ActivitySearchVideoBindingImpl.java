/*
 * Concrete binding for activity_search_video that only locates views and binds no values to them.
 * Its constructor maps the tree into ten slots and passes them to the parent in
 * constructor-parameter order, so each cast must match the slot numbers in the static id map. One
 * dirty-flag word, guarded by the object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. No field is observed, so onFieldChange always
 * returns false.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.mine.assets.voucher.advance.video.search.VideoSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ActivitySearchVideoBindingImpl extends ActivitySearchVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There is no include in this layout, so only the id map is given to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The untagged root LinearLayout takes slot 0 and the ids take slots 1 to 9. The casts in the
    // private constructor rely on exactly these numbers.
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.rl_back, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.ll_search, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.tv_search, 6);
    sViewsWithIds.put(R.id.loading, 7);
    sViewsWithIds.put(R.id.srl_order_list, 8);
    sViewsWithIds.put(R.id.rv_order, 9);
  }
  @NonNull
  private final LinearLayout boundLayout0;

  public ActivitySearchVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 10 is one above the largest slot index, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySearchVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 reserves no observable slots.
    super(bindingComponent, root, 0
      , (EditText) bindings[5]
      , (ImageView) bindings[3]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[1]
      , (LoadingLayout) bindings[7]
      , (RelativeLayout) bindings[2]
      , (RecyclerView) bindings[9]
      , (SmartRefreshLayout) bindings[8]
      , (TextView) bindings[6]
      );
    this.boundLayout0 = (LinearLayout) bindings[0];
    // Clears the tag that the mapping step relied on.
    this.boundLayout0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces any earlier bits, so hasPendingBindings stays true until the next
        // executeBindings.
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
      // Only BR.viewModel is handled. For any other id the method returns false and stores
      // nothing.
      setViewModel((VideoSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VideoSearchViewModel ViewModel) {
    // Stores the model without marking anything dirty, since no view here reads from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing else runs here, because no view in the layout receives a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
