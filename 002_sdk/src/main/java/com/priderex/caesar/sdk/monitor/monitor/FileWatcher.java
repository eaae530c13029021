package com.priderex.caesar.sdk.monitor.monitor;

import android.os.FileObserver;
import android.os.Handler;

import com.priderex.caesar.sdk.monitor.common.CheckRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * 监视目录中的文件删除（如SDK的shared_prefs被删），发现后上报isDeleteSp。
 */
public class FileWatcher {

    private static FileWatcher instance;

    private final Map<String, FileObserver> observers = new HashMap<String, FileObserver>();

    private FileWatcher() {
    }

    public static synchronized FileWatcher getInstance() {
        if (instance == null) {
            instance = new FileWatcher();
        }
        return instance;
    }

    /**
     * 创建目录的监视器，返回用于startWatching的标识（即目录路径）。
     */
    public synchronized String createFileObserver(String path, final MonitorContext mc, final Handler handler) {
        if (!observers.containsKey(path)) {
            observers.put(path, new FileObserver(path, FileObserver.DELETE | FileObserver.DELETE_SELF) {
                @Override
                public void onEvent(int event, String file) {
                    int type = event & FileObserver.ALL_EVENTS;
                    if (type != FileObserver.DELETE && type != FileObserver.DELETE_SELF) {
                        return;
                    }
                    if (file != null && file.endsWith(".bak")) {
                        return;
                    }
                    new CheckRunnable(mc, handler).isDeleteSp(true);
                }
            });
        }
        return path;
    }

    public synchronized void startWatching(String tag) {
        FileObserver observer = observers.get(tag);
        if (observer != null) {
            observer.startWatching();
        }
    }
}
