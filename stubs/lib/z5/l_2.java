// Stand-in for the shrunk Kotlin library class z5.l_2: a function of one argument.
package z5;

public interface l_2 {
    Object i(Object obj);
}
