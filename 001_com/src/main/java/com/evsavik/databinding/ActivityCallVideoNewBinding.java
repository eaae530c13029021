/*
 * Declares the typed binding for the video call screen: thirty-one view references from the
 * inflated activity_call_video_new tree, plus a bindable slot for the call view model whose setter
 * a subclass supplies. The constructor only stores the views it is handed. The static inflate and
 * bind methods pass this layout's resource id to the data binding library and cast what comes back
 * to this type.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.vipvideo.call.NewVideoCallViewModel;
import com.evsavik.weight.RoundImageView;

public abstract class ActivityCallVideoNewBinding extends ViewDataBinding {
  /**
   * The answer, hang-up and refuse controls are typed as TextView; btnFloat is the only field
   * typed as Button, so Button-specific calls work only on that one.
   */
  @NonNull
  public final TextView btnAnswerCall;

  @NonNull
  public final Button btnFloat;

  @NonNull
  public final TextView btnHangupCall;

  @NonNull
  public final TextView btnRefuseCall;

  /**
   * Both ivCallingHeader and ivHead use the app's RoundImageView class rather than a plain
   * ImageView, so the layout must declare that class for these two views.
   */
  @NonNull
  public final RoundImageView ivCallingHeader;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RelativeLayout layoutSurfaceContainer;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RelativeLayout llBtns;

  @NonNull
  public final LinearLayout llCalling;

  @NonNull
  public final LinearLayout llComingCall;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSurfaceBaseline;

  @NonNull
  public final LinearLayout llVoiceControl;

  @NonNull
  public final RelativeLayout remoteVideoViewContainer;

  /**
   * The layout's root view, taken from slot 0 by the subclass; it is the same view getRoot()
   * returns when the binding was created from this layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvCallMonitor;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCallingName;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Stays null until setViewModel stores a model; in the subclass shown, storing it triggers no
   * rebind, so no view changes when it is set.
   */
  @Bindable
  protected NewVideoCallViewModel mViewModel;

  /**
   * Parameters follow sorted field-name order, not slot order: the subclass passes slot 23 first
   * for btnAnswerCall and slot 0 for rootLayout, so this list and the subclass's cast list must
   * line up position by position.
   */
  protected ActivityCallVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAnswerCall, Button btnFloat, TextView btnHangupCall, TextView btnRefuseCall,
      RoundImageView ivCallingHeader, ImageView ivChat, ImageView ivGood, ImageView ivGoods,
      ImageView ivHandsfree, RoundImageView ivHead, ImageView ivMute,
      RelativeLayout layoutSurfaceContainer, LinearLayout llBottomContainer, RelativeLayout llBtns,
      LinearLayout llCalling, LinearLayout llComingCall, LinearLayout llGood, LinearLayout llInfo,
      LinearLayout llSurfaceBaseline, LinearLayout llVoiceControl,
      RelativeLayout remoteVideoViewContainer, RelativeLayout rootLayout, RecyclerView rvChat,
      TextView tvCallMonitor, TextView tvCallState, TextView tvCallingName, TextView tvCurPrice,
      TextView tvGoodName, TextView tvName, TextView tvOrder, TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerCall = btnAnswerCall;
    this.btnFloat = btnFloat;
    this.btnHangupCall = btnHangupCall;
    this.btnRefuseCall = btnRefuseCall;
    this.ivCallingHeader = ivCallingHeader;
    this.ivChat = ivChat;
    this.ivGood = ivGood;
    this.ivGoods = ivGoods;
    this.ivHandsfree = ivHandsfree;
    this.ivHead = ivHead;
    this.ivMute = ivMute;
    this.layoutSurfaceContainer = layoutSurfaceContainer;
    this.llBottomContainer = llBottomContainer;
    this.llBtns = llBtns;
    this.llCalling = llCalling;
    this.llComingCall = llComingCall;
    this.llGood = llGood;
    this.llInfo = llInfo;
    this.llSurfaceBaseline = llSurfaceBaseline;
    this.llVoiceControl = llVoiceControl;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rootLayout = rootLayout;
    this.rvChat = rvChat;
    this.tvCallMonitor = tvCallMonitor;
    this.tvCallState = tvCallState;
    this.tvCallingName = tvCallingName;
    this.tvCurPrice = tvCurPrice;
    this.tvGoodName = tvGoodName;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  public abstract void setViewModel(@Nullable NewVideoCallViewModel viewModel);

  @Nullable
  public NewVideoCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCallVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped component is handed to the library unchanged; it should be a
    // DataBindingComponent or null.
    return ViewDataBinding.<ActivityCallVideoNewBinding>inflateInternal(inflater, R.layout.activity_call_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching here, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCallVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallVideoNewBinding>inflateInternal(inflater, R.layout.activity_call_video_new, null, false, component);
  }

  public static ActivityCallVideoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static ActivityCallVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_call_video_new, or the binding
    // the library looks up will not be this class.
    return (ActivityCallVideoNewBinding)bind(component, view, R.layout.activity_call_video_new);
  }
}
