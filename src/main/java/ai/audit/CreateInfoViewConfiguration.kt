/*
 * Holds the display switches, placeholders and section titles for a create-info screen, with three
 * ready-made presets in the companion.
 */
package ai.audit

data class CreateInfoViewConfiguration(
    val showsCommonIssuesEntry: Boolean = true,
    val showsUseOtherImageForVideoToggle: Boolean = true,
    val isAvatarPickerEnabled: Boolean = true,
    val showsConceptTypeSection: Boolean = true,
    val showsAutoVideoCheckbox: Boolean = true,
    val roleNamePlaceholder: String? = null,
    val roleDescriptionPlaceholder: String? = null,
    val roleSettingPlaceholder: String? = null,
    val showsAvatarSectionHeader: Boolean = true,
    val roleNameSectionTitle: String = "次元名称",
    val roleDescriptionSectionTitle: String = "次元介绍",
    val roleSettingSectionTitle: String = "角色设定",
    val usesOnboardingBackground: Boolean = false
){
    companion object {
        /**
         * Every switch is on except the onboarding background, and all placeholders are null.
         */
        val DEFAULT = CreateInfoViewConfiguration()

        /**
         * This is the role preset. It hides the issues entry, the image toggle, the avatar picker,
         * the concept section and the avatar header. It supplies role-specific placeholders and
         * titles and turns on the onboarding background.
         */
        val ROLE_DEFAULTS = CreateInfoViewConfiguration(
            showsCommonIssuesEntry = false,
            showsAutoVideoCheckbox = true,
            showsUseOtherImageForVideoToggle = false,
            isAvatarPickerEnabled = false,
            showsConceptTypeSection = false,
            roleNamePlaceholder = "给你的新角色起个名吧",
            roleDescriptionPlaceholder = "角色介绍将在角色主页出现,你希望大家怎么认识TA,\n向大家介绍你的角色吧~",
            roleSettingPlaceholder = "角色设定将影响视频生成时的角色表现\n你的角色有什么样的性格,有什么习惯和爱好",
            showsAvatarSectionHeader = false,
            roleSettingSectionTitle = "视频生成时的角色设定",
            roleNameSectionTitle = "角色名称",
            roleDescriptionSectionTitle = "角色介绍",
            usesOnboardingBackground = true
        )

        /**
         * Differs from DEFAULT only by turning off the use-other-image toggle and the avatar
         * picker; the other two arguments repeat their defaults.
         */
        val ALL_ENABLED = CreateInfoViewConfiguration(
            showsCommonIssuesEntry = true,
            showsUseOtherImageForVideoToggle = false,
            isAvatarPickerEnabled = false,
            showsConceptTypeSection = true
        )
    }
}
