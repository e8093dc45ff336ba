// Stands in for the stdlib's ReflectSdkVersion (R8 name tj.a_2; internal there): a = Android's SDK_INT, read
// by reflection, or null off Android.
package tj

object a_2 {
    @JvmField
    val a: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
