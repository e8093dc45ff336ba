/*
 * Lays out the body of a sheet: a header with title, dismiss and confirm actions, an optional
 * bottom slot, and a padded container that holds a description editor. A hint sits in the editor's
 * spot while the text is empty and the editor is unfocused. invoke folds dismiss into the dirty
 * bits, then either emits the whole layout or calls composer.V(). The confirm and hide callbacks
 * are stored through the composer and are rebuilt when composer.P() returns the empty value. Each
 * box is opened with e0, set up with the same setter sequence and closed with p(true), so these
 * calls must stay paired.
 */
package app.concept.create

import app.ui.p6_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.z0_2
import app.selroza.service.SelroZaServiceImpl
import b0.z1_2
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity

/**
 * pinnedState, flagState, richState and onChange only feed the editor, and selectedState feeds
 * both the editor and onHide. textState and focusState only decide the hint, while showBottom
 * together with a non-null bottomContent decides the bottom slot.
 */
class SheetContent(
    val title: String,
    val onDismiss: () -> Unit,
    val bottomContent: ((() -> Unit, t_2, Int) -> Unit)?,
    val showBottom: z0_2<Boolean>,
    val selectedState: z0_2<*>,
    val viewModel: SelroZaServiceImpl,
    val pinnedState: z0_2<*>,
    val flagState: z0_2<*>,
    val richState: ok.e_2<*>,
    val onChange: (DescriptionEntity) -> Unit,
    val textState: z0_2<DescriptionEntity>,
    val focusState: z0_2<Boolean>,
    val hint: String,
): (() -> Unit, t_2, Int) -> Unit {
    override fun invoke(dismiss: () -> Unit, composer: t_2, changed: Int) {
        val alignment = r1.c_2.a
        var dirty = changed
        // If the caller left bits 6 unset, they are filled from composer.h(dismiss): 4 when it
        // returns true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.h(dismiss)) 4 else 2
        }
        // Skips the body when the inputs did not change
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            // onConfirm is rebuilt from onDismiss and dismiss and stored with l0 in three cases:
            // bits 0xe equal 4, composer.f(onDismiss) is true, or P() returns empty.
            val invalid = ((dirty and 0xe) == 4) or composer.f(onDismiss)
            var onConfirm = composer.P()
            val empty = androidx.compose.runtime.o_2.a
            if (invalid || onConfirm === empty) {
                onConfirm = SwitchingAction(onDismiss, dismiss, 1)
                composer.l0(onConfirm)
            }
            // Flags example: dismiss bits of 4 give (4 shl 9) and 0x1c00 = 0x800, which ored with
            // 0x180 gives 0x980.
            @Suppress("UNCHECKED_CAST")
            CharacterAction.SheetHeader(
                title,
                dismiss,
                onConfirm as () -> Unit,
                composer,
                ((dirty shl 9) and 0x1c00) or 0x180
            )

            val spacing = 12f
            val modifier = r1.m_2.b
            b0.c_2.g(composer, z1_2.f(modifier, spacing))

            // A local copy lets the null check and the call below use one value.
            val bottomContent = this.bottomContent
            if (showBottom.value && bottomContent != null) {
                composer.b0(170518904)
                val boxModifier = z1_2.f(b0.c_2.B(z1_2.d(modifier, 1f), 20f, 0f, 2), 100f)
                val measurePolicy = b0.p_2.d(alignment, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = r1.a_2.c(composer, boxModifier)
                val constructor = q2.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
                androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
                androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
                // onHide is rebuilt only when P() returns empty; unlike onConfirm it has no
                // invalid check.
                var onHide = composer.P()
                if (onHide === empty) {
                    onHide = p6_2(selectedState, 25)
                    composer.l0(onHide)
                }
                @Suppress("UNCHECKED_CAST")
                bottomContent.invoke(onHide as () -> Unit, composer, 6)
                composer.p(true)
                kotlin.jvm.internal.q_2.v(modifier, 8f, composer, false)
            } else {
                composer.b0(170852371)
                composer.p(false)
            }

            // horizontalPadding is used both in the container modifier and for the last spacer
            // after the container.
            val fillWidth = z1_2.d(modifier, 1f)
            val horizontalPadding = 20f
            val containerModifier = v.m_2.g(
                v1.h_2.c(b0.c_2.B(fillWidth, horizontalPadding, 0f, 2), j0.e_2.a(8)),
                y1.w_2.d(4280295461L),
                y1.w_2.b
            )
            val containerPolicy = b0.p_2.d(alignment, false)
            val containerKeyHash = composer.T.hashCode()
            val containerLocalMap = composer.l()
            val containerMaterialized = r1.a_2.c(composer, containerModifier)
            val constructor = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            // These setters are read once and reused for the editor and hint boxes, where s3.a_2.m
            // takes the key hash and the two setters that u_2.x and u_2.F take separately here.
            val setMeasurePolicy = q2.g_2.f
            androidx.compose.runtime.u_2.J(composer, containerPolicy, setMeasurePolicy)
            val setLocalMap = q2.g_2.e
            androidx.compose.runtime.u_2.J(composer, containerLocalMap, setLocalMap)
            val setKeyHash = q2.g_2.g
            androidx.compose.runtime.u_2.x(composer, containerKeyHash, setKeyHash)
            val applyKeyHash = q2.g_2.h
            androidx.compose.runtime.u_2.F(composer, applyKeyHash)
            val setModifier = q2.g_2.d
            androidx.compose.runtime.u_2.J(composer, containerMaterialized, setModifier)

            // The editor is created on every pass through this branch. It is invoked inside the
            // editor box with the same 16 and 12 values the hint modifier uses, so the two share
            // one position.
            val editor = viewModel.createDescriptionEditor(
                pinnedState,
                flagState,
                selectedState,
                richState,
                onChange,
                n3.f_2(80),
                null,
                null,
                null
            )

            val editorBoxModifier = z1_2.d(modifier, 1f)
            val editorPolicy = b0.p_2.d(alignment, false)
            val editorKeyHash = composer.T.hashCode()
            val editorLocalMap = composer.l()
            val editorMaterialized = r1.a_2.c(composer, editorBoxModifier)
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.u_2.J(composer, editorPolicy, setMeasurePolicy)
            androidx.compose.runtime.u_2.J(composer, editorLocalMap, setLocalMap)
            s3.a_2.m(editorKeyHash, composer, setKeyHash, composer, applyKeyHash)
            androidx.compose.runtime.u_2.J(composer, editorMaterialized, setModifier)

            val editorPadding = 16f
            editor.invoke(
                b0.c_2.A(z1_2.d(modifier, 1f), editorPadding, spacing),
                composer, 6
            )

            // Hint is shown only while the text is empty and the editor is not focused
            if (textState.value.text.isEmpty() && !focusState.value) {
                composer.b0(1571263277)
                val hintModifier = b0.c_2.A(z1_2.d(modifier, 1f), editorPadding, spacing)
                val hintPolicy = b0.p_2.d(alignment, false)
                val hintKeyHash = composer.T.hashCode()
                val hintLocalMap = composer.l()
                val hintMaterialized = r1.a_2.c(composer, hintModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, hintPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, hintLocalMap, setLocalMap)
                s3.a_2.m(hintKeyHash, composer, setKeyHash, composer, applyKeyHash)
                androidx.compose.runtime.u_2.J(composer, hintMaterialized, setModifier)
                CharacterAction.DescriptionHint(hint, composer, 0)
                // p(true) pairs with this box's e0, and p(false) pairs with b0, as in the else
                // branch.
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(1571557343)
                composer.p(false)
            }
            // These two p(true) calls pair with the editor box's e0 and then the container's, in
            // reverse of their opening order.
            composer.p(true)
            composer.p(true)

            b0.c_2.g(composer, z1_2.f(modifier, horizontalPadding))
        } else {
            composer.V()
        }
    }
}
