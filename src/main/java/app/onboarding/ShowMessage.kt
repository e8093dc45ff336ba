package app.onboarding

/** A message the result page shows as a toast (OnboardingViewModel's events). */
data class ShowMessage(val message: String)
