// Stand-in for the shrunk Kotlin library class g6.h_2: a regular expression.
package g6;

import java.util.regex.Pattern;

public final class h_2 {
    public final Pattern a;

    public h_2(String pattern) {
        this.a = Pattern.compile(pattern);
    }
}
