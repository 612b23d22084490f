/*
 * Launches MainActivity under Robolectric against the local backend, waits for the splash to
 * clear, and prints which screen is visible, the update texts and the last URL the WebView loaded.
 */
package com.mywebviewapp;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.webview.Backend;

import com.sootbet.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric with the backend stand-in and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public final class Launcher {
    @Test
    public void start() throws Exception {
        HttpServer backend = Backend.start();
        MainActivity activity = MainActivityTest.start(null);
        // The update layout's visibility alone decides which screen is reported.
        boolean update = activity.findViewById(R.id.updateLayout).getVisibility() == View.VISIBLE;
        System.out.println("Screen: " + (update ? "update" : "web content"));
        System.out.println("Title: " + activity.titleText.getText());
        System.out.println("Subtitle: " + activity.subtitleText.getText());
        System.out.println("URL loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        backend.stop(0);
    }
}
