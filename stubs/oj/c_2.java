// Stands in for kotlin.coroutines.Continuation (obfuscated).
package oj;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
