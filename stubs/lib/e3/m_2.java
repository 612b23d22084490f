// Stand-in for the shrunk Kotlin library class e3.m_2: null checks and null-safe equality.
package e3;

public final class m_2 {
    public static void Q(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void p(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void q(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean e(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
