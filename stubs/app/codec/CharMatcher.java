// Stands in for Guava's com.google.common.base.CharMatcher under the renamed package app.codec (CharIsMatcher, NoneMatcher): the real class.
package app.codec;

public abstract class CharMatcher extends com.google.common.base.CharMatcher {
}
