// Stands in for kotlin.coroutines.Continuation (renamed).
package continuation;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
