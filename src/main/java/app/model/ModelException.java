/*
 * An ApiException raised with only a message string.
 */
package app.model;

import app.share.ApiException;

public final class ModelException extends ApiException {
    public ModelException(String str) {
        super(str);
    }
}
