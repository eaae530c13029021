/*
 * Polls the default ProxySelector every 10 seconds on whatever thread runs it, and reports only
 * changes. When a proxy appears after none, it posts a responseStr message with the stored
 * proxy_policy, or popupNotice, and has a CheckRunnable report isProxy(true, 0L). At startup when
 * no proxy is present, and whenever a proxy goes away, readInfoAndSendMsg replays a saved
 * time_proxy value through CheckRunnable and then clears it. run never returns.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.monitor.common.CheckRunnable;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyDetector implements Runnable {
    private MonitorContext monitorContext;
    Handler handler;

    public ProxyDetector(MonitorContext monitorContext, Handler handler) {
        this.monitorContext = monitorContext;
        this.handler = handler;
    }

    /**
     * Returns true as soon as any proxy chosen for the fixed URI is not DIRECT. An empty list, an
     * all-DIRECT list or a URI syntax error gives false.
     */
    public static boolean proxyDetecor() {

        boolean isProxy = false;
        String uri = "https://www.proxycheck.example/";
        try {
            List<Proxy> proxyList = ProxySelector.getDefault().select(new URI(uri));
            Iterator<Proxy> it = proxyList.iterator();

            while (it.hasNext()) {
                Proxy proxy = it.next();
                Proxy.Type proxyType = proxy.type();
                if (proxyType != Proxy.Type.DIRECT) {
                    return true;
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return isProxy;

    }

    @Override
    public void run() {
        // Edge detection: lastIsProxy stays true from the onset of a proxy until it clears. For
        // the polls proxy, proxy, direct, proxy, the message is sent at polls one and four and the
        // saved time is replayed at poll three.
        boolean lastIsProxy = false;
        if(!proxyDetecor()){
            readInfoAndSendMsg();
        }
        while(true){
            boolean isProxy =ProxyDetector.proxyDetecor();
            if(isProxy == true){
                boolean sendProxy = false;
                if(lastIsProxy == false && isProxy == true){
                    sendProxy = true;
                    lastIsProxy = isProxy;
                }
                if(sendProxy){
                    sendMessage();
                    CheckRunnable checkRunnable = new CheckRunnable(monitorContext,handler);
                    checkRunnable.isProxy(sendProxy,0L);
                }
            }else{
                if(lastIsProxy == true){
                    lastIsProxy = false;
                    readInfoAndSendMsg();
                }
            }
            try {
                // The sleep sets the 10-second polling interval; an exception from it is caught
                // inside the loop, so polling continues.
                Thread.sleep(10000);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    private void readInfoAndSendMsg() {
        // The file name and key are both "time_proxy", which matches how
        // ReadWriteProxyInfo.storageValue stores that key.
        SharedPreferences sp = monitorContext.getContext().getSharedPreferences("time_proxy", Context.MODE_PRIVATE);
        String timeProxy = sp.getString("time_proxy", null);
        if(timeProxy != null){
            CheckRunnable checkRunnable = new CheckRunnable(monitorContext,handler);
            checkRunnable.isProxy(true,Long.parseLong(timeProxy));
            SharedPreferences.Editor editor = sp.edit();
            // Clearing after the report means a stored time is replayed at most once.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Builds the same "responseStr" shape that MonitorHandler's proxy branch reads: a proxy_policy
     * string plus a success code.
     */
    private void sendMessage(){

        Message message = Message.obtain();
        JSONObject json = new JSONObject();
        ReadWriteProxyInfo  rwpi = new ReadWriteProxyInfo(monitorContext);
        String proxy_policy = rwpi.getData("proxy_policy");
        try {
            if(proxy_policy == null){
                json.put("proxy_policy","popupNotice");
            }else{
                json.put("proxy_policy",proxy_policy);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("code",ErrorCode.SUCCESS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("responseStr",json.toString());
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
