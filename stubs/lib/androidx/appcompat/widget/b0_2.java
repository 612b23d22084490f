// Stand-in for the shrunk AndroidX class androidx.appcompat.widget.b0_2: a custom-tabs intent and its start options.
package androidx.appcompat.widget;

public final class b0_2 {
    public final Object j;
    public final Object k;

    public b0_2(Object intent, Object options) {
        this.j = intent;
        this.k = options;
    }
}
