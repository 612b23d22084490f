package app.webview;

import com.mywebviewapp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the notification permission result and reports whether the splash should stay.
 */
public final class NotificationPermissionCallback implements d0.g_2, androidx.activity.result.c_2 {
    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.c_2
    public final void a(Object result) {
        // The result is only logged, so a denial changes nothing here.
        Boolean granted = (Boolean) result;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        MainActivity.log("NotificationPermission", "granted: " + granted);
    }

    @Override // d0.g_2
    public final boolean c() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // This returns true until keepSplash is cleared, for example by the update or notification
        // coroutines.
        return mainActivity.keepSplash;
    }
}
