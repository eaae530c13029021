/*
 * Single-method callback that hands its implementer one string tag.
 */
package com.evsavik.x5;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
