// Stand-in for AndroidX's androidx.core.splashscreen.SplashScreen: only the condition that keeps the splash up.
package androidx.core.splashscreen;

public final class SplashScreen {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }
}
