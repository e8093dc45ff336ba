// Stands in for androidx.compose.foundation.text.KeyboardActions (R8 name app.ui.compose2.q0_2),
// built through its defaults constructor: onDone, onGo, onNext with the mask of its six actions.
package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
fun q0_2(onDone: ((Any?) -> Unit)?, onGo: ((Any?) -> Unit)?, onNext: ((Any?) -> Unit)?, defaults: Int): KeyboardActions =
    KeyboardActions::class.java.getConstructor(
        Function1::class.java, Function1::class.java, Function1::class.java, Function1::class.java, Function1::class.java,
        Function1::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java,
    ).newInstance(onDone, onGo, onNext, null, null, null, defaults, null)
