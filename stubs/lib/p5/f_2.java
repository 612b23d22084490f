// Stand-in for the shrunk Kotlin library class p5.f_2: the Unit value.
package p5;

public final class f_2 {
    public static final f_2 a = new f_2();
}
