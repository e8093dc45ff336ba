/*
 * Wraps IntrinsicSized.maxIntrinsicWidth as a two-argument function reference, so it can be passed
 * wherever a Function2 is expected.
 */
package app.ui

import app.layout.IntrinsicSized
import kotlin.jvm.internal.FunctionReferenceImpl

class MaxIntrinsicWidthReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(measurable: Any?, p2: Any?): Any? {
        // The second argument must be a Number; it is narrowed to Int before the call.
        val i = (p2 as Number).toInt()
        return (measurable as IntrinsicSized).maxIntrinsicWidth(i)
    }

    companion object {
        @JvmField
        val INSTANCE = MaxIntrinsicWidthReference(2, IntrinsicSized::class.java, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0)
    }
}
