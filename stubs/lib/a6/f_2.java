// Stand-in for the shrunk Kotlin library class a6.f_2: the base of lambdas, holding their arity.
package a6;

public abstract class f_2 {
    public final int arity;

    public f_2(int arity) {
        this.arity = arity;
    }
}
