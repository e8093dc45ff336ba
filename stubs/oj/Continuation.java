// Stands in for kotlin.coroutines.Continuation (renamed).
package oj;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
