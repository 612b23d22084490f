// Stand-in for the shrunk Kotlin library class p5.b_2: a pair.
package p5;

public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
