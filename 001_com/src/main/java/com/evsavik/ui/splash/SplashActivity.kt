/*
 * Shows the splash screen: it plays a bundled video, asks SplashViewModel for a device number on a
 * first launch, and after a short countdown either opens HomeActivity or shows the agreement
 * dialog. The two commands are assigned on the view model right after generateDeviceNo starts. Its
 * result arrives asynchronously, so both commands exist before either is executed. The countdown
 * subscription is bound to this screen's scope, so it stops when the screen goes away.
 */
package com.evsavik.ui.splash

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySplashBinding
import com.evsavik.model.network.domain.response.user.DeviceNoBean
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SplashActivity : HBBaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun provideLayoutResourceId() = R.layout.activity_splash

    override fun provideViewModelId(): Int = BR.vm

    override fun provideStatusBarStyle() = StatusBarStyle.IMMERSIVE_LIGHT

    override fun beforesetContentView() {
        super.beforesetContentView()
        //如果应用程序已安装，点击HOME键回到主界面，
        //再点击应用图标会重新打开启动位为Launcher类别的Activity，即应用主页，导致onCreate()方法被执行
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    override fun initializeViewsAndData() {

        // The device number is requested only while isNotFirstIn is false. Only the success
        // command sets it to true, so a failed request is tried again on the next launch.
        if(!kv.decodeBool("isNotFirstIn")) {

            viewModel.generateDeviceNo()

            viewModel.deviceNoCommand = BindingCommand(consumer = object : BindingConsumer<DeviceNoBean> {
                override fun call(t: DeviceNoBean) {
                    kv.encode("deviceNo", t.deviceNo)
                    kv.encode("isNotFirstIn", true)
                }
            })

            viewModel.msgCommand = BindingCommand(consumer = object : BindingConsumer<MessageBean> {
                override fun call(t: MessageBean) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                    }

                    // A failure shows the server message as a tip for 1500 ms.
                    QMUITips().showTipsWithBackPressed(this@SplashActivity, QMUITipDialog.Builder.ICON_TYPE_FAIL, t.msg, 1500)
                }
            })
        }

        // The android.resource URI points to the raw splash video by its resource id inside this
        // package.
        var path =  "android.resource://" + packageName + "/" + R.raw.splash;

        binding.ivSplash.setVideoURI(Uri.parse(path));

        binding.ivSplash.setOnPreparedListener {
            it.setOnInfoListener(MediaPlayer.OnInfoListener { player, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

                    // The background is cleared only once the first video frame renders, so
                    // whatever background the view has stays visible until frames are actually
                    // drawn.
                    binding.ivSplash.setBackgroundColor(Color.TRANSPARENT);

                }
                // Returning true reports every info event as handled.
                true
            })
        }

        binding.ivSplash.start();

        //启动页倒计时
        var observable = Observable.interval(0, 1, TimeUnit.SECONDS)
        // interval(0, 1 s) emits 0 at once and then one value per second, so take(3) completes on
        // value 2, about two seconds after subscribing. Because of observeOn, the completion work
        // runs on the main thread.
        var observable2 = observable.take(3) //限定长度
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete({
                    //启动页三秒后，执行跳转操作
                    //判断是否已同意协议（否，弹出协议对话框   是 跳转到主页）

                    if (kv.decodeBool("notNeedShowAgreement")){
                        viewModel.startActivity(HomeActivity::class.java,true)
                    }else{

                        // When no acceptance has been stored, the dialog decides. Confirm stores
                        // the acceptance so later launches go straight home, and cancel closes
                        // every activity through AppManager.
                        AlertDialogs().showAgreementDialog(this,object :AlertDialogs.EventCallBack{
                            override fun confirm() {
                                kv.encode("notNeedShowAgreement",true)
                                viewModel.startActivity(HomeActivity::class.java,true)
                            }

                            override fun cancel() {
                                AppManager.finishAllActivity()
                            }

                        })

                    }


                })

        //订阅倒计时，跳转主页
        observable2.`as`<ObservableSubscribeProxy<Long>>(AutoDispose.autoDisposable(scope)).subscribe(Consumer {})

        binding.tvOver.setOnClickListener {
        }

    }
}
