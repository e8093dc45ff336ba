package ai.audit

/** Where the concept create form was opened from; value is its route argument "source". */
enum class ConceptSource(val value: String) {
    ONBOARDING("Onboarding"),
    PUBLISH("Publish"),
}
