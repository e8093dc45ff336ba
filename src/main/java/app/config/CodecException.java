/*
 * Abstract checked exception base that carries only a message, which each subclass must supply.
 */
package app.config;

public abstract class CodecException extends Exception {
    public CodecException(String str) {
        super(str);
    }
}
