// Stands in for kotlin.jvm.functions.Function2 (obfuscated).
package zj;

public interface f_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
