/*
 * One object acts as both the splash-screen keep condition and the result callback for a Boolean
 * permission request, and both read the same activity.
 */
package app.webview;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;

import com.mywebviewapp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionCallback implements SplashScreen.KeepOnScreenCondition, ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        MainActivity.log("NotificationPermission", "granted: " + granted);
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        return mainActivity.keepSplash;
    }
}
