// Stand-in for the shrunk Kotlin library class z5.p_2: a function of two arguments.
package z5;

public interface p_2 {
    Object g(Object obj, Object obj2);
}
