// Stand-in for JPush's JPushInterface: init registers the device with the push service. No push
// server is reached: the registration id is made on the device the first time and kept, and once
// initialised it is broadcast to the app's receiver (action cn.jpush.android.intent.REGISTRATION),
// as the SDK does when it has registered.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sp.edit().putString("registrationId", id).apply();
        }
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_REGISTRATION_ID)
                .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, id));
    }
}
