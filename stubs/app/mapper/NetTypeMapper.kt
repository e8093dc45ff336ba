// Stands in for the Shiply SDK's request-type code (renamed app.mapper.NetTypeMapper): R8 unboxed the
// enum to its code, which toCode gives back.
package app.mapper

object NetTypeMapper {
    @JvmStatic
    fun toCode(unboxed: Int): Int = unboxed
}
