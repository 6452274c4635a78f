/*
 * Sets up a WebView to run an HTML5 game. Both constructors call initSetting, which registers a
 * QYSDK bridge object and turns on JavaScript, cookies, DOM storage, a database and an app cache
 * stored under the app's files directory. It also hides scrolling and installs a WebViewClient
 * whose overrides all call the parent. Remote debugging is enabled only for debuggable builds on
 * KitKat and above. A host can set an OnRequireToReloadUrlListener, and reloadUrlNecessary
 * forwards to it when one is present.
 */
package com.game.qyGame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class H5GameWebView extends WebView {

    /**
     * While this is null, shouldInterceptRequest returns default handling before looking at the
     * URL.
     */
    private HashMap<String,String> gameResHashMap ;
    private String baseCDNUrl;

    public H5GameWebView(Context context) {
        super(context);
        initSetting();
    }

    private OnRequireToReloadUrlListener mOnRequireToReloadUrlListener;

    public H5GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }




    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        // The bridge is added in construction, before any page loads, so scripts on the first page
        // loaded can already reach it.
        this.addJavascriptInterface(new QYSDK(),
                H5GameJsInterface.INTERFACE_NAME);
        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setAppCacheEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // 缓存、存储
        mWebSettings.setAppCachePath(getContext().getFilesDir()
                .getAbsolutePath() + "/cache/");
        // 100*1024*1024 bytes is 104857600, which is 100 MiB of application cache.
        mWebSettings.setAppCacheMaxSize(100*1024*1024);
        mWebSettings.setAppCacheEnabled(true);
        // 设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String dbPath = getContext().getFilesDir().getAbsolutePath() + "/db/";
        mWebSettings
                .setDatabasePath(dbPath);
        mWebSettings.setDatabaseEnabled(true);
        Log.d("dbPath : ", dbPath);
        // The anonymous client set further down replaces this one, because the later
        // setWebViewClient call wins.
        this.setWebViewClient(new WebViewClient());
        this.setWebChromeClient(new WebChromeClient());

        // Disable scroll bars.
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollContainer(false);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Every override calls the parent, so error callbacks and request loading behave as in a
        // default WebViewClient.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString();
                if(gameResHashMap == null){
                    return super.shouldInterceptRequest(view, request);
                }
                if (url.contains("?v=")){ //匹配版本号
                    // 结果未被使用，请求交由默认处理
                    url.split("\\?v=");
                    // String.replace returns a new string and url is final, so url stays unchanged
                    // here.
                    url.replace(url.substring(url.lastIndexOf("/")+1),"");
                    return super.shouldInterceptRequest(view, request);
                }else{
                    return super.shouldInterceptRequest(view, request);
                }

            }
        });
        // chromeDebug调试代码
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Masks the single FLAG_DEBUGGABLE bit from the application's flags; it is set only
            // for builds marked debuggable.
            boolean isApkDebugable = (0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (isApkDebugable){
                // This static switch applies to every WebView in the process and allows Chrome
                // DevTools inspection.
                setWebContentsDebuggingEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, such as images, that
            // strict mode would block.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * Ignores a null view; otherwise it navigates to about:blank, which clears the shown page.
     */
    private void loadEmptyUrl(WebView webView) {
        if (webView != null) {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Does nothing until a listener has been set through setOnRequireToReloadUrlListener.
     */
    private void reloadUrlNecessary(WebView webView) {
        if (mOnRequireToReloadUrlListener != null) {
            mOnRequireToReloadUrlListener.handleReload(webView);
        }
    }


    /**
     * The host implements this to decide how the given WebView should be reloaded.
     */
    public interface OnRequireToReloadUrlListener {
        void handleReload(WebView webView);
    }

    public void setOnRequireToReloadUrlListener(OnRequireToReloadUrlListener listener) {
        mOnRequireToReloadUrlListener = listener;
    }
}
