// Stand-in for the shrunk Kotlin library class t5.a_2: the marker of a suspended call.
package t5;

public enum a_2 {
    COROUTINE_SUSPENDED
}
