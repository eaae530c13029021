/*
 * Turns messages posted to an Android Handler into result callbacks and on-device reactions.
 * getHandler wraps this object in a new Handler, and each message must carry a JSON string under
 * "responseStr". The type given to the constructor chooses how that message is read. Type 7
 * applies a proxy_policy action directly. Type 0 builds a status, level and message result. Every
 * other type copies detection flags out of the message Bundle. Each result goes first to the
 * caller's monitorCallback, when there is one, and then to an internal callback; the internal
 * callbacks call actionImpl, which turns a policy string into a toast, an exit, or a toast
 * followed by an exit.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 外部使用的消息处理Handler
 *
 */
public class MonitorHandler implements Handler.Callback {

    private MonitorContext mc;

    /**
     * Chooses the branch in handleMessage and the flag checked in callback_monitor; types other
     * than 0 and 7 take the flag branch, and callback_monitor only acts for 2, 3, 4, 5, 6 and 10.
     */
    private int type;


    public MonitorHandler(MonitorContext mc, int type) {
        this.mc = mc;
        this.type = type;
        // Field initializers run before the constructor body, so callback is already set here, and
        // this constructor makes the internal toast callback the caller-facing one too.
        monitorCallback = callback;
    }

    public MonitorHandler(MonitorContext mc,int type, MonitorCallback monitorCallback) {
        this.mc = mc;
        this.type = type;
        this.monitorCallback = monitorCallback;
    }

    /**
     * May be null when passed to the three-argument constructor, which is why each use below is
     * guarded.
     */
    private final MonitorCallback monitorCallback;

    /**
     * Each call creates a separate Handler on the calling thread's Looper, so messages are handled
     * on whichever thread called this.
     */
    public Handler getHandler() {
        return new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // If "responseStr" is missing, String.valueOf yields "null", which does not parse as
            // an object, so control goes to the catch block below.
            JSONObject resObj = new JSONObject(String.valueOf(msg.getData().get("responseStr")));
            //ProxyMonitor
            if(type == 7) {
                // A missing "code" throws into the catch block; a non-success code does nothing
                // for this type.
                if (ErrorCode.SUCCESS == resObj.getInt("code")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("proxy_policy",resObj.optString("proxy_policy"));
                    // A one-key object is built so that actionImpl can look up "proxy_policy";
                    // optString gives an empty string when it is absent, which matches no action.
                    actionImpl(mc.getContext(), jsonObject,"proxy_policy", CommonUtil.getHintByLanguage(mc.getContext(),type));
                }
            }else if(type ==0){
                MonitorMessage monitorMessage = new MonitorMessage();
                // getInt and getString throw when "code", "level" or "message" is absent, which
                // sends the message to the catch block instead.
                monitorMessage.status = resObj.getInt("code");
                monitorMessage.level = resObj.getInt("level");
                monitorMessage.desc = resObj.getString("message");
                monitorMessage.policy = resObj.optString("environment_policy");
                // This assignment replaces environment_policy, so callback always sees popupNotice
                // and shows its toast based on level alone.
                monitorMessage.policy = "popupNotice";
                if (ErrorCode.SUCCESS == resObj.getInt("code")) {
                    if (monitorCallback != null) {
                        monitorCallback.actionSucceed(mc.getContext(), monitorMessage);
                    }
                    callback.actionSucceed(mc.getContext(), monitorMessage);
                } else {
                    if (monitorCallback != null) {
                        monitorCallback.actionFailed(mc.getContext(), monitorMessage);
                    }
                    callback.actionFailed(mc.getContext(), monitorMessage);
                }

            }
            else{
                // In this branch only "code" and, on failure, "message" come from the JSON; the
                // flags and attack_policy are read from the Bundle, where absent booleans default
                // to false.
                if (ErrorCode.SUCCESS == resObj.getInt("code")) {
                    MonitorMessage response = new MonitorMessage();
                    response.isDebug = msg.getData().getBoolean("isDebug");
                    response.soHook = msg.getData().getBoolean("soHook");
                    response.dexHook = msg.getData().getBoolean("dexHook");
                    response.isHijack = msg.getData().getBoolean("isHijack");
                    response.rePackage = msg.getData().getBoolean("rePackage");
                    response.isProxy = msg.getData().getBoolean("isProxy");
                    response.screenShot = msg.getData().getBoolean("screenShot");
                    response.isAccelerator = msg.getData().getBoolean("isAccelerator");
                    response.isDeleteSp = msg.getData().getBoolean("isDeleteSp");
                    response.policy = msg.getData().getString("attack_policy");
                    if (monitorCallback != null) {
                        monitorCallback.actionSucceed(mc.getContext(), response);
                    }
                    // callback_monitor parses response.policy and acts only on the flags that
                    // belong to this handler's type.
                    callback_monitor.actionSucceed(mc.getContext(), response);
                } else {
                    // On failure only desc is filled in, so the flags remain false and the
                    // internal failure callback has nothing to act on.
                    MonitorMessage response = new MonitorMessage();
                    response.desc = resObj.getString("message");
                    if (monitorCallback != null) {
                        monitorCallback.actionFailed(mc.getContext(), response);
                    }
                    callback_monitor.actionFailed(mc.getContext(), response);
                }
            }
        } catch (JSONException e) {
            // Parse failures arrive as a failure with status 0 and level 0; the internal failure
            // callbacks are empty, so only a caller-supplied callback sees them.
            MonitorMessage response = new MonitorMessage();
            response.status = 0;
            response.desc = "\u7cfb\u7edf\u5f02\u5e38";
            response.level = 0;

            if (monitorCallback != null) {
                monitorCallback.actionFailed(mc.getContext(), response);
            }
            callback_monitor.actionFailed(mc.getContext(), response);
            /**如果意外情况导致数据读取失败, 认为有风险, 不正常**/
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing for
        // the plain Handler built in getHandler.
        return false;
    }

