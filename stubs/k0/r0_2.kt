// Stands in for androidx.compose.foundation.text.KeyboardOptions (R8 name k0.r0_2) as R8 shrank
// its defaults constructor: keyboardType and imeAction (raw Int values) with the mask of the
// original seven parameters; or the four-parameter form (capitalization, autoCorrect, keyboardType,
// imeAction), the others left at their defaults.
package k0

import androidx.compose.foundation.text.KeyboardOptions
import kotlin.jvm.internal.DefaultConstructorMarker

fun r0_2(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    keyboardOptionsDefaults.newInstance(0, null, keyboardType, imeAction, null, null, null, defaults, null)

fun r0_2(capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int): KeyboardOptions =
    keyboardOptionsDefaults.newInstance(capitalization, autoCorrect, keyboardType, imeAction, null, null, null, 112, null)

@Suppress("UNCHECKED_CAST")
private val keyboardOptionsDefaults = KeyboardOptions::class.java.constructors.first { c ->
    c.parameterCount == 9 && c.parameterTypes[1] == java.lang.Boolean::class.java &&
        c.parameterTypes[8] == DefaultConstructorMarker::class.java
} as java.lang.reflect.Constructor<KeyboardOptions>
