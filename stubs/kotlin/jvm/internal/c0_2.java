// Stands in for kotlin.jvm.internal.Ref.ObjectRef (R8 name c0_2; the real one is final): a holds the value.
package kotlin.jvm.internal;

public final class c0_2<T> {
    public T a;
}
