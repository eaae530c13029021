package com.priderex.caesar.sdk.exception;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * 记录SDK最近的运行步骤；应用崩溃时把这些步骤和异常堆栈写入崩溃日志，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_FILE = "priderex_crash.log";

    private static final int MAX_LOGS = 50;

    private static CrashHandler instance;

    private Context context;
    private String appId;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private final LinkedList<String> logs = new LinkedList<String>();

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 可多次调用，处理器只安装一次。
     */
    public synchronized void init(Context context, String appId, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public synchronized void appendCrashLog(String log) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        logs.add(time + " " + log);
        if (logs.size() > MAX_LOGS) {
            logs.removeFirst();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(ex);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private synchronized void saveCrashLog(Throwable ex) {
        if (context == null) {
            return;
        }
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(context.getFilesDir(), CRASH_FILE), true);
            writer.write("appId:" + appId + "\n");
            for (String log : logs) {
                writer.write(log + "\n");
            }
            writer.write(stack.toString() + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
