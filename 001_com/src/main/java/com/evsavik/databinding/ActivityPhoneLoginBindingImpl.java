/*
 * Binds the phone login layout to a LoginPhoneViewModel in both directions. The code and phone
 * EditTexts show the view model's loginCode and loginName fields, and two inverse listeners write
 * the user's typing back into those fields. The login button's enabled state follows an
 * ObservableBoolean reached through the view model's uc object. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their index in the bindings array.
        // Indexes 0 to 3 are the root and the three bound views, so these start at 4, and
        // mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_login_back, 4);
        sViewsWithIds.put(R.id.iv_smile, 5);
        sViewsWithIds.put(R.id.tv_welcome, 6);
        sViewsWithIds.put(R.id.tv_slogan, 7);
        sViewsWithIds.put(R.id.tv_login_title, 8);
        sViewsWithIds.put(R.id.tv_register_registerVerify, 9);
        sViewsWithIds.put(R.id.ll_protocol, 10);
        sViewsWithIds.put(R.id.cb_agree, 11);
        sViewsWithIds.put(R.id.tv_protocol, 12);
        sViewsWithIds.put(R.id.tv_privacy, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginCode.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.evsavik.ui.login.login.LoginPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLoginCode = viewModel.getLoginCode();
                if (viewModelLoginCode != null) {
                    viewModelLoginCode.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName.get()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.evsavik.ui.login.login.LoginPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = viewModel.getLoginName();
                if (viewModelLoginName != null) {
                    viewModelLoginName.set(text);
                }
            }
        }
    };

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array using the view tags and
        // the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 is loginCode, 1 is the button-enable flag and
        // 2 is loginName, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free again.
        this.btnLoginLogin.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, the one-time setup flag. Every section mask in executeBindings
                // (0x19, 0x1c, 0x1a) includes 0x10, so a full invalidation re-reads and redraws
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id leaves state untouched
        // and returns false.
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.login.login.LoginPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsavik.ui.login.login.LoginPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every section mask, so a new view model makes the next pass re-read
            // all three fields and re-register each slot against the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUcLoginButtonEnableObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoginName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginCode(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginCode, int fieldId) {
        // Only a whole-object change marks the flag. ObservableField and ObservableBoolean report
        // BR._all when set; any other property id is ignored.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUcLoginButtonEnableObservable(androidx.databinding.ObservableBoolean ViewModelUcLoginButtonEnableObservable, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginName(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginName, int fieldId) {
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags inside the lock. A change that arrives during
            // the pass then sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginCodeGet = null;
        com.evsavik.ui.login.login.LoginPhoneViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginCode = null;
        java.lang.String viewModelLoginNameGet = null;
        boolean viewModelUcLoginButtonEnableObservableGet = false;
        androidx.databinding.ObservableBoolean viewModelUcLoginButtonEnableObservable = null;
        com.evsavik.ui.login.login.LoginPhoneViewModel.UIChangeObservable viewModelUc = null;

        // 0x1f covers all five flags, so this is true whenever anything at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginCode
                    viewModelLoginCode = viewModel.getLoginCode();
                }
                // Registration happens even when the field is null, so slot 0 always tracks the
                // current view model's loginCode.
                updateRegistration(0, viewModelLoginCode);


                if (viewModelLoginCode != null) {
                    // read viewModel.loginCode.get()
                    viewModelLoginCodeGet = viewModelLoginCode.get();
                }
            }
            // Example: typing in etPhone sets loginName, so dirtyFlags is 0x4. Then 0x4 & 0x1c is
            // nonzero, but 0x4 & 0x19 and 0x4 & 0x1a are zero, so only this section and the
            // etPhone setText below run.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginName
                    viewModelLoginName = viewModel.getLoginName();
                }
                updateRegistration(2, viewModelLoginName);


                if (viewModelLoginName != null) {
                    // read viewModel.loginName.get()
                    viewModelLoginNameGet = viewModelLoginName.get();
                }
            }
            // The enable flag is reached through uc. If the view model, uc or the observable is
            // null, the value stays false.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uc
                    viewModelUc = viewModel.getUc();
                }


                if (viewModelUc != null) {
                    // read viewModel.uc.loginButtonEnableObservable
                    viewModelUcLoginButtonEnableObservable = viewModelUc.getLoginButtonEnableObservable();
                }
                updateRegistration(1, viewModelUcLoginButtonEnableObservable);


                if (viewModelUcLoginButtonEnableObservable != null) {
                    // read viewModel.uc.loginButtonEnableObservable.get()
                    viewModelUcLoginButtonEnableObservableGet = viewModelUcLoginButtonEnableObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no reachable observable, the button is disabled.
            this.btnLoginLogin.setEnabled(viewModelUcLoginButtonEnableObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelLoginCodeGet);
        }
        // Text watchers are attached only when 0x10 is set, which happens through invalidateAll,
        // and not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelLoginNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginCode
        flag 1 (0x2L): viewModel.uc.loginButtonEnableObservable
        flag 2 (0x4L): viewModel.loginName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
