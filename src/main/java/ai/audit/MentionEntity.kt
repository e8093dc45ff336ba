/*
 * A user or concept that can be mentioned, with a hand-written hash over all five fields and a
 * check for non-Latin letters in its name.
 */
package ai.audit

data class MentionEntity(
        val id:String,
        val name:String,
        val avatar:String?,
        val isUser:Boolean,
        val isLocked:Boolean
){
    /**
     * Combines id, name, isUser, avatar (0 when null) and isLocked with the 31-multiplier scheme;
     * these are the fields the generated equals compares, so equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isUser.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + isLocked.hashCode()
        return result
    }

    /** Whether the name has a letter outside the Latin script (CreationViewModel prefers such a concept). */
    val hasNonLatinName: Boolean
        get() = name.any { it.isLetter() && Character.UnicodeScript.of(it.code) != Character.UnicodeScript.LATIN }

    override fun toString(): String =
        "MentionEntity(id=$id, name=$name, isUser=$isUser, avatar=$avatar, isLocked=$isLocked)"
}
