/*
 * Robolectric tests that drive MainActivity against a local HTTP backend started before and
 * stopped after each test. Background threads post to the main looper, so waitFor polls a
 * condition while idling that looper, and start builds the activity and waits for the splash to
 * clear. Tests that stop the backend first take the failed-config path to web content, and the
 * others see an update screen. WebView callbacks are invoked directly on the installed client with
 * proxy requests and fixed error codes, and results are read from shadows and connection-state
 * fields.
 */
package com.mywebviewapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import app.webview.Backend;
import app.webview.DownloadProgressCoroutine;

import com.sootbet.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    /**
     * Must match the start_url resource, as the first test checks.
     */
    private static final String START = "http://localhost:18080/";
    private HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s; each round idles the main looper so posted
        // launch bodies run.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never became true in time.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts MainActivity as Android would and waits until the splash is cleared. */
    static MainActivity start(Intent intent) throws InterruptedException {
        // setup() takes the activity through creation and resume, which starts the config fetch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> !activity.keepSplash);
        return activity;
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Every method but getUrl answers with mainFrame, which is what isForMainFrame needs.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
    }

    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "error";
            }
        };
    }

    private static WebViewClient client(MainActivity activity) {
        // The client MainActivity installed in onCreate.
        return shadowOf(activity.webView).getWebViewClient();
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsUpdateScreenForNewerVersion() throws Exception {
        MainActivity activity = start(null);
        assertEquals(START, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(activity, R.id.updateLayout));
        assertEquals(View.GONE, visibility(activity, R.id.webView));
        // isUpdating stays set because an update follows.
        assertTrue(activity.connectionState.isUpdating);
        ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
        // dispatchOnPreDraw returns true when a listener cancels the draw: false with the splash
        // released, true again once keepSplash is set.
        assertFalse(observer.dispatchOnPreDraw());
        activity.keepSplash = true;
        assertTrue(observer.dispatchOnPreDraw());
    }

    @Test
    public void unreachableConfigShowsWebContent() throws Exception {
        // Stopping the backend first makes the config fetch fail, so resumeWith sees no
        // versionCode.
        backend.stop(0);
        MainActivity activity = start(null);
        assertEquals(View.GONE, visibility(activity, R.id.updateLayout));
        assertEquals(View.VISIBLE, visibility(activity, R.id.webView));
        assertFalse(activity.connectionState.isUpdating);
    }

    @Test
    public void updateScreenShowsCloseButtonAndColours() throws Exception {
        MainActivity activity = start(null);
        assertEquals(View.VISIBLE, visibility(activity, R.id.closeButton));
        // The update layout background and status bar colour come from applyColors.
        assertEquals(Color.parseColor("#123456"), ((ColorDrawable) activity.findViewById(R.id.updateLayout).getBackground()).getColor());
        assertEquals(Color.parseColor("#40A1F2"), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void updateButtonDownloadsAndStartsInstaller() throws Exception {
        MainActivity activity = start(null);
        // Clears earlier starts so only the installer intent is seen.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.buttonUpdate).performClick();
        // The buttons give way to the progress bar at once, because the click runs on the main
        // thread.
        assertEquals(View.GONE, activity.buttonContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The install intent appears only after the download thread finishes and its coroutine is
        // idled in.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The file is exposed through a content URI under apk/, matching the name ActivityTask
        // writes.
        assertEquals("content://com.sootbet.fileprovider/apk/update.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("Descarga completa", activity.titleText.getText().toString());
        // The cached file must be as long as the file the backend serves.
        assertEquals(new File("stubs/backend/app.apk").length(), new File(activity.getCacheDir(), "apk/update.apk").length());
    }

    @Test
    public void failedDownloadBringsButtonsBackAndProgressShowsPercent() throws Exception {
        MainActivity activity = start(null);
        // A path the backend is expected not to serve makes the download fail.
        activity.apkUrl = START + "missing.apk";
        activity.findViewById(R.id.buttonUpdate).performClick();
        waitFor(() -> activity.buttonContainer.getVisibility() == View.VISIBLE);
        assertEquals("Download error", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // On the main thread launch runs the body immediately, so the subtitle is checked without
        // idling.
        activity.launch(new DownloadProgressCoroutine(activity, 42, null));
        assertEquals("Downloading... 42%", activity.subtitleText.getText().toString());
    }

    @Test
    public void changesButtonOpensChangesOutside() throws Exception {
        MainActivity activity = start(null);
        activity.findViewById(R.id.buttonChanges).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Custom tabs open through an ACTION_VIEW intent carrying the changes URL from the config.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(START + "changes.html", intent.getDataString());
    }

    @Test
    public void closeButtonShowsWebContent() throws Exception {
        MainActivity activity = start(null);
        activity.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.updateLayout));
        assertEquals(View.VISIBLE, visibility(activity, R.id.webView));
    }

    @Test
    public void externalLinksOpenOutsideAndBackLeavesAtStartPage() throws Exception {
        MainActivity activity = start(null);
        WebViewClient client = client(activity);
        // A same-host URL is left to the WebView; another host is handed to an outside activity.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request(START + "page", true)));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://example.com/x", true)));
        assertEquals("https://example.com/x", shadowOf(activity).getNextStartedActivity().getDataString());
        // Visiting a page other than the start page lets back step through history.
        client.doUpdateVisitedHistory(activity.webView, START + "page", false);
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // A fragment on the start URL counts as the start page, so back now finishes the activity.
        client.doUpdateVisitedHistory(activity.webView, START + "#top", false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainFrameErrorRetriesUntilThirdFailure() throws Exception {
        MainActivity activity = start(null);
        for (int i = 1; i <= 3; i++) {
            // A host-lookup failure on the main frame goes through handleLoadFailure.
            client(activity).onReceivedError(activity.webView, request(START + "page", true), error(WebViewClient.ERROR_HOST_LOOKUP));
            assertEquals(i, activity.errorCount);
            // failed turns true only on the third failure.
            assertEquals(i == 3, activity.connectionState.failed);
        }
        // The flags from the two retries stay set, and the last reload was the failing URL.
        assertTrue(activity.connectionState.isDownloading && activity.clearHistoryPending);
        assertEquals(START + "page", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void httpErrorsAreClassified() throws Exception {
        MainActivity activity = start(null);
        WebResourceRequest page = request(START + "page", true);
        // A 503 carrying that server header and a 404 change nothing.
        client(activity).onReceivedHttpError(activity.webView, page, new WebResourceResponse("text/html", "utf-8", 503, "Busy", Map.of("server", "Cloudflare"), null));
        client(activity).onReceivedHttpError(activity.webView, page, new WebResourceResponse("text/html", "utf-8", 404, "Not found", Map.of(), null));
        assertEquals(0, activity.errorCount);
        assertFalse(activity.connectionState.isChecking);
        // A 502 is treated as a load failure and retried.
        client(activity).onReceivedHttpError(activity.webView, page, new WebResourceResponse("text/html", "utf-8", 502, "Bad gateway", Map.of(), null));
        assertEquals(1, activity.errorCount);
        assertFalse(activity.connectionState.isChecking);
        // A 401 starts a domain check instead of counting a failure.
        client(activity).onReceivedHttpError(activity.webView, page, new WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", Map.of(), null));
        assertEquals(1, activity.errorCount);
        assertTrue(activity.connectionState.isChecking);
    }

    @Test
    public void sslAndSubresourceErrorsFailOnlyTheCurrentHost() throws Exception {
        MainActivity activity = start(null);
        // The current host is localhost, which decides how the later errors are judged.
        activity.currentUrl = START;
        SslCertificate certificate = new SslCertificate("site", "issuer", new Date(), new Date());
        // An SSL error on the current host counts one load failure.
        client(activity).onReceivedSslError(activity.webView, null, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://localhost/"));
        // An unsupported-scheme error on a subresource is ignored, while the connect error below
        // starts a domain check.
        client(activity).onReceivedError(activity.webView, request("http://cdn.invalid/a.js", false), error(WebViewClient.ERROR_UNSUPPORTED_SCHEME));
        assertEquals(1, activity.errorCount);
        assertFalse(activity.connectionState.isChecking);
        client(activity).onReceivedError(activity.webView, request("http://cdn.invalid/a.js", false), error(WebViewClient.ERROR_CONNECT));
        assertTrue(activity.connectionState.isChecking);
        activity.connectionState.isChecking = false;
        // An SSL error on another host starts a domain check without counting a failure.
        client(activity).onReceivedSslError(activity.webView, null, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://other.invalid/"));
        assertEquals(1, activity.errorCount);
        assertTrue(activity.connectionState.isChecking);
    }

    @Test
    public void domainCheckReportsFoundOrOffline() throws Exception {
        MainActivity activity = start(null);
        // Real lookups: localhost resolves and the reserved .invalid domain does not, so offline
        // ends false, then true.
        MainActivity.checkDomain(activity, "localhost");
        waitFor(() -> !activity.connectionState.isChecking);
        assertFalse(activity.connectionState.offline);
        MainActivity.checkDomain(activity, "nothing.invalid");
        waitFor(() -> !activity.connectionState.isChecking);
        assertTrue(activity.connectionState.offline);
    }

    @Test
    public void connectionStateReachesPage() throws Exception {
        // The backend is stopped before start, so the config fetch fails.
        backend.stop(0);
        MainActivity activity = start(null);
        activity.connectionState.offline = true;
        activity.notifyConnectionState();
        String json = "{\"checking\":false,\"offline\":true,\"failed\":false}";
        // The page receives the JSON as the event detail, and the bridge getter returns the same
        // text.
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("'connectionstate', {detail: " + json + "}"));
        assertEquals(json, activity.getConnectionState());
    }

    @Test
    public void pageHookReportsLoginAndLogout() throws Exception {
        MainActivity activity = start(null);
        // The activity itself is the AndroidBridge object.
        assertSame(activity, shadowOf(activity.webView).getJavascriptInterface("AndroidBridge"));
        client(activity).onPageFinished(activity.webView, START);
        // onPageFinished injects a script that calls the bridge's login hook.
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("window.AndroidBridge.onLoginDetected(value)"));
        activity.onLoginDetected("token");
        activity.onLogoutDetected();
        // Each bridge method logs once under the AndroidBridge tag.
        assertEquals(2, ShadowLog.getLogsForTag("AndroidBridge").size());
    }

    @Test
    public void notificationLinkOpensAtStartAndLater() throws Exception {
        backend.stop(0);
        // The link extra in the starting intent is loaded instead of staying on the start URL, and
        // the pending link is cleared afterwards.
        MainActivity activity = start(new Intent().putExtra("link", START + "promo"));
        assertEquals(START + "promo", shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(activity.pendingNotificationLink);
        assertEquals(View.VISIBLE, visibility(activity, R.id.webView));
        // A later intent with an empty link ends on the start URL; idling runs anything the
        // coroutine posted.
        activity.onNewIntent(new Intent().putExtra("link", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(START, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void notificationPermissionRequestedAndResultLogged() throws Exception {
        MainActivity activity = start(null);
        // The permission was requested during onCreate, so the API level 33 check there must pass
        // under this runtime.
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(0, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The granted result is logged under the NotificationPermission tag.
        assertEquals("granted: true", ShadowLog.getLogsForTag("NotificationPermission").get(0).msg);
    }
}
