package app.profile2

/**
 * The fields the one-field edit page (ProfileFieldItem, route args fieldType and initialValue)
 * edits, in the order its form picks an input by: the 2-24 character name, the description, the
 * gender choice, the plain nickname field and the birthday picker. [title] heads the page.
 */
enum class ConceptFormData(val title: String) {
    NAME("名字"),
    DESCRIPTION("简介"),
    GENDER("性别"),
    NICKNAME("昵称"),
    BIRTHDAY("生日"),
}
