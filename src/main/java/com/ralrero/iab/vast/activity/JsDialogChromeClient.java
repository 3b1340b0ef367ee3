/*
 * Blocks JavaScript alert, confirm and prompt dialogs in a WebView. Each is logged with its
 * message and cancelled, so the page gets no dialog.
 */
package com.ralrero.iab.vast.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.JsLogger;

public final class JsDialogChromeClient
extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        JsLogger.log("JS alert", message);
        jsResult.cancel();
        // Returning true tells WebView the dialog was handled. Because of the cancel, a script's
        // confirm gets false and its prompt gets null.
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        JsLogger.log("JS confirm", message);
        jsResult.cancel();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        JsLogger.log("JS prompt", message);
        jsPromptResult.cancel();
        return true;
    }
}
