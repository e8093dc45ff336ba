// Stands in for Guava's com.google.common.base.Predicate under the renamed package app.codec (AndPredicate): the real interface.
package app.codec;

public interface Predicate extends com.google.common.base.Predicate<Object> {
}
