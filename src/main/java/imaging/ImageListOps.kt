package imaging

/** Gallery selection helpers (CropLambda 20). */
object ImageListOps {
    /** The selection with the image at [index] added. */
    @JvmStatic
    fun withSelection(selection: Set<Int>, index: Int): Set<Int> = selection + index
}
