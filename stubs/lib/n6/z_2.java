// Stand-in for the shrunk kotlinx.serialization class n6.z_2: a JSON element, one value that org.json parsed.
package n6;

public final class z_2 {
    public final Object a;

    public z_2(Object a) {
        this.a = a;
    }
}
