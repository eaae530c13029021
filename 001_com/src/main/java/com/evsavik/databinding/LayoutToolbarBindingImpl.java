/*
 * Binds a ToolbarViewModel to the toolbar layout. Fifteen observable fields (texts, colours,
 * sizes, two icons, two show flags, a background and a tag) plus two click commands drive the
 * seven views. onFieldChange maps each registration id to a handler that ORs one bit into
 * mDirtyFlags. setToolbarViewModel adds 0x8000 and invalidateAll sets 0x10000. executeBindings
 * takes and clears those bits under the same lock, re-reads only the fields whose mask is hit,
 * re-registers their listeners and pushes the values into the views; every mask includes 0x18000,
 * so a new model or a full invalidation refreshes everything.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import evsavik.com.framework.binding.viewadapter.image.ViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to create for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views listed, mapBindings fills the seven slots from the views the layout
     * marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10000, so
     * nothing is pending beyond a full first pass.
     */
    private long mDirtyFlags = -1L;
    // last applied icon resources, passed to the drawable adapter as the old value
    private int mOldLeftIconGet;
    /**
     * Both icon fields start at 0, so the first pass hands the adapter 0 as the previous resource.
     */
    private int mOldRightIconGet;

    /**
     * Seven is the length of the view array mapBindings returns; the private constructor below
     * casts each slot to its view type.
     */
    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifteen is the number of observable slots, matching registration ids 0 to 14 used in
        // onFieldChange and executeBindings. Slot 0 is the Toolbar, 1 the ConstraintLayout, 2 and
        // 6 the left and right icons, 3, 4 and 5 the left, title and right texts.
        super(bindingComponent, root, 15
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags the layout uses to mark bound views, so the tags are free once binding
        // starts; the right text view's tag is set again from rightTextTag in executeBindings.
        this.clToolbar.setTag(null);
        this.ivToolbarLeftIcon.setTag(null);
        this.ivToolbarRightIcon.setTag(null);
        this.tbToolbar.setTag(null);
        this.tvToolbarLeftText.setTag(null);
        this.tvToolbarRightText.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Guarantees the first executeBindings applies every view property, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this same lock, because observable callbacks
        // may fire on other threads than the one running executeBindings.
        synchronized(this) {
            // Assigns rather than ORs: any older bits are dropped, but 0x10000 is inside every
            // mask in executeBindings, so every block runs anyway.
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including a single field bit such as 0x20 for the title text, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares only one variable; any other id is reported back as not set.
        if (com.evsavik.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.evsavik.vm.ToolbarViewModel) variable);
        }
        else {
            // Returning false tells the caller, for example a generic setter loop, that this
            // binding does not hold that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.evsavik.vm.ToolbarViewModel ToolbarViewModel) {
        // The field is stored before the dirty bit, so the pass triggered below always sees the
        // new model. A null model is allowed: every read is skipped, the listeners are
        // unregistered, texts become null and numbers 0.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every mask, so all fields are re-read and every listener is moved
            // from the old model's observables to the new ones.
            mDirtyFlags |= 0x8000L;
        }
        // The binding is itself observable, so listeners on the toolbarViewModel property learn of
        // the swap.
        notifyPropertyChanged(com.evsavik.BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so each cast
        // matches the type registered in that slot. Example: a new title text arrives as id 5,
        // sets bit 0x20, and only the 0x18020 blocks run on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelRightTextTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelToolShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelTitleTextSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelRightTextSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelRightTextShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelLeftTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelBackground((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeToolbarViewModelLeftTextSize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeToolbarViewModelRightTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown id returns false, so no rebind is requested.
        return false;
    }
    /**
     * Reacts only to BR._all, the id a plain set on an ObservableField reports. Any other field id
     * returns false and no rebind is requested; true makes the base class schedule one. Bit 0x1
     * drives the tag on the right text view.
     */
    private boolean onChangeToolbarViewModelRightTextTag(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightTextTag, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the read of leftText and the setText on the left text view.
     */
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the toolbar's VISIBLE or GONE state.
     */
    private boolean onChangeToolbarViewModelToolShow(androidx.databinding.ObservableBoolean ToolbarViewModelToolShow, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the title text size.
     */
    private boolean onChangeToolbarViewModelTitleTextSize(androidx.databinding.ObservableField<java.lang.Float> ToolbarViewModelTitleTextSize, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the right text size.
     */
    private boolean onChangeToolbarViewModelRightTextSize(androidx.databinding.ObservableField<java.lang.Float> ToolbarViewModelRightTextSize, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the title text.
     */
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the right icon resource and the stored previous value mOldRightIconGet.
     */
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the right text view's VISIBLE or GONE state.
     */
    private boolean onChangeToolbarViewModelRightTextShow(androidx.databinding.ObservableBoolean ToolbarViewModelRightTextShow, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the right text.
     */
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the title text colour.
     */
    private boolean onChangeToolbarViewModelTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelTitleTextColor, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the left icon resource and mOldLeftIconGet.
     */
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the left text colour.
     */
    private boolean onChangeToolbarViewModelLeftTextColor(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftTextColor, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the toolbar container's background colour.
     */
    private boolean onChangeToolbarViewModelBackground(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelBackground, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the left text size.
     */
    private boolean onChangeToolbarViewModelLeftTextSize(androidx.databinding.ObservableField<java.lang.Float> ToolbarViewModelLeftTextSize, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the right text colour.
     */
    private boolean onChangeToolbarViewModelRightTextColor(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightTextColor, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two halves. The first reads each model field whose mask is hit and re-registers its
     * listener. The second applies the values to the views under the same masks, so a view is only
     * touched when its value was just read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a change that lands while this pass runs sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when a read is skipped; a block that skips a read also skips the matching
        // apply, so the defaults only reach a view when the model or field is null.
        java.lang.String rightTextTagGet = null;
        com.evsavik.vm.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String leftTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightTextTag = null;
        java.lang.Float titleTextSizeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightIcon = null;
        int visibilityTbToolbarToolbarViewModelToolShowGetValue = 0;
        java.lang.String titleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText = null;
        int colorRightTextColorGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Float> toolbarViewModelRightTextSize = null;
        java.lang.Integer leftTextColorGet = null;
        androidx.databinding.ObservableBoolean toolbarViewModelToolShow = null;
        boolean toolShowGet = false;
        float leftTextSizeGetValue = 0f;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.Float> toolbarViewModelTitleTextSize = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelRightTextColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftIcon = null;
        int titleTextColorGetValue = 0;
        int rightIconGetValue = 0;
        Function0<Unit> rightBtnClickCommand = null;
        java.lang.Float rightTextSizeGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        boolean rightTextShowGet = false;
        int leftIconGetValue = 0;
        java.lang.Integer rightIconGet = null;
        java.lang.Integer titleTextColorGet = null;
        float rightTextSizeGetValue = 0f;
        androidx.databinding.ObservableBoolean toolbarViewModelRightTextShow = null;
        java.lang.Float leftTextSizeGet = null;
        int visibilityTvToolbarRightTextToolbarViewModelRightTextShowGetValue = 0;
        java.lang.Integer rightTextColorGet = null;
        Function0<Unit> leftBtnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelTitleTextColor = null;
        java.lang.Integer leftIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelLeftTextColor = null;
        java.lang.String rightTextGet = null;
        float titleTextSizeGetValue = 0f;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelBackground = null;
        androidx.databinding.ObservableField<java.lang.Float> toolbarViewModelLeftTextSize = null;
        int colorLeftTextColorGetValue = 0;
        java.lang.Integer backgroundGet = null;

        // 0x1ffff covers the fifteen field bits plus 0x8000 and 0x10000.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask is 0x18000 plus one field bit; for example 0x18001 runs for a new model, a
            // full invalidation or a rightTextTag change.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextTag
                        toolbarViewModelRightTextTag = toolbarViewModel.getRightTextTag();
                    }
                    // Moves listener slot 0 onto the current observable and drops the old one;
                    // passing null only unregisters, so a missing field stops callbacks.
                    updateRegistration(0, toolbarViewModelRightTextTag);


                    if (toolbarViewModelRightTextTag != null) {
                        // read ToolbarViewModel.rightTextTag.get()
                        rightTextTagGet = toolbarViewModelRightTextTag.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftText
                        toolbarViewModelLeftText = toolbarViewModel.getLeftText();
                    }
                    updateRegistration(1, toolbarViewModelLeftText);


                    if (toolbarViewModelLeftText != null) {
                        // read ToolbarViewModel.leftText.get()
                        leftTextGet = toolbarViewModelLeftText.get();
                    }
            }
            // The click commands are not observable, so they are re-read only for a new model or a
            // full invalidation, never for a single field change.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftBtnClickCommand
                        leftBtnClickCommand = toolbarViewModel.getLeftBtnClickCommand();
                        // read ToolbarViewModel.rightBtnClickCommand
                        rightBtnClickCommand = toolbarViewModel.getRightBtnClickCommand();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.toolShow
                        toolbarViewModelToolShow = toolbarViewModel.getToolShow();
                    }
                    updateRegistration(2, toolbarViewModelToolShow);


                    if (toolbarViewModelToolShow != null) {
                        // read ToolbarViewModel.toolShow.get()
                        toolShowGet = toolbarViewModelToolShow.get();
                    }
                // true gives VISIBLE; false, a null flag or a null model leaves toolShowGet false
                // and gives GONE. Bits 0x80000 and 0x100000 mark the branch in this local copy
                // only.
                if((dirtyFlags & 0x18004L) != 0) {
                    if(toolShowGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read ToolbarViewModel.toolShow.get() ? View.VISIBLE : View.GONE
                    visibilityTbToolbarToolbarViewModelToolShowGetValue = ((toolShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // safeUnbox turns a null Float into 0f, so a missing title size yields 0f rather than
            // an exception.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleTextSize
                        toolbarViewModelTitleTextSize = toolbarViewModel.getTitleTextSize();
                    }
                    updateRegistration(3, toolbarViewModelTitleTextSize);


                    if (toolbarViewModelTitleTextSize != null) {
                        // read ToolbarViewModel.titleTextSize.get()
                        titleTextSizeGet = toolbarViewModelTitleTextSize.get();
                    }


                    // read safeUnbox(ToolbarViewModel.titleTextSize.get())
                    titleTextSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(titleTextSizeGet);
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextSize
                        toolbarViewModelRightTextSize = toolbarViewModel.getRightTextSize();
                    }
                    updateRegistration(4, toolbarViewModelRightTextSize);


                    if (toolbarViewModelRightTextSize != null) {
                        // read ToolbarViewModel.rightTextSize.get()
                        rightTextSizeGet = toolbarViewModelRightTextSize.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightTextSize.get())
                    rightTextSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(rightTextSizeGet);
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleText
                        toolbarViewModelTitleText = toolbarViewModel.getTitleText();
                    }
                    updateRegistration(5, toolbarViewModelTitleText);


                    if (toolbarViewModelTitleText != null) {
                        // read ToolbarViewModel.titleText.get()
                        titleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            // A null Integer unboxes to 0, which is then passed as the right icon resource.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIcon
                        toolbarViewModelRightIcon = toolbarViewModel.getRightIcon();
                    }
                    updateRegistration(6, toolbarViewModelRightIcon);


                    if (toolbarViewModelRightIcon != null) {
                        // read ToolbarViewModel.rightIcon.get()
                        rightIconGet = toolbarViewModelRightIcon.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightIcon.get())
                    rightIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(rightIconGet);
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextShow
                        toolbarViewModelRightTextShow = toolbarViewModel.getRightTextShow();
                    }
                    updateRegistration(7, toolbarViewModelRightTextShow);


                    if (toolbarViewModelRightTextShow != null) {
                        // read ToolbarViewModel.rightTextShow.get()
                        rightTextShowGet = toolbarViewModelRightTextShow.get();
                    }
                // As for the toolbar: a true flag shows the right text, anything else hides it
                // with GONE.
                if((dirtyFlags & 0x18080L) != 0) {
                    if(rightTextShowGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read ToolbarViewModel.rightTextShow.get() ? View.VISIBLE : View.GONE
                    visibilityTvToolbarRightTextToolbarViewModelRightTextShowGetValue = ((rightTextShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.getRightText();
                    }
                    updateRegistration(8, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read ToolbarViewModel.rightText.get()
                        rightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.titleTextColor
                        toolbarViewModelTitleTextColor = toolbarViewModel.getTitleTextColor();
                    }
                    updateRegistration(9, toolbarViewModelTitleTextColor);


                    if (toolbarViewModelTitleTextColor != null) {
                        // read ToolbarViewModel.titleTextColor.get()
                        titleTextColorGet = toolbarViewModelTitleTextColor.get();
                    }


                    // read safeUnbox(ToolbarViewModel.titleTextColor.get())
                    titleTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(titleTextColorGet);
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftIcon
                        toolbarViewModelLeftIcon = toolbarViewModel.getLeftIcon();
                    }
                    updateRegistration(10, toolbarViewModelLeftIcon);


                    if (toolbarViewModelLeftIcon != null) {
                        // read ToolbarViewModel.leftIcon.get()
                        leftIconGet = toolbarViewModelLeftIcon.get();
                    }


                    // read safeUnbox(ToolbarViewModel.leftIcon.get())
                    leftIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(leftIconGet);
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftTextColor
                        toolbarViewModelLeftTextColor = toolbarViewModel.getLeftTextColor();
                    }
                    updateRegistration(11, toolbarViewModelLeftTextColor);


                    if (toolbarViewModelLeftTextColor != null) {
                        // read ToolbarViewModel.leftTextColor.get()
                        leftTextColorGet = toolbarViewModelLeftTextColor.get();
                    }


                    // read safeUnbox(ToolbarViewModel.leftTextColor.get())
                    colorLeftTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(leftTextColorGet);
            }
            // Only the boxed value is kept here; unboxing happens when the background is applied.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.background
                        toolbarViewModelBackground = toolbarViewModel.getBackground();
                    }
                    updateRegistration(12, toolbarViewModelBackground);


                    if (toolbarViewModelBackground != null) {
                        // read ToolbarViewModel.background.get()
                        backgroundGet = toolbarViewModelBackground.get();
                    }
            }
            // 0x1a000 is 0x18000 plus bit 0x2000 for the left text size.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.leftTextSize
                        toolbarViewModelLeftTextSize = toolbarViewModel.getLeftTextSize();
                    }
                    updateRegistration(13, toolbarViewModelLeftTextSize);


                    if (toolbarViewModelLeftTextSize != null) {
                        // read ToolbarViewModel.leftTextSize.get()
                        leftTextSizeGet = toolbarViewModelLeftTextSize.get();
                    }


                    // read safeUnbox(ToolbarViewModel.leftTextSize.get())
                    leftTextSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(leftTextSizeGet);
            }
            // 0x1c000 is 0x18000 plus bit 0x4000 for the right text colour.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightTextColor
                        toolbarViewModelRightTextColor = toolbarViewModel.getRightTextColor();
                    }
                    updateRegistration(14, toolbarViewModelRightTextColor);


                    if (toolbarViewModelRightTextColor != null) {
                        // read ToolbarViewModel.rightTextColor.get()
                        rightTextColorGet = toolbarViewModelRightTextColor.get();
                    }


                    // read safeUnbox(ToolbarViewModel.rightTextColor.get())
                    colorRightTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(rightTextColorGet);
            }
        }
        // A null background Integer is unboxed to 0 before convertColorToDrawable, like the
        // colour fields.
        if ((dirtyFlags & 0x19000L) != 0) {

            // convertColorToDrawable wraps the colour int in a ColorDrawable before it is set as
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clToolbar, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundGet)));
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // The adapter receives both the resource applied last time and the new one.
            ViewAdapter.setDrawableResource(this.ivToolbarLeftIcon, mOldLeftIconGet, leftIconGetValue);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // Left icon and left text share leftBtnClickCommand, and the right pair share
            // rightBtnClickCommand; a null model passes null commands to all four.
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.ivToolbarLeftIcon, leftBtnClickCommand, false);
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.ivToolbarRightIcon, rightBtnClickCommand, false);
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.tvToolbarLeftText, leftBtnClickCommand, false);
            evsavik.com.framework.binding.viewadapter.view.ViewAdapter.onLambdaClickCommand(this.tvToolbarRightText, rightBtnClickCommand, false);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Same old/new handoff as the left icon, using mOldRightIconGet.
            ViewAdapter.setDrawableResource(this.ivToolbarRightIcon, mOldRightIconGet, rightIconGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // GONE removes the toolbar from layout instead of just hiding it.
            this.tbToolbar.setVisibility(visibilityTbToolbarToolbarViewModelToolShowGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // A null model or null leftText field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarLeftText, leftTextGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // A null colour field becomes 0 here through safeUnbox.
            this.tvToolbarLeftText.setTextColor(colorLeftTextColorGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // A null size field reaches the adapter as 0f.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvToolbarLeftText, leftTextSizeGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Replaces any tag on the right text view with the model string; null clears it.
            this.tvToolbarRightText.setTag(rightTextTagGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // A null rightText field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarRightText, rightTextGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // A null colour field becomes 0.
            this.tvToolbarRightText.setTextColor(colorRightTextColorGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // A null size field becomes 0f.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvToolbarRightText, rightTextSizeGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The right text view's visibility follows rightTextShow, independent of the toolbar's
            // own flag.
            this.tvToolbarRightText.setVisibility(visibilityTvToolbarRightTextToolbarViewModelRightTextShowGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // A null titleText field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, titleTextGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // A null colour field becomes 0.
            this.tvToolbarTitle.setTextColor(titleTextColorGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // A null size field becomes 0f.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvToolbarTitle, titleTextSizeGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Must follow the adapter call above so that call still saw the previous value. It
            // updates only on passes whose mask included the left icon, so other passes keep the
            // stored value.
            this.mOldLeftIconGet = leftIconGetValue;
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Same rule for the right icon: stored after its adapter call, and only when its mask
            // was hit.
            this.mOldRightIconGet = rightIconGetValue;
        }
    }
}
