// Stands in for kotlin.jvm.functions.Function1 (obfuscated).
package zj;

public interface d_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
