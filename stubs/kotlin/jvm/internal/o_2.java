// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (R8 name o_2): a function reference's
// arity, owner, name and signature.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
