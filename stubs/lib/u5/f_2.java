// Stand-in for the shrunk Kotlin library class u5.f_2: the base of a suspend lambda.
package u5;

public abstract class f_2 extends c_2 {
    public final int arity;

    public f_2(int arity, s5.e_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract s5.e_2 a(Object obj, s5.e_2 completion);
}
