// Stand-in for the shrunk AndroidX class v.d_2: holds a lock object.
package v;

public final class d_2 {
    public static final Object a = new Object();
}
