package failure

/** What saving a named bitmap to the gallery gave (PlatformHelper.saveBitmapNamed). */
sealed class SaveResult

object SaveSuccess : SaveResult()

/** The save needs a storage permission that is not granted (the image generator asks the user for it). */
object SaveFailedNeedPermission : SaveResult()
