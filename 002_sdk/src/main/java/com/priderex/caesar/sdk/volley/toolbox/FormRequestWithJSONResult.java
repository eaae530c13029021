package com.priderex.caesar.sdk.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.priderex.caesar.sdk.util.MD5Util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单提交、JSON结果的请求。需要鉴权时在请求头中加入userId、timestamp和
 * signature（MD5("timestamp=..&userId=..&userKey=..")），AppKey本身不发送。
 */
public class FormRequestWithJSONResult extends Request<JSONObject> {

    private final String appId;
    private final String appKey;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final Response.Listener<JSONObject> listener;
    private boolean needAuth = false;

    public FormRequestWithJSONResult(String appId, String appKey, int method, String url, Map<String, String> params,
                                     Map<String, String> headers, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.appId = appId;
        this.appKey = appKey;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    /**
     * 鉴权请求头；headers中已有timestamp时沿用它。
     */
    public static Map<String, String> authHeaders(String appId, String appKey, Map<String, String> headers) {
        Map<String, String> result = new HashMap<String, String>();
        if (headers != null) {
            result.putAll(headers);
        }
        String timestamp = result.get("timestamp");
        if (timestamp == null) {
            timestamp = String.valueOf(System.currentTimeMillis());
            result.put("timestamp", timestamp);
        }
        result.put("userId", appId == null ? "" : appId);
        result.put("signature", MD5Util.GetMD5Code("timestamp=" + timestamp + "&userId=" + appId + "&userKey=" + appKey));
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (needAuth) {
            return authHeaders(appId, appKey, headers);
        }
        return headers == null ? new HashMap<String, String>() : headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
