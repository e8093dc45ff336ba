/*
 * Implements a function of a dismiss callback, a t_2 and an Int change mask that draws
 * renderDoneButton, a 12f spacer, renderNameField and a 20f spacer from the constructor's values.
 * The mask and composer.h(dismiss) decide whether that body runs or only composer.V() is called.
 * The done callback passed to the button is a ParsedDescription built from onDone and dismiss.
 */
package app.concept.create

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.concept.create.CharacterEditorKt.Companion.renderDoneButton
import app.concept.create.CharacterEditorKt.Companion.renderNameField
import b0.c_2 as LayoutModifiers
import b0.z1_2 as SizeKt
import r1.m_2 as ModifierCompanion
import w1.u_2

class CreateInfoDialogContent(
    val title: String,
    val onDone: () -> Unit,
    val name: String,
    val onNameChange: (String) -> Unit,
    val hint: String,
    val nameFieldConfig: u_2,
) : (() -> Unit, t_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(dismiss: () -> Unit, composer: t_2, changed: Int) {
        var dirty = changed
        // When bits 2 and 4 of changed are both clear, composer.h(dismiss) sets bit 4 if it
        // returns true, otherwise bit 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.h(dismiss)) 4 else 2
        }
        if (composer.S(dirty and 1, (dirty and 19) != 18)) {
            val invalid = composer.f(onDone) or ((dirty and 14) == 4)
            // Reuse the remembered done callback unless onDone or dismiss changed
            var onDoneClick = composer.P()
            if (invalid || onDoneClick === o_2.a) {
                onDoneClick = ParsedDescription(onDone, dismiss, 0)
                composer.l0(onDoneClick)
            }
            // Shifting by 9 and masking with 7168 moves dirty's bits 2, 4 and 8 to 1024, 2048 and
            // 4096; for example, dirty 4 becomes 2048.
            renderDoneButton(title, dismiss, onDoneClick as () -> Unit, composer, (dirty shl 9) and 7168)
            LayoutModifiers.g(composer, SizeKt.f(ModifierCompanion.b, 12f))
            renderNameField(name, onNameChange, hint, nameFieldConfig, LayoutModifiers.B(ModifierCompanion.b, 20f, 0.0f, 2), composer, 221184)
            LayoutModifiers.g(composer, SizeKt.f(ModifierCompanion.b, 20f))
        } else {
            composer.V()
        }
    }
}
