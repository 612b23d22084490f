/*
 * Routes each click on an update-screen button by kind; the listener holds no state beyond the
 * activity and the kind fixed at construction.
 */
package app.webview;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.mywebviewapp.MainActivity;

/**
 * Buttons of the update screen: kind 0 starts the download, 1 opens the changes page outside the
 * app and 2 closes the screen.
 */
public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                new ActionSupplier(mainActivity, 2).invoke();
                return;
            case 1:
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // The changes URL from the config goes into the tab's VIEW intent, and
                // startAnimationBundle carries the tab's transition animations, if any.
                customTabsIntent.intent.setData(Uri.parse(mainActivity.changesUrl));
                mainActivity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                return;
            default:
                // Any kind other than 0 or 1 lands here.
                mainActivity.showWebContent();
        }
    }
}
