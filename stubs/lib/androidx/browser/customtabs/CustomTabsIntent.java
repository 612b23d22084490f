// Stand-in for AndroidX's androidx.browser.customtabs.CustomTabsIntent: the tab is a plain ACTION_VIEW intent.
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public static final class Builder {
        public CustomTabsIntent build() {
            // A bare ACTION_VIEW intent here; AndroidX's build also adds custom-tab extras.
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW), null);
        }
    }
}
