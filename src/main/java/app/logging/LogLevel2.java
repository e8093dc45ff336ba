/*
 * Five logging levels, ordered from LevelDebug to LevelError, with LevelNone last.
 */
package app.logging;

public enum LogLevel2 {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;
}
