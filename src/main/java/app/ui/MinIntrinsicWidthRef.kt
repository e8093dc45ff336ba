package app.ui

import o2.w

class MinIntrinsicWidthRef(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : kotlin.jvm.internal.o_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * JvmField exposes this as a plain static field on the companion's outer class.
         */
        @JvmField
        val MIN_INTRINSIC_WIDTH = MinIntrinsicWidthRef(
            2,
            o2.q0_2::class.java,
            "minIntrinsicWidth",
            "minIntrinsicWidth(I)I",
            0
        )
    }

    override fun invoke(widthValue: Any?, heightValue: Any?): Any {
        // Any Number is accepted and truncated; for example, 12.7 becomes 12. This forwards to w,
        // the same call dispatcher case 3 makes.
        return (widthValue as o2.q0_2).w((heightValue as Number).toInt())
    }
}
