// Stand-in for the shrunk Kotlin library class j3.a_2: throws the failure that a result holds.
package j3;

public final class a_2 {
    public static void U(Object result) {
        if (result instanceof RuntimeException) {
            throw (RuntimeException) result;
        }
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
