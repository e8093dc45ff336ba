// Stands in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated; final there, so plain): a = element.
package kotlin.jvm.internal;

public final class g0_2 {
    public Object a;
}
