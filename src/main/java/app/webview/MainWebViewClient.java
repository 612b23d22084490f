/*
 * Routes the activity's WebView events into its state and recovery logic. Page start and finish
 * record the current URL, reset or read the pageFailed flag, update the shared ConnectionState and
 * reset the error count. Load errors, HTTP errors and certificate errors go either to
 * handleLoadFailure, for the page being loaded, or to checkDomain, for the host of a failing
 * request. Links that are not internal leave the app for a custom tab. After each page finishes, a
 * script is installed that reports token changes in localStorage to a JavaScript bridge.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.mywebviewapp.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The fragment is dropped before comparing, so page#top counts as the start page when
        // startUrl is page. A null url matches only when startUrl is also null.
        String withoutFragment = url != null ? StringsKt.substringBefore(url, '#', url) : null;
        MainActivity mainActivity = this.activity;
        mainActivity.atStartPage = Intrinsics.areEqual(withoutFragment, mainActivity.startUrl);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        MainActivity.log("WebView", "Página cargada: " + url);
        WebView webView = this.activity.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // The script wraps localStorage setItem, removeItem and clear. Writing a non-empty
        // @accessToken calls onLoginDetected with the token, and removing it or clearing storage
        // calls onLogoutDetected, each only when window.AndroidBridge exists. It runs after every
        // finished page because a new page starts without the wrappers; the original methods are
        // still applied.
        webView.evaluateJavascript("(function() {\n    const originalSetItem = localStorage.setItem;\n    const originalRemoveItem = localStorage.removeItem;\n    const originalClear = localStorage.clear;\n\n    // Detectar creación o cambio\n    localStorage.setItem = function(key, value) {\n        originalSetItem.apply(this, arguments);\n        if (key === \"@accessToken\" && value) {\n            if (window.AndroidBridge) {\n                window.AndroidBridge.onLoginDetected(value);\n            }\n        }\n    };\n\n    // Detectar eliminación específica\n    localStorage.removeItem = function(key) {\n        if (key === \"@accessToken\") {\n            if (window.AndroidBridge) {\n                window.AndroidBridge.onLogoutDetected();\n            }\n        }\n        originalRemoveItem.apply(this, arguments);\n    };\n\n    // Detectar limpieza completa\n    localStorage.clear = function() {\n        if (window.AndroidBridge) {\n            window.AndroidBridge.onLogoutDetected();\n        }\n        originalClear.apply(this, arguments);\n    };\n})();", null);
        // Here the start URL is compared as the exact string, fragment included. Loads of it skip
        // the connection-state update.
        if (!Intrinsics.areEqual(url, this.activity.startUrl)) {
            // A download that ends on a failed or non-internal page is marked failed. isUpdating
            // is cleared on every such finish, whether or not a download was in progress.
            boolean loaded = !this.activity.pageFailed && this.activity.isInternalUrl(url);
            ConnectionState connectionState = this.activity.connectionState;
            connectionState.isUpdating = false;
            if (connectionState.isDownloading) {
                connectionState.isDownloading = false;
                connectionState.failed = !loaded;
            }
            this.activity.notifyConnectionState();
        }
        // The error-count reset and history clearing apply only to a successful internal page, so
        // a pending clear waits for one.
        if (this.activity.pageFailed || !this.activity.isInternalUrl(url)) {
            return;
        }
        this.activity.errorCount = 0;
        // The flag is cleared first so history is cleared once. A null view still consumes the
        // flag without clearing anything.
        if (this.activity.clearHistoryPending) {
            this.activity.clearHistoryPending = false;
            if (view != null) {
                view.clearHistory();
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.currentUrl = url;
        // Reset at each start so that an error from an earlier load does not mark this one as
        // failed in onPageFinished.
        this.activity.pageFailed = false;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Only devices below API 23 act on this legacy callback. Newer ones are handled by the
        // request-based overload below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MainActivity.log("WebView", "Error de carga: " + description + " (" + errorCode + ") en " + failingUrl);
            MainActivity.handleLoadFailure(this.activity, failingUrl, "error " + errorCode);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // String.valueOf turns a missing request into the text null, which is then passed to
        // isInternalUrl like any other URL.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        StringBuilder sb = new StringBuilder("shouldOverrideUrlLoading: ");
        sb.append(url);
        MainActivity.log("WebView", sb.toString());
        // Returning false lets the WebView load internal links itself. Returning true below stops
        // the load once the link has been handed to a custom tab.
        if (this.activity.isInternalUrl(url)) {
            return false;
        }
        // External links open in a custom tab
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setData(Uri.parse(url));
        this.activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        Uri uri;
        String failingUrl = (request == null || (uri = request.getUrl()) == null) ? null : uri.toString();
        MainActivity.log("WebView", "Error de carga: " + (error != null ? error.getDescription() : null) + " (" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ") en " + failingUrl);
        // Main-frame failures always go to handleLoadFailure, even with a null error, in which
        // case the reason reads error null.
        if (request != null && request.isForMainFrame()) {
            MainActivity.handleLoadFailure(this.activity, failingUrl, "error " + (error != null ? Integer.valueOf(error.getErrorCode()) : null));
            return;
        }
        // A subresource failure without an error object is dropped.
        if (error == null) {
            return;
        }
        int errorCode = error.getErrorCode();
        boolean networkError = true;
        // Only these network codes trigger a domain check on the subresource's host. Other codes
        // are ignored.
        if (errorCode != ERROR_FAILED_SSL_HANDSHAKE && errorCode != ERROR_TIMEOUT && errorCode != ERROR_IO && errorCode != ERROR_CONNECT && errorCode != ERROR_HOST_LOOKUP && errorCode != ERROR_UNKNOWN) {
            networkError = false;
        }
        if (networkError) {
            Uri requestUri;
            // A null request passes a null host to checkDomain.
            MainActivity.checkDomain(this.activity, (request == null || (requestUri = request.getUrl()) == null) ? null : requestUri.getHost());
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(webView, request, response);
        // Only main-frame responses are acted on; HTTP errors on subresources are ignored.
        if (request == null || response == null || !request.isForMainFrame()) {
            return;
        }
        String url = request.getUrl().toString();
        int statusCode = response.getStatusCode();
        Map<String, String> responseHeaders = response.getResponseHeaders();
        String server = null;
        if (responseHeaders != null) {
            // The header name matches case-insensitively, and the first match wins.
            for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                if (StringsKt.equals(entry.getKey(), "Server", true)) {
                    server = entry.getValue();
                    break;
                }
            }
        }
        MainActivity.log("WebView", "HTTP error: " + statusCode + " (" + server + ") en " + url);
        // A Server header containing the checked name with status 403, 429 or 503 is ignored.
        // Otherwise 500 and above recover, 404 is ignored and other statuses check the domain. So
        // 503 with no Server header recovers, 404 is ignored, and 403 from any other server checks
        // the domain.
        ErrorAction action = ((server == null || !StringsKt.contains(server, "cloudflare", true) || (statusCode != 403 && statusCode != 429 && statusCode != 503)) ? statusCode >= 500 ? ErrorAction.RECOVER : statusCode == 404 ? ErrorAction.IGNORE : ErrorAction.CHECK_DOMAIN : ErrorAction.IGNORE);
        // The action's ordinal picks the step: 1 checks the request host's domain, 2 calls
        // handleLoadFailure, and any other ordinal returns.
        int ordinal = action.ordinal();
        if (ordinal == 1) {
            MainActivity.checkDomain(this.activity, request.getUrl().getHost());
        } else {
            if (ordinal != 2) {
                return;
            }
            MainActivity.handleLoadFailure(this.activity, url, "http " + statusCode);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        String host = null;
        if (handler != null) {
            // The handler is cancelled before anything else, so the load never continues past a
            // certificate error, whatever happens next.
            handler.cancel();
        }
        String url = error != null ? error.getUrl() : null;
        StringBuilder sb = new StringBuilder("SSL error ");
        sb.append(error != null ? Integer.valueOf(error.getPrimaryError()) : null);
        sb.append(" en ");
        sb.append(url);
        MainActivity.log("WebView", sb.toString());
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                host = uri.getHost();
            }
        }
        String currentUrl = this.activity.currentUrl;
        Uri currentUri;
        // An error on the same host as the current page fails the page load. An error on any other
        // host, or with no parsable host, goes to checkDomain, which then receives that host or
        // null.
        if (host != null && Intrinsics.areEqual(host, (currentUrl == null || (currentUri = Uri.parse(currentUrl)) == null) ? null : currentUri.getHost())) {
            MainActivity.handleLoadFailure(this.activity, url, "ssl " + (error != null ? Integer.valueOf(error.getPrimaryError()) : null));
        } else {
            MainActivity.checkDomain(this.activity, host);
        }
    }
}
