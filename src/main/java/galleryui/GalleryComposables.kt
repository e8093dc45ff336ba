package galleryui

import compose.ComposableBlock
import footer.FooterContent

/** The gallery grid's shared pieces: [footer] is the spinner under the tiles while more load (CropLambda 21). */
object GalleryComposables {
    @JvmField
    val footer = ComposableBlock(FooterContent(5, null), 1_470_358_226, true)
}
