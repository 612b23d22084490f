/*
 * Hosts a WebView on the start URL with JavaScript, DOM storage and an AndroidBridge interface,
 * and fetches the remote config with itself as the continuation, so resumeWith applies the colours
 * and picks the update screen or web content. Load failures, domain checks and state changes go
 * through notifyConnectionState, which keeps a JSON copy in sharedState and dispatches it to the
 * page. launch hands coroutine bodies to the UI thread, which lets background threads such as the
 * download report back. Notification intents, at creation or later, open their link through the
 * same path.
 */
package com.mywebviewapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import app.webview.ActionSupplier;
import app.webview.ConfigLoader;
import app.webview.ConnectionState;
import app.webview.MainWebViewClient;
import app.webview.NotificationIntentCoroutine;
import app.webview.NotificationPermissionCallback;
import app.webview.ThemeColors;
import app.webview.UpdateScreenSetupCoroutine;

import com.sootbet.R;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the site in a WebView. The splash holds until the remote config decides between the
 * update screen and the web content.
 */
public final class MainActivity extends Activity implements CoroutineScope, Continuation {
    public TextView titleText;
    public TextView subtitleText;
    public ProgressBar progressBar;
    public View buttonContainer;
    public WebView webView;
    public final Map<String, String> translations = new HashMap<>();
    public final Map<String, String> colors = new HashMap<>();
    public String startUrl;
    /**
     * Read by onBackPressed: while true, back leaves the activity instead of going back in
     * history.
     */
    public boolean atStartPage;
    public final ConnectionState connectionState = new ConnectionState();
    public boolean pageFailed;
    /**
     * Counts load failures; the third stops retries and sets connectionState.failed.
     */
    public int errorCount;
    public boolean clearHistoryPending;
    public String currentUrl;
    /**
     * Starts true so the splash holds from the first frame.
     */
    public boolean keepSplash = true;
    /**
     * Set by handleNotificationIntent and cleared by openNotificationLink once loaded.
     */
    public String pendingNotificationLink;
    public boolean closeButtonEnabled;
    public String apkUrl;
    public String changesUrl;
    public final Function0 activityTask = new ActionSupplier(this, 4);
    /**
     * volatile so a read from the JavaScript bridge thread sees the latest JSON written by
     * notifyConnectionState.
     */
    public volatile String sharedState = connectionState.toJson();

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SplashScreen.KeepOnScreenCondition splash = new NotificationPermissionCallback(this);
        // Nothing is drawn over the splash-coloured window while the condition holds.
        findViewById(android.R.id.content).getViewTreeObserver().addOnPreDrawListener(() -> !splash.shouldKeepOnScreen());
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        progressBar = findViewById(R.id.progressBar);
        buttonContainer = findViewById(R.id.buttonContainer);
        webView = findViewById(R.id.webView);
        startUrl = getString(R.string.start_url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        // The bridge is added before loadUrl so the first page already sees window.AndroidBridge.
        webView.addJavascriptInterface(this, "AndroidBridge");
        webView.loadUrl(startUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        // isUpdating is raised and sent to the page before the config fetch, and resumeWith clears
        // it when no update follows.
        connectionState.isUpdating = true;
        notifyConnectionState();
        // Passing this as completion makes resumeWith receive the versionCode or the failure.
        new ConfigLoader(this).load(getString(R.string.config_url), this);
        handleNotificationIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, counts as denied.
        new NotificationPermissionCallback(this).onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onBackPressed() {
        // At the start page, or with nothing behind, back leaves the activity.
        if (!atStartPage && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Runs the coroutine body on the UI thread. */
    public final void launch(Function2 block) {
        // runOnUiThread runs the body at once when called on the UI thread and posts it otherwise,
        // so calls from background threads are deferred.
        runOnUiThread(() -> block.invoke(this, null));
    }

    /** No job or dispatcher: launch runs each body on the UI thread itself. */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Receives the config's versionCode, or the failure that stopped the fetch. The colours are
     * applied, then the update screen follows only for a newer version.
     */
    @Override
    public final void resumeWith(Object result) {
        // Computed on the calling thread: any non-Integer result, such as a fetch failure, means
        // no update, while a config version of 5 against an installed 3 shows the update screen.
        boolean showUpdate = result instanceof Integer && (Integer) result > versionCode();
        runOnUiThread(() -> {
            applyColors();
            if (!showUpdate) {
                connectionState.isUpdating = false;
                notifyConnectionState();
            }
            launch(new UpdateScreenSetupCoroutine(this, null, showUpdate));
        });
    }

    private int versionCode() {
        try {
            // Uses the int versionCode of the installed package; NameNotFoundException is rethrown
            // unchecked.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The config's colour for key, else the theme's default. */
    private int color(String key) {
        String value = colors.get(key);
        // parseColor accepts forms like "#123456" and throws IllegalArgumentException on anything
        // it cannot parse.
        return Color.parseColor(value != null ? value : ThemeColors.colors.get(key));
    }

    private void applyColors() {
        getWindow().setBackgroundDrawable(new ColorDrawable(color("COLOR_SPLASH_BACKGROUND")));
        getWindow().setStatusBarColor(color("COLOR_STATUS_BAR_BG"));
        getWindow().setNavigationBarColor(color("COLOR_PRIMARY_VARIANT"));
        findViewById(R.id.updateLayout).setBackgroundColor(color("COLOR_UPDATE_BACKGROUND"));
        titleText.setTextColor(color("COLOR_TEXT_UPDATE"));
        subtitleText.setTextColor(color("COLOR_TEXT_UPDATE"));
        Button update = findViewById(R.id.buttonUpdate);
        update.setBackgroundColor(color("COLOR_BTN_UPDATE_DOWNLOAD_BG"));
        update.setTextColor(color("COLOR_BTN_UPDATE_DOWNLOAD_TEXT"));
        Button changes = findViewById(R.id.buttonChanges);
        changes.setBackgroundColor(color("COLOR_BTN_UPDATE_DETAILS_BG"));
        changes.setTextColor(color("COLOR_BTN_UPDATE_DETAILS_TEXT"));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color("COLOR_PRIMARY")));
        ((TextView) findViewById(R.id.closeButton)).setTextColor(color("COLOR_ON_PRIMARY"));
    }

    public final boolean isInternalUrl(String url) {
        return Objects.equals(Uri.parse(url).getHost(), Uri.parse(startUrl).getHost());
    }

    public final void showWebContent() {
        findViewById(R.id.updateLayout).setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /** An intent with the extra "link" opens it through NotificationIntentCoroutine. */
    public final void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("link")) {
            // Stored before launching so the coroutine can read it; openNotificationLink clears
            // it.
            pendingNotificationLink = intent.getStringExtra("link");
            launch(new NotificationIntentCoroutine(this, null));
        }
    }

    /** Loads link, or the start URL when it is null. */
    public final void openNotificationLink(String link) {
        webView.loadUrl(link != null ? link : startUrl);
        pendingNotificationLink = null;
    }

    /** Hands the connection state to the page as a "connectionstate" event. */
    public final void notifyConnectionState() {
        // The same JSON goes to sharedState and, as the event's detail, to the page, e.g.
        // {"checking":false,"offline":true,"failed":false}.
        sharedState = connectionState.toJson();
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent('connectionstate', {detail: " + sharedState + "}));", null);
    }

    /** Retries url below three failures in a row; the third marks the connection as failed. */
    public static void handleLoadFailure(MainActivity activity, String url, String reason) {
        log("WebView", "Load failure (" + reason + ") at " + url);
        activity.pageFailed = true;
        activity.errorCount++;
        // Trace: the first failure gives count 1 and a reload, the second 2 and a reload, the
        // third 3 and only the failed flag; later failures also just set failed.
        if (activity.errorCount < 3) {
            activity.connectionState.isDownloading = true;
            activity.clearHistoryPending = true;
            activity.webView.loadUrl(url);
        } else {
            activity.connectionState.failed = true;
        }
        activity.notifyConnectionState();
    }

    /** Looks host up on a background thread; ActionSupplier kind 0 reports it found, kind 1 not. */
    public static void checkDomain(MainActivity activity, String host) {
        if (host == null) {
            return;
        }
        // The page learns of the check before the lookup starts, since the result arrives later
        // from the thread.
        activity.connectionState.isChecking = true;
        activity.notifyConnectionState();
        // The lookup is blocking network work and so runs on its own thread rather than the UI
        // thread.
        new Thread(() -> new ActionSupplier(activity, resolves(host) ? 0 : 1).invoke()).start();
    }

    private static boolean resolves(String host) {
        try {
            // Only UnknownHostException means not found; other exceptions propagate to the thread.
            InetAddress.getByName(host);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    @JavascriptInterface
    public final void onLoginDetected(String token) {
        // Only the event is logged; the token is not written.
        log("AndroidBridge", "Login detected");
    }

    @JavascriptInterface
    public final void onLogoutDetected() {
        log("AndroidBridge", "Logout detected");
    }

    @JavascriptInterface
    public final String getConnectionState() {
        // Read through ActionSupplier kind 3; the test expects the same JSON that
        // notifyConnectionState last sent.
        return (String) new ActionSupplier(this, 3).invoke();
    }
}
