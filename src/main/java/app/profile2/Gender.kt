package app.profile2

/** A profile's gender as the edit pages show it (男/女). */
enum class Gender(val label: String) {
    MALE("男"),
    FEMALE("女"),
}
