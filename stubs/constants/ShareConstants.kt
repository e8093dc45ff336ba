// Stands in for the QQ Open SDK's share constants (renamed constants.ShareConstants): the folder of shared images.
package constants

object ShareConstants {
    @JvmField
    val imageDir = "Images"
}
