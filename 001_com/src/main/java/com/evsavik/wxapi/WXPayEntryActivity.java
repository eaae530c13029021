/*
 * Activity that receives WeChat payment results through the open SDK. onCreate and onNewIntent
 * pass the launching intent to IWXAPI.handleIntent, which calls back into onResp. onResp shows the
 * error code, posts a PayEvent with a success flag on the LiveEventBus channel "payEvent" for
 * payment responses, and finishes in both branches. The back key is swallowed, so in practice the
 * screen closes through onResp; onCreate also sets a white status bar with dark icons.
 */
package com.evsavik.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.gyf.barlibrary.ImmersionBar;
import com.evsavik.R;
import com.evsavik.ui.pay.event.PayEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private final String TAG = "WXPayEntryActivity";

    private TextView textView;
    /**
     * Created in onCreate; onNewIntent depends on it already being set.
     */
    private IWXAPI api;
    //统一管理状态栏
    private
    ImmersionBar mStatusBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        textView = findViewById(R.id.errInfoId);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        //初始化默认的通知栏颜色

        mStatusBar = ImmersionBar.with(this);
        //初始化状态栏的间距，防止状态栏上移
        mStatusBar.fitsSystemWindows(true);

        setmStatusBarColorAndFontColor(R.color.white, true);

    }

    /**
     * Does nothing if mStatusBar is null; init() applies the colour and font settings that were
     * queued on the bar.
     */
    private void setmStatusBarColorAndFontColor(@ColorRes int resId, boolean fontIcon) {
        if (mStatusBar != null) {
            mStatusBar.statusBarColor(resId);
            mStatusBar.statusBarDarkFont(fontIcon, 0.2f).init();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one, before it is
        // dispatched to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp: ");
        Log.i(TAG, "onPayFinish,errCode=" + resp.errCode);
        textView.setText("ERROR CODE" + resp.errCode + ":" + resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayEvent payEvent;
            // ERR_OK is the SDK's success code, so every other code, such as a cancel or an error,
            // posts a PayEvent with false. The second and fourth arguments are fixed.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payEvent = new PayEvent(true, 1, String.valueOf(resp.getType()), "");
            } else {
                payEvent = new PayEvent(false, 1, String.valueOf(resp.getType()), "");
            }
            // Receivers must observe the same key "payEvent" with PayEvent.class to get this
            // result.
            LiveEventBus.get("payEvent", PayEvent.class).post(payEvent);
            finish();
        } else {
            finish();
        }


    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back press, so the user cannot leave before a response
            // arrives.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
