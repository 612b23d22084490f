// Stand-in for the shrunk AndroidX class androidx.appcompat.widget.b0_2: a custom-tabs intent and its start options.
package androidx.appcompat.widget;

import android.content.Intent;
import android.os.Bundle;

public final class b0_2 {
    public final Intent j;
    public final Bundle k;

    public b0_2(Intent intent, Bundle options) {
        this.j = intent;
        this.k = options;
    }
}
