/*
 * Concrete binding for item_common_good_linear. It maps view ids to slots in an array, casts each
 * slot into the matching field of GoodItemBinding1, and keeps a dirty-flag word that records
 * whether a rebind is pending. The layout has no variables and no observed fields. So setVariable
 * stores nothing, onFieldChange never reports a change, and executeBindings only clears the flag.
 * The constructor ends with invalidateAll, which marks the binding dirty and schedules one rebind.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class GoodItemBinding1Impl extends GoodItemBinding1 {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings while it walks the view tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is taken by the tagged root container. That is
        // why the array size passed below is 25, covering slots 0 through 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_common_good, 1);
        sViewsWithIds.put(R.id.iv_commom_good_promotion_sign, 2);
        sViewsWithIds.put(R.id.tv_common_good_group, 3);
        sViewsWithIds.put(R.id.ll_nation, 4);
        sViewsWithIds.put(R.id.iv_nation, 5);
        sViewsWithIds.put(R.id.tv_nation, 6);
        sViewsWithIds.put(R.id.iv_good_type, 7);
        sViewsWithIds.put(R.id.tv_common_good_name, 8);
        sViewsWithIds.put(R.id.ll_common_good_price, 9);
        sViewsWithIds.put(R.id.tv_common_good_price, 10);
        sViewsWithIds.put(R.id.tv_common_good_adjust_price, 11);
        sViewsWithIds.put(R.id.iv_temai, 12);
        sViewsWithIds.put(R.id.ll_common_good_promotions_rate, 13);
        sViewsWithIds.put(R.id.ll_common_good_promotions, 14);
        sViewsWithIds.put(R.id.ll_common_promotion1, 15);
        sViewsWithIds.put(R.id.tv_common_quan_promotion1, 16);
        sViewsWithIds.put(R.id.tv_common_good_promotion1, 17);
        sViewsWithIds.put(R.id.ll_common_promotion2, 18);
        sViewsWithIds.put(R.id.tv_common_quan_promotion2, 19);
        sViewsWithIds.put(R.id.tv_common_good_promotion2, 20);
        sViewsWithIds.put(R.id.tv_common_good_goodsRate, 21);
        sViewsWithIds.put(R.id.tv_common_good_storename, 22);
        sViewsWithIds.put(R.id.tv_vr, 23);
        sViewsWithIds.put(R.id.clickview, 24);
    }

    /**
     * mapBindings walks the tree under root once and fills a 25-slot array, using the id table for
     * ordinary views; the private constructor then unpacks that array.
     */
    public GoodItemBinding1Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks slots in the order the parent constructor declares its parameters. For example, slot
     * 24, the clickview id, becomes the clickview field, and slot 1 becomes the ShapeableImageView
     * ivCommonGood. Adding a view to the layout means a new id entry, a larger array size and a
     * new cast here in the matching position.
     */
    private GoodItemBinding1Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag mapBindings used to recognise the root container, so that tag does not
        // stay on the view after binding.
        this.clGood.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass is scheduled after
        // construction.
        invalidateAll();
    }

    /**
     * Only bit 0 is used because there are no variables to track separately; any nonzero value
     * means work is pending. The lock keeps this write from racing with executeBindings clearing
     * the word. requestRebind is called after the lock is released, so scheduling runs without
     * holding this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending work is judged from the dirty word alone, because there are no child bindings to
     * ask. The field starts at all ones before the constructor's invalidateAll, so it reads as
     * pending from the start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id even though nothing is stored, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * No observable fields were registered (the local field count is 0), so no change callback
     * ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty word under the lock. There are no expressions to evaluate, so the
     * views keep whatever values callers set through the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
