/*
 * Draws a top bar with a fixed title, a close icon unless hideClose is set, and an actions slot
 * whose confirm content follows enabled. When the close button is hidden, the callback passed on
 * becomes a remembered no-op, while the restart still captures the caller's onClose.
 */
package app.video

import app.ui.CreateVideoButtonState
import apimodels.NoOpCallback
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.concept.create.ConfirmActionContent
import app.ui.compose2.ComposableBodies
import l1.e_2
import l1.j_2
import r1.m_2
import r1.p_2
import app.component.TopBarIcon
import app.component.TopBarKt

val contentLambda: e_2 = e_2(ComposableBodies(11), -985962142, false)

/**
 * When changed, the bits for enabled, hideClose, onClose and onConfirm are 32, 256, 2048 and
 * 16384; when unchanged they are 16, 128, 1024 and 8192. With 2 from the constant 6, all unchanged
 * gives 9362 under mask 0x2493, so the body may be skipped.
 */
fun onCreate(
    modifier: p_2?,
    enabled: Boolean,
    hideClose: Boolean,
    onClose: zj.a_2,
    onConfirm: zj.a_2?,
    composer: t_2,
    changed: Int,
) {
    var closeAction = onClose
    composer.c0(-332574205)
    val dirty = changed or 6 or (if (composer.g(enabled)) 32 else 16) or (if (composer.g(hideClose)) 256 else 128) or
        (if (composer.h(onClose)) 2048 else 1024) or (if (composer.h(onConfirm)) 16384 else 8192)
    val usedModifier: p_2?
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (hideClose) {
            // Without a close button the top bar gets a remembered no-op callback
            composer.b0(771712473)
            var noOp = composer.P()
            if (noOp === o_2.a) {
                noOp = NoOpCallback(21)
                composer.l0(noOp)
            }
            closeAction = noOp as zj.a_2
            composer.p(false)
        } else {
            composer.b0(-1776220982)
            composer.p(false)
        }
        val icon = if (hideClose) TopBarIcon.NONE else TopBarIcon.CLOSE
        // The actions slot is rebuilt on each run from enabled and onConfirm.
        val actions = j_2.c(29665802, ConfirmActionContent(enabled, 1, onConfirm), composer)
        val base = m_2.b
        TopBarKt.TopBar(
            "\u521b\u5efa\u89c6\u9891", closeAction, base, icon, 0.0f, 0.0f, 0L, 0L, 0L, actions, composer,
            805503366, 464,
        )
        usedModifier = base
    } else {
        composer.V()
        usedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CreateVideoButtonState(usedModifier, enabled, hideClose, onClose, onConfirm, changed)
    }
}
