package jc

/**
 * Click lambdas R8 merged into one class (R8 name jc.f_2); [kind] picks the body. Kind 29 is the
 * tap on MediaPickerKt.userAvatarItem: it calls the item's onClick.
 */
class f_2(@JvmField val kind: Int, @JvmField val target: Any?) : zj.a_2<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as () -> Unit)()
    }
}
