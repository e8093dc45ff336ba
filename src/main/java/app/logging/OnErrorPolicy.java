/*
 * Two error-handling choices: OnErrorDiscard and OnErrorRecover.
 */
package app.logging;

public enum OnErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover;
}