    /**
     * Looks up the function key in jsonObject and reacts to three exact, case-sensitive values. If
     * the key is missing, action stays null and nothing happens, as it does for any other value.
     */
    void actionImpl(Context context, JSONObject jsonObject, String function,String msg) {
        String action = null;
        try {
            action = jsonObject.getString(function);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("popupNotice".equals(action)) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else if ("notNoticeAndQuit".equals(action)) {
            System.exit(0);
        } else if ("NoticeAndQuit".equals(action)) {
            final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
            // new Handler() uses the current thread's Looper; the 5000 ms delay keeps the long
            // toast on screen before it is cancelled and the process exits.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                    System.exit(0);
                }
            }, 5000);
        }
    }

    /**
     * Shows the description only when policy is popupNotice and level is above 2. For example,
     * level 3 shows a toast and level 2 does not.
     */
    private MonitorCallback callback = new MonitorCallback() {

        @Override
        public void actionSucceed(Context context,MonitorMessage result) {
            if ("popupNotice".equals(result.policy) && result.level>2) {
                Toast.makeText(context, result.desc, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void actionFailed(Context context,MonitorMessage result) {
        }
    };

    /**
     * Reads result.policy as a JSON object of per-check policy keys; a parse failure is only
     * printed, and nothing happens.
     */
    private MonitorCallback callback_monitor = new MonitorCallback() {

        @Override
        public void actionSucceed(Context context,MonitorMessage result) {
            try {
                JSONObject jsonObject = new JSONObject(result.policy) ;
                if (type == 2) {
                    if (result.isHijack) {
                        actionImpl(context, jsonObject,"isHijack_policy", CommonUtil.getHintByLanguage(mc.getContext(),type));
                    }
                } else if (type == 3) {
                    // For type 3 the three checks are independent, so up to three actions can run
                    // in a row; an exit policy on the first one ends the process before the others
                    // run.
                    if (result.isDebug) {
                        actionImpl(context, jsonObject,"debug_policy", CommonUtil.getHintByLanguage(mc.getContext(), type));
                    }
                    if (result.soHook) {
                        actionImpl(context, jsonObject,"soHook_policy", CommonUtil.getHintByLanguage(mc.getContext(), type));
                    }
                    if (result.dexHook) {
                        actionImpl(context, jsonObject,"dexHook_policy", CommonUtil.getHintByLanguage(mc.getContext(),type));
                    }
                } else if (type == 4) {
                    if (result.rePackage) {
                        actionImpl(context, jsonObject,"rePackage_policy", CommonUtil.getHintByLanguage(mc.getContext(), type));
                    }
                } else if (type == 5) {
                    if (result.screenShot) {
                        actionImpl(context, jsonObject,"screenShot_policy", CommonUtil.getHintByLanguage(mc.getContext(), type));
                    }
                } else if (type == 6) {
                    if (result.isAccelerator) {
                        actionImpl(context, jsonObject,"accelerator_policy", CommonUtil.getHintByLanguage(mc.getContext(),type));
                    }
                } else if(type == 10) {//deletesp
                    if (result.isDeleteSp) {
                        actionImpl(context, jsonObject, "deleteSp_policy", CommonUtil.getHintByLanguage(mc.getContext(), type));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void actionFailed(Context context,MonitorMessage result) {
        }
    };
}
