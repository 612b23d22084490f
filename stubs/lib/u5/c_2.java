// Stand-in for the shrunk Kotlin library class u5.c_2: the base of a suspend function's continuation.
package u5;

public abstract class c_2 implements s5.e_2 {
    public final s5.e_2 completion;

    public c_2(s5.e_2 completion) {
        this.completion = completion;
    }

    public abstract Object l(Object result);

    /** Runs l and hands its value, or the exception it threw, on unless it suspended again. */
    @Override
    public final void resumeWith(Object result) {
        Object value;
        try {
            value = l(result);
        } catch (RuntimeException e) {
            value = e;
        }
        if (value != t5.a_2.COROUTINE_SUSPENDED && this.completion != null) {
            this.completion.resumeWith(value);
        }
    }
}
