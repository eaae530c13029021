/*
 * Binds the login layout with two-way text binding: the view model's loginName and loginCode
 * fields are copied into the phone and code EditTexts, and edits in those boxes flow back into the
 * same fields. The login button's enabled state follows viewModel.uc.loginButtonEnableObservable.
 * Three observables are registered in local slots 0 to 2, and each change they report sets one bit
 * in mDirtyFlags; setting the view model sets a fourth bit and invalidateAll a fifth.
 * requestRebind leads to executeBindings, which snapshots and clears the flags, then re-reads and
 * rewrites only the parts whose bits are set. Text watchers are attached only on a full pass.
 */
package com.evsavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsavik.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent from this table because those views carry binding expressions.
        // They are found through their binding tags, not by id.
        sViewsWithIds.put(R.id.img_login_back, 4);
        sViewsWithIds.put(R.id.iv_smile, 5);
        sViewsWithIds.put(R.id.tv_welcome, 6);
        sViewsWithIds.put(R.id.tv_slogan, 7);
        sViewsWithIds.put(R.id.tv_login_wx, 8);
        sViewsWithIds.put(R.id.btn_login_wx, 9);
        sViewsWithIds.put(R.id.tv_login_title, 10);
        sViewsWithIds.put(R.id.tv_register_registerVerify, 11);
        sViewsWithIds.put(R.id.view_check, 12);
        sViewsWithIds.put(R.id.cb_agree, 13);
        sViewsWithIds.put(R.id.ll_protocol, 14);
        sViewsWithIds.put(R.id.tv_protocol, 15);
        sViewsWithIds.put(R.id.ll_yinsi, 16);
        sViewsWithIds.put(R.id.tv_privacy, 17);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etCode once executeBindings has attached it. The current
        // text is written into viewModel.loginCode; if the view model or that field is null, the
        // edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginCode
            //         is viewModel.loginCode.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginCode = null;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsavik.ui.login.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.loginCode != null
                boolean viewModelLoginCodeJavaLangObjectNull = false;



                // The field is fetched from mViewModel on every edit rather than cached, so a
                // replaced view model or field gets the next edit.
                viewModelLoginCode = viewModel.getLoginCode();
                viewModelLoginCodeJavaLangObjectNull = (viewModelLoginCode) != (null);
                if (viewModelLoginCodeJavaLangObjectNull) {




                    // Setting the field notifies this binding, which queues a rebind that calls
                    // setText on etCode with the same text. TextViewBindingAdapter.setText leaves
                    // the view alone when the text is unchanged, so the round trip stops there.
                    viewModelLoginCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Gives etPhone the same two-way path into viewModel.loginName, with the same null handling.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName
            //         is viewModel.loginName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsavik.ui.login.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.loginName != null
                boolean viewModelLoginNameJavaLangObjectNull = false;



                viewModelLoginName = viewModel.getLoginName();
                viewModelLoginNameJavaLangObjectNull = (viewModelLoginName) != (null);
                if (viewModelLoginNameJavaLangObjectNull) {




                    viewModelLoginName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 18 slots break down as slot 0 for the root, slots 1 to 3 for tagged views and slots
        // 4 to 17 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the registration slots that updateRegistration fills in
        // executeBindings and that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags of the three expression views once they have been mapped.
        this.btnLoginLogin.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests, so this single bit forces
                // every read, every view write and the attaching of both text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (com.evsavik.BR.viewModel == variableId) {
            setViewModel((com.evsavik.ui.login.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.evsavik.ui.login.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads all three
        // values but does not attach the text watchers again.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the bindable viewModel property before the rebind is queued.
        notifyPropertyChanged(com.evsavik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is loginCode, 1 is the
        // button-enable flag and 2 is loginName. Any other id returns false.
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
        // Only a whole-object notification (BR._all), which is how ObservableField reports a set,
        // marks the bit. Any other field id is ignored and returns false.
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
        // Takes a snapshot and clears the flags under the lock, so a change arriving during the
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginCode = null;
        java.lang.String viewModelLoginCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;
        com.evsavik.ui.login.login.LoginViewModel viewModel = mViewModel;
        com.evsavik.ui.login.login.LoginViewModel.UIChangeObservable viewModelUc = null;
        boolean viewModelUcLoginButtonEnableObservableGet = false;
        java.lang.String viewModelLoginNameGet = null;
        androidx.databinding.ObservableBoolean viewModelUcLoginButtonEnableObservable = null;

        // 0x1f covers all five flags, so no value is read unless at least one bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loginCode, viewModel or full. For example, after setViewModel dirtyFlags is
            // 0x8, and 0x8 & 0x19 = 0x8, so loginCode is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginCode
                        viewModelLoginCode = viewModel.getLoginCode();
                    }
                    // Points slot 0 at whichever loginCode field the view model holds now. Passing
                    // null drops the watch.
                    updateRegistration(0, viewModelLoginCode);


                    if (viewModelLoginCode != null) {
                        // read viewModel.loginCode.get()
                        viewModelLoginCodeGet = viewModelLoginCode.get();
                    }
            }
            // 0x1a is the button flag, viewModel or full. If the view model or uc is null the
            // value stays false, so the button ends up disabled.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.uc
                        viewModelUc = viewModel.getUc();
                    }


                    if (viewModelUc != null) {
                        // read viewModel.uc.loginButtonEnableObservable
                        viewModelUcLoginButtonEnableObservable = viewModelUc.getLoginButtonEnableObservable();
                    }
                    // Slot 1 watches the ObservableBoolean and not uc itself, so a replaced uc is
                    // picked up only when the viewModel or full bit is set.
                    updateRegistration(1, viewModelUcLoginButtonEnableObservable);


                    if (viewModelUcLoginButtonEnableObservable != null) {
                        // read viewModel.uc.loginButtonEnableObservable.get()
                        viewModelUcLoginButtonEnableObservableGet = viewModelUcLoginButtonEnableObservable.get();
                    }
            }
            // 0x1c is loginName, viewModel or full. For example, when only loginName changes
            // dirtyFlags is 0x4, so only this block and the etPhone write run.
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
        }
        // Writes use the same masks as the reads, so a view is written only when its value was
        // read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnLoginLogin.setEnabled(viewModelUcLoginButtonEnableObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null view model or field, null is passed and etCode shows empty text.
            TextViewBindingAdapter.setText(this.etCode, viewModelLoginCodeGet);
        }
        // Reached only when 0x10 is set, that is after invalidateAll. A view model or field change
        // never attaches the watchers again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelLoginNameGet);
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
