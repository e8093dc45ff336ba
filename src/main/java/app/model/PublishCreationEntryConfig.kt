/*
 * Wraps one onboarding prompt request. Its other settings are fixed true values that appear only
 * in hashCode and toString.
 */
package app.model

data class PublishCreationEntryConfig(
    val onboardingVideoPromptRequest: OnboardingVideoPromptRequest
) {
    // The fixed flags, all true, still take part in the hash
    override fun hashCode(): Int {
        val flag = true.hashCode()
        var result = flag * 31
        result = (onboardingVideoPromptRequest.hashCode() + result) * 31
        // The first flag, these four and the final one make six true values, one for each true
        // entry printed by toString.
        repeat(4) { result = (result + flag) * 31 }
        return flag + result
    }

    override fun toString(): String =
        "PublishCreationEntryConfig(shouldShowOnboardingGuideOverlay=true, onboardingVideoPromptRequest=" + onboardingVideoPromptRequest +
            ", isCreationRoleCreateButtonHidden=true, isCreationBackButtonHidden=true, isCreationSeeMoreButtonHidden=true, isCreationUploadButtonHidden=true, usesOnboardingBackground=true)"
}
