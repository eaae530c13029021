// Stand-in for JPush's JPushMessageReceiver: the receiver the app subclasses to hear from the push
// SDK. No push server is reached; a registration broadcast that does arrive (action
// cn.jpush.android.intent.REGISTRATION with the id in cn.jpush.android.REGISTRATION_ID) is handed to
// onRegister, as the SDK does once it has registered.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String id = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            if (id != null) {
                onRegister(context, id);
            }
        }
    }

    public void onRegister(Context context, String registrationId) {
    }
}
