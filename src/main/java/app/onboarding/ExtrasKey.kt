package app.onboarding

/** The key of the result page's option extras, by kind (OnboardingViewModel keeps kind 5; nothing reads it). */
class ExtrasKey(val kind: Int)
