// Stand-in for the shrunk Kotlin library class z5.a_2: a function of no argument.
package z5;

public interface a_2 {
    Object a();
}
