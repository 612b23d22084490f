// Stand-in for the shrunk AndroidX class w.f_2: a FileProvider's authority and its roots by name.
package w;

import java.io.File;
import java.util.Map;

public final class f_2 {
    public final String a;
    public final Map<String, File> b;

    public f_2(String authority, Map<String, File> roots) {
        this.a = authority;
        this.b = roots;
    }

    /** True when path is root or lies under it. */
    public static boolean a(String path, String root) {
        return path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
    }
}
