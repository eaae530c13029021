/*
 * Fills in the registration screen binding. It finds the layout's views and keeps the phone,
 * verification code, password and repeated password inputs in two-way sync with four
 * ObservableField<String> members of RegisterViewModel; it also hands the model's three click
 * commands to the register button and two text views. Changes arrive through setViewModel,
 * onFieldChange and invalidateAll, each of which sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-registers the
 * observed fields, reads their values and writes only the views whose bits are set. The four
 * inverse listeners carry typed text back into the same fields.
 */
package com.evsavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evsavik.R;

import evsavik.com.framework.binding.viewadapter.view.ViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 0 through 7 are
     * absent because those views are found through their binding tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_registerTitleLarge, 8);
        sViewsWithIds.put(R.id.view_register_registerTitle, 9);
        sViewsWithIds.put(R.id.til_register_phone, 10);
        sViewsWithIds.put(R.id.til_register_registerCode, 11);
        sViewsWithIds.put(R.id.til_register_registerPass, 12);
        sViewsWithIds.put(R.id.cb_register_registerShowpassword, 13);
        sViewsWithIds.put(R.id.til_register_registerRepeatPasse, 14);
        sViewsWithIds.put(R.id.cb_register_registerShowRepeatPassword, 15);
        sViewsWithIds.put(R.id.tv_register_protocol, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private InverseBindingListener etRegisterPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterPhone);
            // localize variables for thread safety
            // viewModel
            com.evsavik.ui.login.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // The local copy of mViewModel is what gets checked and used, so a setViewModel call
            // part-way through cannot swap the model between the null check and the set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the phone listener, for the verification code input and
     * viewModel.registerCode.
     */
    private InverseBindingListener etRegisterRegisterCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registerCode.get()
            //         is viewModel.registerCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterRegisterCode);
            // localize variables for thread safety
            // viewModel.registerCode != null
            boolean viewModelRegisterCodeJavaLangObjectNull = false;
            // viewModel.registerCode
            androidx.databinding.ObservableField<java.lang.String> viewModelRegisterCode = null;
            // viewModel
            com.evsavik.ui.login.register.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRegisterCode = viewModel.getRegisterCode();

                viewModelRegisterCodeJavaLangObjectNull = (viewModelRegisterCode) != (null);
                if (viewModelRegisterCodeJavaLangObjectNull) {




                    viewModelRegisterCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the password input and viewModel.registerPass.
     */
    private InverseBindingListener etRegisterRegisterPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registerPass.get()
            //         is viewModel.registerPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterRegisterPass);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsavik.ui.login.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.registerPass
            androidx.databinding.ObservableField<java.lang.String> viewModelRegisterPass = null;
            // viewModel.registerPass != null
            boolean viewModelRegisterPassJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRegisterPass = viewModel.getRegisterPass();

                viewModelRegisterPassJavaLangObjectNull = (viewModelRegisterPass) != (null);
                if (viewModelRegisterPassJavaLangObjectNull) {




                    viewModelRegisterPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the repeated password input and viewModel.registerRepeatPass.
     */
    private InverseBindingListener etRegisterRegisterRepeatPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registerRepeatPass.get()
            //         is viewModel.registerRepeatPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterRegisterRepeatPass);
            // localize variables for thread safety
            // viewModel
            com.evsavik.ui.login.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.registerRepeatPass != null
            boolean viewModelRegisterRepeatPassJavaLangObjectNull = false;
            // viewModel.registerRepeatPass
            androidx.databinding.ObservableField<java.lang.String> viewModelRegisterRepeatPass = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRegisterRepeatPass = viewModel.getRegisterRepeatPass();

                viewModelRegisterRepeatPassJavaLangObjectNull = (viewModelRegisterRepeatPass) != (null);
                if (viewModelRegisterRepeatPassJavaLangObjectNull) {




                    viewModelRegisterRepeatPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills an array of 17 slots, indices 0 through 16, from the binding tags and the
     * sViewsWithIds table.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable fields this binding tracks, matching the local field
        // ids 0 to 3 used by updateRegistration and onFieldChange. Slot numbers must match those
        // from the id table and the tags; for example, slot 7 is the register button and slot 1
        // the small login title.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags used for view lookup leaves each view's tag free for other use.
        this.btnRegisterRegister.setTag(null);
        this.etRegisterPhone.setTag(null);
        this.etRegisterRegisterCode.setTag(null);
        this.etRegisterRegisterPass.setTag(null);
        this.etRegisterRegisterRepeatPass.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvRegisterLoginTitleSmall.setTag(null);
        this.tvRegisterRegisterVerify.setTag(null);
        // Tags the root so that a later bind or getBinding on that view finds this binding.
        setRootTag(root);
        // Schedules a first pass in which every view is bound and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone reaches every branch of
                // executeBindings. Each mask tested there (0x3f, 0x31, 0x32, 0x30, 0x34, 0x38 and
                // 0x20) includes it; for example, 0x20 & 0x31 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; the field starts with all bits set, so this is
            // true from construction on.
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
            setViewModel((com.evsavik.ui.login.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsavik.ui.login.register.RegisterViewModel ViewModel) {
        // Bit 0x10 is in every mask that reads the model, so all four text values and the click
        // commands are refreshed. It is not in 0x20, so the text watchers are not reattached: 0x10
        // & 0x20 = 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's viewModel property that it changed, before the rebind
        // is requested.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // the registration code, 1 the password, 2 the repeated password and 3 the phone. Unknown
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisterCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRegisterPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRegisterRepeatPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisterCode(androidx.databinding.ObservableField<java.lang.String> ViewModelRegisterCode, int fieldId) {
        // ObservableField.set announces its change with BR._all, so only that id marks bit 0x1.
        // Returning true tells the base class to schedule a rebind, and 0x1 is tested only by the
        // masks 0x31 and 0x3f.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterPass(androidx.databinding.ObservableField<java.lang.String> ViewModelRegisterPass, int fieldId) {
        // Same as above with bit 0x2, which only the masks 0x32 and 0x3f test.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterRepeatPass(androidx.databinding.ObservableField<java.lang.String> ViewModelRegisterRepeatPass, int fieldId) {
        // Bit 0x4, tested only by 0x34 and 0x3f.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Bit 0x8, tested only by 0x38 and 0x3f.
        if (fieldId == com.evsavik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a change that lands while
        // this pass runs sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRegisterCodeGet = null;
        java.lang.String viewModelRegisterPassGet = null;
        Function0<Unit> viewModelLoginOnClickCommand = null;
        Function0<Unit> viewModelRegisterOnClickCommand = null;
        java.lang.String viewModelRegisterRepeatPassGet = null;
        Function0<Unit> viewModelSendVerifyCodeOnClickCommand = null;
        java.lang.String viewModelPhoneGet = null;
        // read viewModel
        com.evsavik.ui.login.register.RegisterViewModel viewModel = mViewModel;

        // 0x3f covers all six flag bits, so a pending change in any of them enters the reading
        // phase.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs when the registration code field changed, the model was replaced, or everything
            // was invalidated: 0x31 = 0x1 | 0x10 | 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.registerCode
                    androidx.databinding.ObservableField<java.lang.String> viewModelRegisterCode = null;
                    if (viewModel != null) {
                        viewModelRegisterCode = viewModel.getRegisterCode();
                    }
                    // updateRegistration moves the change listener for slot 0 to the field the
                    // model now holds, or drops it when the field or model is null, so a replaced
                    // field object is watched instead of the old one.
                    updateRegistration(0, viewModelRegisterCode);
                    if (viewModelRegisterCode != null) {
                        // Left null when the model or field is null, so setText below then clears
                        // the input.
                        viewModelRegisterCodeGet = viewModelRegisterCode.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.registerPass
                    androidx.databinding.ObservableField<java.lang.String> viewModelRegisterPass = null;
                    if (viewModel != null) {
                        viewModelRegisterPass = viewModel.getRegisterPass();
                    }
                    updateRegistration(1, viewModelRegisterPass);
                    if (viewModelRegisterPass != null) {
                        viewModelRegisterPassGet = viewModelRegisterPass.get();
                    }
            }
            // The click commands are read with plain getters and are not observed, so they are
            // refreshed only when the model is set or everything is invalidated: 0x30 = 0x10 |
            // 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read the click commands
                    if (viewModel != null) {
                        viewModelLoginOnClickCommand = viewModel.getLoginOnClickCommand();
                        viewModelRegisterOnClickCommand = viewModel.getRegisterOnClickCommand();
                        viewModelSendVerifyCodeOnClickCommand = viewModel.getSendVerifyCodeOnClickCommand();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.registerRepeatPass
                    androidx.databinding.ObservableField<java.lang.String> viewModelRegisterRepeatPass = null;
                    if (viewModel != null) {
                        viewModelRegisterRepeatPass = viewModel.getRegisterRepeatPass();
                    }
                    updateRegistration(2, viewModelRegisterRepeatPass);
                    if (viewModelRegisterRepeatPass != null) {
                        viewModelRegisterRepeatPassGet = viewModelRegisterRepeatPass.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.phone
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When there is no model, each of the three views receives a null command.
            ViewAdapter.onLambdaClickCommand(this.btnRegisterRegister, viewModelRegisterOnClickCommand, false);
            ViewAdapter.onLambdaClickCommand(this.tvRegisterLoginTitleSmall, viewModelLoginOnClickCommand, false);
            ViewAdapter.onLambdaClickCommand(this.tvRegisterRegisterVerify, viewModelSendVerifyCodeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterPhone, viewModelPhoneGet);
        }
        // Text watchers are attached only on a full invalidation (bit 0x20), not on a model
        // change. That is enough because each listener reads mViewModel when it fires, so it
        // follows a model set later.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterRegisterCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterRegisterCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterRegisterPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterRegisterPassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterRegisterRepeatPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterRegisterRepeatPassandroidTextAttrChanged);
        }
        // Each remaining input is written only when its own field, the model, or the whole binding
        // is dirty, as with the phone input above.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterRegisterCode, viewModelRegisterCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterRegisterPass, viewModelRegisterPassGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterRegisterRepeatPass, viewModelRegisterRepeatPassGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registerCode
        flag 1 (0x2L): viewModel.registerPass
        flag 2 (0x4L): viewModel.registerRepeatPass
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
