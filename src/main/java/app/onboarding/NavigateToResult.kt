package app.onboarding

/**
 * A one-off effect of the character create screen (a toast, or opening the result of a created
 * task or of a local image).
 */
internal interface NavigateToResult
