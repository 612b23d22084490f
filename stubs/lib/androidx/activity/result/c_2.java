// Stand-in for the shrunk AndroidX class androidx.activity.result.c_2: an activity result callback.
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}
