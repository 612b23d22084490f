// Stand-in for the shrunk AndroidX class k.b_2: a custom-tabs builder; the tab is a plain ACTION_VIEW intent.
package k;

import android.content.Intent;

public final class b_2 {
    public androidx.appcompat.widget.b0_2 a() {
        return new androidx.appcompat.widget.b0_2(new Intent(Intent.ACTION_VIEW), null);
    }
}
