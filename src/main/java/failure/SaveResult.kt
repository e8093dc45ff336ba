package failure

/** What saving a named bitmap to the gallery gave (PlatformHelper.saveBitmapNamed). */
sealed class SaveResult

object SaveSuccess : SaveResult()
