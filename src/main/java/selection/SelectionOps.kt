package selection

/** Gallery slot helpers (CropLambda 20). */
object SelectionOps {
    /** Which of the slots hold an uploaded image: a non-empty URL. */
    @JvmStatic
    fun fromList(urls: List<String>): List<Boolean> = urls.map { it.isNotEmpty() }
}
