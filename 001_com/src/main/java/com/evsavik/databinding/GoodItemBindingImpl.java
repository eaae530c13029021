/*
 * Concrete binding for item_common_good. It resolves each id listed in its table to a slot in an
 * array and casts the slots into the fields declared by GoodItemBinding. It tracks pending work in
 * a single dirty-flag word. Because the layout has no variables or observed fields, the binding
 * cycle changes no views: invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it. View contents are therefore set by callers through the public fields.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class GoodItemBindingImpl extends GoodItemBinding {

    /**
     * Null, as item_common_good includes no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup table that mapBindings uses to place each view with an id into its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering begins at 1 because slot 0 holds the tagged root container. The highest slot
        // is 24, which matches the array size of 25 passed to mapBindings.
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
     * Builds the slot array in one pass over the view tree under root, then hands it to the
     * private constructor.
     */
    public GoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot and passes it to the parameter at the same position in
     * GoodItemBinding's constructor. For example, slot 0 becomes clGood, slot 2 becomes
     * ivCommomGoodPromotionSign and slot 23 becomes tvVr. A layout change needs the id table, the
     * array size and this list updated together.
     */
    private GoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the marker tag from the root container once mapBindings has found it, so the tag
        // does not stay on the view.
        this.clGood.setTag(null);
        // Attaches this binding to the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first binding pass by marking the binding dirty.
        invalidateAll();
    }

    /**
     * Sets just bit 0, since a nonzero word is all that is needed to mean pending work. The write
     * happens under the lock, and requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Answers from the dirty word only, as there are no included bindings to check too.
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
     * Accepts every variable id and reports it as handled without storing it, since the layout has
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * No observable fields are tracked here, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind; no view is updated here, because the layout has no
     * binding expressions.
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
