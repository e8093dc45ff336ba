/*
 * Describes one selectable onboarding card: its title, image name and action.
 */
package app.onboarding

data class ChoiceCard(
    val title: String,
    val imageName: String,
    val action: ChoiceAction,
)
