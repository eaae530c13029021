/*
 * Adds fixed and stored headers to every outgoing OkHttp request and logs its parameters first.
 * intercept parses the query or form parameters only to log them, then rebuilds the request with a
 * User-Agent, the values stored in the default MMKV under "token", "deviceNo" and "jpushId", a "v"
 * header and a JSON content type. It then logs the header names and passes the rebuilt request
 * down the chain. The store is read again on each call, so a token saved later shows up on the
 * next request.
 */
package evsavik.com.framework.network.interceptor

import android.util.Log
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 网络拦截器
 * 封装heads
 */
class HttpInterceptor : Interceptor {

    private val kv = MMKV.defaultMMKV()

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The returned request is not used; the request sent below is built from chain.request()
        // again.
        handlerRequest(request)
        val builder = chain.request().newBuilder()
            .removeHeader("User-Agent")//追加新的
            .addHeader("User-Agent", "android")
            .addHeader(
                "TOKEN",
                if (kv.decodeString("token").isNullOrEmpty()) "" else kv.decodeString("token")
            )
            .addHeader(
                "deviceNo",
                if (kv.decodeString("deviceNo").isNullOrEmpty()) "" else kv.decodeString("deviceNo")
            )
            .addHeader(
                "jpushId",
                if (kv.decodeString("jpushId").isNullOrEmpty()) "" else kv.decodeString("jpushId")
            )
            .addHeader("v", "1.0")
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .build()
        val headers: Headers = builder.headers()
        // Only header names are logged, not their values.
        Log.e("Evsavik", "Header${headers.names()}")
        return chain.proceed(builder)
    }

    private fun handlerRequest(request: Request): Request {
        // A null result, from no parameters or a non-form body, becomes an empty map, so the log
        // prints {}.
        val map = parseParams(request) ?: HashMap()
        Log.e("Evsavik", "拦截$map")

        return request
    }

    private fun parseParams(request: Request): Map<String, String>? {
        var params: Map<String, String>? = null
        val method = request.method()
        // GET reads the URL query, while POST, PUT, DELETE and PATCH read only form-encoded
        // bodies; any other method, such as HEAD, yields null.
        if ("GET" == method) {
            params = doGet(request)
        } else if ("POST" == method || "PUT" == method || "DELETE" == method || "PATCH" == method) {
            val body = request.body()
            if (body != null && body is FormBody) {
                params = doForm(request)
            }
        }
        return params
    }

    private fun doGet(request: Request): Map<String, String>? {
        val url = request.url()
        // For ?a=1&b=2 this yields {a=1, b=2}; queryParameter returns the first value, so ?a=1&a=2
        // maps a to 1, and a bare ?flag maps to "".
        val set = url.queryParameterNames()
        set?.let {
            val itt = set.iterator()
            val params = HashMap<String, String>()
            while (itt.hasNext()) {
                val key = itt.next()
                val value = url.queryParameter(key) ?: ""
                params[key] = value
            }
            return params
        }
        return null
    }

    private fun doForm(request: Request): Map<String, String>? {
        var form: FormBody? = null
        try {
            form = request.body() as FormBody?
        } catch (e: ClassCastException) {
        }

        // An empty form returns null rather than an empty map.
        if (form != null && form.size() > 0) {
            val size = form.size()
            val params = HashMap<String, String>()
            for (i in 0 until size) {
                val key = form.name(i)
                val value = form.value(i)
                // A repeated field name keeps its last value, since later entries overwrite
                // earlier ones.
                params[key] = value
            }
            return params
        }
        return null
    }

}
