/*
 * Packs many two-argument function bodies into one class: each instance runs, on every invoke, the
 * branch its index picks, and casts p1 and p2 to the types that branch needs, so an argument of
 * the wrong type throws ClassCastException. Indices 0, 4, 5, 6, 12 and 23 to 25 emit an icon or a
 * dot and need an Int second argument. Indices 1, 2, 26 and 27 call CommentUtils, while 3 and 28
 * pack state values into an array. Indices 7 to 11 return app services, 13 to 22 are URL and
 * character helpers, and every other index falls to the last branch. Apart from index, an instance
 * keeps no state between calls.
 */
package app.report

import android.app.Application
import androidx.compose.runtime.t2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.comment.CommentUtils
import app.login.LoginServiceImpl
import app.login2.LoginRepository
import app.media.picker.UiHelpers
import app.serialization.ApplicationHolder
import app.serialization.PushNotificationService
import app.session.SessionStore
import com.evbevio.zaoci.R
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.URLBuilder
import kotlinx.coroutines.CoroutineScope

// Holds several two-argument lambda bodies; the index selects which one runs.
class ReportLambdaHost(val index: Int) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * The four locals are read on every call, whatever the index: shape is used only by 23 to 25,
     * modifier by the icon and dot branches, and flag only by 28.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val shape = y1.w_2.b
        val modifier = r1.m_2.b
        val unit = Unit
        val flag = true
        // Any index outside 0 to 28, negative ones included, reaches the else branch instead of
        // failing.
        when (this.index) {
            0 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                // The second argument to S comes from the low two bits of changed: changed = 2
                // gives false, while 0, 1 or 3 give true. When S returns false the branch calls V
                // instead of drawing. Branches 4, 5, 6, 12 and 23 to 25 use the same test.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val delete = t4.g_2.h(R.drawable.report_delete, 0, composer)
                    val deleteColor = y1.p_2.i
                    // Same call shape as branch 6, which differs only in the drawable, the label
                    // and 28f instead of 18f.
                    a1.z1_2.a(delete, "删除", b0.z1_2.k(modifier, 18f), deleteColor, composer, 3512, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                val composer = p1 as t_2
                // p2 is not read here or in 2, 26 and 27, so any value, null included, is accepted
                // for it.
                CommentUtils.SectionDivider(u_2.M(1), composer)
                return unit
            }
            2 -> {
                val composer = p1 as t_2
                CommentUtils.AuthorBadge(u_2.M(1), composer)
                return unit
            }
            3 -> {
                // p1 is cast only for its type check; its value is not read.
                val destination = p1 as o1.a_2
                val bundle2 = p2 as g0.b_2
                val first = bundle2.currentPage
                // The offset fraction is passed with the bounds -0.5f and 0.5f before it is
                // packed.
                val entry = b9.a_2.u(bundle2.currentPageOffsetFraction, -0.5f, 0.5f)
                val x0 = bundle2.pageCount
                // The array carries no names, only the order current page, bounded offset, page
                // count, so any change must keep that order in step with whatever reads it.
                val entry2 = f5.f_2.M(
                    *arrayOf<Any?>(
                        first,
                        entry,
                        x0
                    )
                )
                return entry2
            }
            4 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val backIcon = u1.g_2.q()
                    // Unlike the other icon branches, this one builds its color from a fixed
                    // constant rather than reading a shared color field.
                    val textPrimary = y1.w_2.d(
                        4292664548L
                    )
                    a1.z1_2.b(backIcon, "返回", b0.z1_2.k(modifier, 20f), textPrimary, composer, 3504, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            5 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val closeIcon = u0.l_2.p()
                    val gray = y1.p_2.e
                    // Passes null where branch 4 passes a sized modifier, and 4 instead of 0 as
                    // the last argument.
                    a1.z1_2.b(closeIcon, "取消", null, gray, composer, 3120, 4)
                } else {
                    composer.V()
                }
                return unit
            }
            6 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val shareClose = t4.g_2.h(R.drawable.share_close, 0, composer)
                    val deleteColor2 = y1.p_2.i
                    a1.z1_2.a(shareClose, "关闭", b0.z1_2.k(modifier, 28f), deleteColor2, composer, 3512, 0)
                } else {
                    composer.V()
                }
                return unit
            }
            7 -> {
                // In 7 to 9 the casts only check the argument types; neither value is read.
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                // Returns the LoginRepository object itself, so every call yields the same
                // instance, while 8 and 9 build a new object on each call.
                return LoginRepository
            }
            8 -> {
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                return SessionStore()
            }
            9 -> {
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                return LoginServiceImpl()
            }
            10 -> {
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                val instance = try {
                    // Only a cm.b_2 failure is turned into ul.a_2; any other exception from get
                    // passes through unchanged.
                    bundle.get<Application>(Application::class, null, null)
                } catch (e: cm.b_2) {
                    throw ul.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                return ApplicationHolder(instance)
            }
            11 -> {
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                val instance = try {
                    bundle.get<Application>(Application::class, null, null)
                } catch (e: cm.b_2) {
                    throw ul.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                val service = PushNotificationService(instance)
                // UiHelpers.cache is replaced on each call of this branch, so it refers to the
                // service from the latest call.
                UiHelpers.cache = v.n1_2(3, service)
                // t.t0_2 kind 9 (not in the tree): each new login state goes to app.serialization's
                // SuspendActionLambda case 0, which uploads the cached registration id on a login.
                val builder: suspend CoroutineScope.() -> Unit = {
                    LoginRepository.loginState.collect { if (it.isLoggedIn) service.uploadCachedRegistrationId() }
                }
                // The service is returned only after the collector is handed over, and the
                // collector captures this same instance.
                lk.d0_2.x(service.scope, null, builder, 3)
                return service
            }
            12 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val search = t4.g_2.h(R.drawable.icon_search, 0, composer)
                    v.m_2.c(
                        search,
                        "搜索",
                        b0.z1_2.k(modifier, 24f),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        440,
                        120
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            13 -> {
                // Branches 13 to 22 are Ktor's own lambdas (private in the library), written out: the
                // casts still run, and a null p2 in an Int position fails the cast.
                // HttpRequestRetryConfig's default modifyRequest: leaves the request as it is.
                p1 as HttpRetryModifyRequestContext
                p2 as HttpRequestBuilder
                return unit
            }
            14 -> {
                // webSocketSession's url { }: the ws protocol on its default port.
                val url = p1 as URLBuilder
                p2 as URLBuilder
                url.protocol = URLProtocol.WS
                // For ws the default port is 80, so a port set by an earlier url step is replaced;
                // branch 15 leaves the port as it is.
                url.port = url.protocol.defaultPort
                return unit
            }
            15 -> {
                // webSocket's url { }: the ws protocol.
                val url = p1 as URLBuilder
                p2 as URLBuilder
                url.protocol = URLProtocol.WS
                return unit
            }
            16 -> {
                // ConnectionOptions' known types tree: the index-th character of a pair's name.
                val pair = p1 as kj.k<*, *>
                // pair.first must be a String; an index at or past its length throws
                // StringIndexOutOfBoundsException.
                return (pair.first as String)[p2 as Int]
            }
            17 -> {
                // ConnectionOptions.parse and parseSlow stop at no character.
                p1 as Char
                p2 as Int
                // Returns false for every character, so a caller driven by it never stops early;
                // branch 18 behaves the same.
                return false
            }
            18 -> {
                p1 as Char
                p2 as Int
                return false
            }
            19 -> {
                // parseHttpMethod and parseVersion stop at a space.
                val ch = p1 as Char
                p2 as Int
                // For example 'G' gives false and ' ' gives true; tabs and other whitespace also
                // give false. Branch 20 behaves the same.
                return ch == ' '
            }
            20 -> {
                val ch = p1 as Char
                p2 as Int
                return ch == ' '
            }
            21 -> {
                // AsciiCharTree.build over char sequences: the index-th character.
                return (p1 as CharSequence)[p2 as Int]
            }
            22 -> {
                // The default HTTP methods' tree: the index-th character of a method's name.
                return (p1 as HttpMethod).value[p2 as Int]
            }
            23 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Branches 23, 24 and 25 are identical line for line, so each draws the same
                    // dot.
                    val dotSize = b0.z1_2.l(b0.c_2.B(modifier, 0f, 12f, 1), 36f, 5f)
                    // The color y1.p_2.e is the same one branch 5 uses for its icon, here passed
                    // through y1.p_2.b with 0.3f.
                    val dotAlpha = y1.p_2.b(0.3f, y1.p_2.e)
                    b0.p_2.a(
                        v.m_2.g(v1.h_2.c(dotSize, j0.e_2.a(2.5f)), dotAlpha, shape),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            24 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val dotSize = b0.z1_2.l(b0.c_2.B(modifier, 0f, 12f, 1), 36f, 5f)
                    val dotAlpha = y1.p_2.b(0.3f, y1.p_2.e)
                    b0.p_2.a(
                        v.m_2.g(v1.h_2.c(dotSize, j0.e_2.a(2.5f)), dotAlpha, shape),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            25 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val dotSize = b0.z1_2.l(b0.c_2.B(modifier, 0f, 12f, 1), 36f, 5f)
                    val dotAlpha = y1.p_2.b(0.3f, y1.p_2.e)
                    b0.p_2.a(
                        v.m_2.g(v1.h_2.c(dotSize, j0.e_2.a(2.5f)), dotAlpha, shape),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            26 -> {
                val composer = p1 as t_2
                CommentUtils.CommentDialogHost(u_2.M(1), composer)
                return unit
            }
            27 -> {
                val composer = p1 as t_2
                // Identical to branch 26.
                CommentUtils.CommentDialogHost(u_2.M(1), composer)
                return unit
            }
            28 -> {
                val destination = p1 as o1.a_2
                val offsetFactor = p2 as k0.m1_2
                val first = offsetFactor.a()
                val boolean = offsetFactor.f
                // f must hold a t2 whose value is an x.l1_2, otherwise the casts throw.
                val bundle2 = (boolean as t2<*>).value as x.l1_2
                // flag is always true, so entry is true only when the value equals
                // x.l1_2.Vertical; any other value gives false.
                val entry = if (bundle2 == x.l1_2.Vertical) flag else false
                // The array holds first, then the orientation flag, in that order.
                return lj.m_2.Z(
                    arrayOf<Any?>(
                        first,
                        entry
                    )
                )
            }
            else -> {
                // Casts both arguments like branches 7 to 11 and then returns sk.d_2.b.
                val bundle = p1 as km.a_2
                val bundle2 = p2 as gm.a_2
                lk.n0_2.a
                return sk.d_2.b
            }
        }
    }
}
