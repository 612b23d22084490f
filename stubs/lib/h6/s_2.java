// Stand-in for the shrunk kotlinx.coroutines class h6.s_2: a coroutine scope.
package h6;

public interface s_2 {
    void launch(z5.p_2 block);
}
