package app.profile2

/** A profile's gender as the edit pages show it (男/女); a value matching neither is OTHER. */
enum class Gender(val label: String) {
    MALE("男"),
    FEMALE("女"),
    OTHER("其他"),
}
