// Stand-in for the shrunk Kotlin library class s5.e_2: a continuation; a Throwable result is a failure.
package s5;

public interface e_2 {
    void resumeWith(Object result);
}
