// Stands in for Guava's com.google.common.base.Supplier under the renamed package app.codec (MemoizingSupplier): the real interface.
package app.codec;

public interface Supplier extends com.google.common.base.Supplier<Object> {
}
