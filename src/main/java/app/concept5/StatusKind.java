/*
 * Defines three shared StatusKind constants with no fields of their own, told apart by reference.
 */
package app.concept5;

public final class StatusKind extends MentionType {
    public static final StatusKind primary = new StatusKind();
    public static final StatusKind secondary = new StatusKind();
    public static final StatusKind tertiary = new StatusKind();
}
