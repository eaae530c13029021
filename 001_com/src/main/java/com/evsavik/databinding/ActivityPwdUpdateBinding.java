package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evsavik.R;
import com.evsavik.ui.mine.setting.UpdatePwdViewModel;

/**
 * Base binding for the password-update layout, holding the views given ids in the layout and the
 * UpdatePwdViewModel variable.
 */
public abstract class ActivityPwdUpdateBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShowRepeatPassword;
    @NonNull
    public final CheckBox cbShowpassword;
    @NonNull
    public final TextInputEditText etCode;
    @NonNull
    public final TextInputEditText etPass;
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final TextInputEditText etRepeatPass;
    @NonNull
    public final ImageView imgForgetPasswordBack;
    @NonNull
    public final TextInputLayout tilCode;
    @NonNull
    public final TextInputLayout tilPass;
    @NonNull
    public final TextInputLayout tilPhone;
    @NonNull
    public final TextInputLayout tilRepeatPasse;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvVerify;
    /**
     * Marked bindable so a view model change can be reported for this variable.
     */
    @Bindable
    protected UpdatePwdViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the view arguments are
     * stored in the order given and must match the subclass's slot casts.
     */
    protected ActivityPwdUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbShowRepeatPassword, CheckBox cbShowpassword, TextInputEditText etCode,
        TextInputEditText etPass, TextInputEditText etPhone, TextInputEditText etRepeatPass,
        ImageView imgForgetPasswordBack, TextInputLayout tilCode, TextInputLayout tilPass,
        TextInputLayout tilPhone, TextInputLayout tilRepeatPasse, TextView tvSubmit,
        TextView tvVerify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShowRepeatPassword = cbShowRepeatPassword;
        this.cbShowpassword = cbShowpassword;
        this.etCode = etCode;
        this.etPass = etPass;
        this.etPhone = etPhone;
        this.etRepeatPass = etRepeatPass;
        this.imgForgetPasswordBack = imgForgetPasswordBack;
        this.tilCode = tilCode;
        this.tilPass = tilPass;
        this.tilPhone = tilPhone;
        this.tilRepeatPasse = tilRepeatPasse;
        this.tvSubmit = tvSubmit;
        this.tvVerify = tvVerify;
    }

    public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);

    @Nullable
    public UpdatePwdViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflate the view, bind with DataBindingComponent and attach to root
     *
     * @param inflater root's layout inflater
     * @param root     the view group that will be the parent of the inflated layout
     * @param b        whether the inflated view should be attached to root or not
     * @param dataBindingComponent DataBindingComponent instance
     * @return the inflated view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean b, @Nullable Object dataBindingComponent) {
        // Passes the layout id so the library builds the binding that belongs to
        // activity_pwd_update.
        return ViewDataBinding.<ActivityPwdUpdateBinding>inflateInternal(inflater, R.layout.activity_pwd_update, root, b, dataBindingComponent);
    }

    /**
     * Inflate the view and bind with DataBindingComponent
     *
     * @param inflater             root's layout inflater
     * @param dataBindingComponent DataBindingComponent instance
     * @return the inflated view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return ViewDataBinding.<ActivityPwdUpdateBinding>inflateInternal(inflater, R.layout.activity_pwd_update, null, false, dataBindingComponent);
    }

    /**
     * Inflate the view, bind with DataBindingComponent and attach to root
     *
     * @param inflater root's layout inflater
     * @param root     the view group that will be the parent of the inflated layout
     * @param b        whether the inflated view should be attached to root or not
     * @return the inflated view binding object
     **/
    @NonNull
    public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean b) {
        // Uses the app-wide default component, which may be null when none was set.
        return inflate(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view and bind with DataBindingComponent
     *
     * @param inflater root's layout inflater
     * @return the inflated view binding object
     **/
    @NonNull
    public static ActivityPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind the inflated view, use DataBinding DataBindingComponent
     *
     * @param view the root view of the inflated layout
     * @return the view binding object
     **/
    @Deprecated
    @NonNull
    public static ActivityPwdUpdateBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // The cast holds only when the view was inflated from activity_pwd_update.
        return (ActivityPwdUpdateBinding)bind(dataBindingComponent, view, R.layout.activity_pwd_update);
    }

    /**
     * Bind the inflated view
     *
     * @param view the root view of the inflated layout
     * @return the view binding object
     **/
    @NonNull
    public static ActivityPwdUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
