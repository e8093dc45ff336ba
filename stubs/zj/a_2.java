// Stands in for kotlin.jvm.functions.Function0 (obfuscated).
package zj;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
