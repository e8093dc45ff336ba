/*
 * Produces an iterator over the pieces of a char sequence, split according to the given
 * configuration.
 */
package app.codec;

import requests.RequestError;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(RequestError config, CharSequence charSequence);
}
