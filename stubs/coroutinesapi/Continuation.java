// Stands in for kotlin.coroutines.Continuation (renamed).
package coroutinesapi;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
