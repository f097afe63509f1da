/*
 * Callback contract: implementers receive a string tag through onJsFunctionCalled.
 */
package com.mitevio.view;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
