package app.concept5;

/**
 * Base of the fixed status instances (StatusKind) that a status callback receives.
 */
public abstract class MentionType {
}
