// Stands in for R8's outline of a three-part string concatenation, placed under s3 (renamed HashHelper).
package s3

object HashHelper {
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
