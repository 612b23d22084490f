// Stand-in for the shrunk AndroidX class d0.g_2: the condition that keeps the splash screen up.
package d0;

public interface g_2 {
    boolean c();
}
