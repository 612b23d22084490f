// Stand-in for the shrunk Kotlin library class g6.m_2: string helpers.
package g6;

public final class m_2 {
    /** The text before the first c, or all of it when c is absent. */
    public static String h0(String s, char c) {
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(0, i);
    }

    public static boolean J(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean H(String s, String part, boolean ignoreCase) {
        return ignoreCase ? s.toLowerCase().contains(part.toLowerCase()) : s.contains(part);
    }
}
