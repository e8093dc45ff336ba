package palette

/**
 * The app's dark palette, each colour a raw Compose colour value: background, surface, card,
 * primary text and secondary text.
 */
class AppColors(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val card: Long,
    @JvmField val text: Long,
    @JvmField val secondaryText: Long,
)
