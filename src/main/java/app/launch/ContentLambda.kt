/*
 * Builds the Compose content of ComposeActivity as three nested levels created by this same class
 * with different kinds. Kind 0 passes the kind 1 content into the host's Content wrapper, kind 1
 * lays out a root surface whose body is the kind 2 content and may draw an overlay on top, and
 * kind 2 creates the navigation controller and provides it to the screen content. Kind 1 shares
 * state with ActionLambda through host.visibleState: the overlay is drawn while it is true, and
 * the remembered ActionLambda(0, host) handed to the overlay sets it to false. Every kind does its
 * work only when the composer check passes and otherwise calls composer.V().
 */
package app.launch

import app.ui.TaskRunner
import app.ui.y5_2
import android.os.Build
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.compose.core.ComposeDefaults
import app.effects.EffectBlock
import app.compose2.ComposeLambda
import app.splash.ContextProviderLambda
import b0.p_2
import b0.z1_2
import feature.flags.FeatureToggle
import l1.j_2
import n7.j0_2
import q2.g_2

/**
 * Composable content of [ComposeActivity], selected by [kind]:
 * 0 wraps the screen in [ComposeActivity.Content], 1 builds the root surface together with
 * the overlay shown on Android 12 and above, any other kind hosts the navigation graph.
 */
class ContentLambda(
    private val host: ComposeActivity,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * p1 is the composer and p2 the changed bits; when the check on those bits fails, nothing is
     * rebuilt and only composer.V() runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The kind 1 content is wrapped once per pass with a fixed key, so the host
                    // receives the root layout as its content block.
                    host.Content(j_2.c(-126155937, ContentLambda(host, 1), composer), composer, 6)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val controller = ComposeDefaults.rememberController(composer)
                    val controllerChanged = composer.f(controller)
                    var controllerEffect = composer.P()
                    val empty = o_2.a
                    // The stored TaskRunner is reused across passes. A new one is made only when the
                    // controller changed or the slot still holds the o_2.a marker.
                    if (controllerChanged || controllerEffect === empty) {
                        controllerEffect = TaskRunner(29, controller)
                        composer.l0(controllerEffect)
                    }
                    u_2.j(controllerEffect as () -> Unit, composer)
                    val hostChanged = composer.h(host)
                    var finishValue = composer.P()
                    // Same reuse rule as above, keyed on the host, so the finish action stays the
                    // same object while the host is unchanged.
                    if (hostChanged || finishValue === empty) {
                        finishValue = ActionLambda(0, host)
                        composer.l0(finishValue)
                    }
                    val onFinished = finishValue as () -> Any?
                    composer.b0(-619882234)
                    // The overlay only exists on Android 12 (API 31) and above
                    val overlay = if (Build.VERSION.SDK_INT >= 31) {
                        composer.b0(1447923197)
                        val content = j_2.c(-494268568, ContextProviderLambda(onFinished), composer)
                        composer.p(false)
                        content
                    } else {
                        composer.b0(1447992513)
                        composer.p(false)
                        null
                    }
                    composer.p(false)
                    val modifier = z1_2.c
                    val measurePolicy = p_2.d(r1.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r1.a_2.c(composer, modifier)
                    val factory = g_2.b
                    composer.e0()
                    // The layout node is created with the factory when the composer's S flag is
                    // set; otherwise the existing node is reused through o0() before the same
                    // setters run.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, g_2.f)
                    u_2.J(composer, localMap, g_2.e)
                    u_2.x(composer, keyHash, g_2.g)
                    u_2.F(composer, g_2.h)
                    u_2.J(composer, materialized, g_2.d)
                    // The surface body is the kind 2 content, so the navigation graph is drawn
                    // inside this root layout.
                    y5_2.a(
                        modifier, null, y1.p_2.b, 0L, 0.0f, 0.0f, null,
                        j_2.c(-1493333376, ContentLambda(host, 2), composer), composer,
                        12583302, 122
                    )
                    // The overlay appears only while visibleState is true; once the finish action
                    // sets it to false, the next recomposition takes the else branch and the
                    // overlay and its effect leave the composition.
                    if (host.visibleState.value && overlay != null) {
                        composer.b0(401846584)
                        overlay.invoke(composer, 0)
                        val hostChangedAgain = composer.h(host)
                        var overlayEffect = composer.P()
                        if (hostChangedAgain || overlayEffect === empty) {
                            // The effect block is remembered against the host and, like the
                            // overlay, lives only while this branch is composed.
                            overlayEffect = EffectBlock(host, null, 12)
                            composer.l0(overlayEffect)
                        }
                        u_2.f(composer, Unit, overlayEffect as (Any?, Any?) -> Any?)
                        composer.p(false)
                    } else {
                        composer.b0(402097405)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The controller comes from ml.g_2.X with no extra navigators and is rebuilt
                    // on every pass that passes the check.
                    val navController = ml.g_2.X(arrayOf<j0_2>(), composer)
                    if (FeatureToggle.isEnabled()) {
                        composer.b0(-623200329)
                        val controllerChanged = composer.h(navController)
                        var navEffect = composer.P()
                        // With the toggle on, an effect keyed on the controller is remembered;
                        // with it off, an empty group with a different key keeps the group
                        // structure balanced.
                        if (controllerChanged || navEffect === o_2.a) {
                            navEffect = EffectBlock(navController, null, 11)
                            composer.l0(navEffect)
                        }
                        u_2.f(composer, Unit, navEffect as (Any?, Any?) -> Any?)
                        composer.p(false)
                    } else {
                        composer.b0(-622513214)
                        composer.p(false)
                    }
                    // The controller is provided through ComposeDefaults.DefaultLocal so the
                    // ComposeLambda content, built with the same controller and host, can read it.
                    u_2.a(
                        ComposeDefaults.DefaultLocal.a(navController),
                        j_2.c(-159052352, ComposeLambda(navController, 1, host), composer),
                        composer,
                        56
                    )
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
