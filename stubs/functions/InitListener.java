// Stands in for kotlin.Function (renamed): the marker every function type extends.
package functions;

public interface InitListener extends kotlin.Function<Object> {
}
