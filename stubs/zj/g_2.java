// Stands in for kotlin.jvm.functions.Function3 (obfuscated).
package zj;

public interface g_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
