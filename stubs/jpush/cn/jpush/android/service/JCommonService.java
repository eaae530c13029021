// Stand-in for JPush's JCommonService: the service the app subclasses so the push SDK can keep a
// connection in the app's process. No push server is reached from here: it binds to nothing and
// delivers no messages.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
