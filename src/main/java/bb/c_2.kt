package bb

/** The onboarding in progress, when there is one (UiActionRunner 6: its presence makes the guide's source ONBOARDING). */
interface c_2
