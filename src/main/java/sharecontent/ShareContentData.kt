/*
 * Carries the title, description, image URL and link of shared content as a value type whose
 * equality compares all four nullable fields. hashCode folds in a fixed null media slot between
 * imageUrl and url by multiplying by 31 once more, and toString always prints mediaData=null for a
 * field the class does not store.
 */
package sharecontent

class ShareContentData(
    title: String?,
    description: String?,
    imageUrl: String?,
    url: String?
) {
    val title: String?
    val description: String?
    val imageUrl : String?
    val url : String?

    init {
        this.title = title
        this.description = description
        this.imageUrl = imageUrl
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareContentData) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        // media data is always null and adds nothing
        result = 31 * result
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareContentData(title=$title, description=$description, imageURL=$imageUrl, mediaData=null, url=$url)"
    }

}
