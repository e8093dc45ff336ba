/*
 * One two-argument function object switches on dispatchType to run one of many unrelated actions:
 * calls on o2.q0_2, building a MessageRepository from a Koin scope, emitting fixed labels or
 * vector icons through a composer, and gathering fields of value holders into f5.f_2.n. Both
 * arguments arrive untyped, and each case casts them to the types it expects, so the caller must
 * pass the pair that matches the chosen case or a ClassCastException follows. The composer cases
 * draw only when composer.S returns true and otherwise call composer.V. Each icon is built on
 * first use and stored in a field, so later calls reuse it.
 */
package app.ui

import androidx.compose.runtime.t_2
import app.config.ApiClientHolder
import app.counter.CounterStore
import app.event.ImageCacheOwner
import app.feed.ui.MyFeedListItem
import app.feed.ui.WorkListScreens
import app.icons.IconCache
import app.media2.EventChannelHolder
import app.messages.MessageRepository
import app.settings.SettingsHolder
import app.ui.vector.cachedIconB
import app.ui4.MessageUi
import org.koin.core.scope.Scope
import b3.a
import b3.b
import m3.a
import m3.b
import o2.B
import o2.a
import o2.d0
import o2.w
import y1.a
import y1.b
import y1.c

// The byte parameter only tells this constructor apart from the single-argument one.
class UiActionDispatcher(
    val dispatchType: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {

    // The argument is ignored; this constructor always selects case 7.
    constructor(@Suppress("UNUSED_PARAMETER") dispatchType: Int) : this(7, 0)

    /**
     * Any dispatchType outside 0 to 27 falls to else, which reads a from an m3.m_2 holder. Because
     * the secondary constructor fixes 7, only the primary constructor reaches the other cases.
     */
    override fun invoke(scope: Any?, holder: Any?): Any? = when (dispatchType) {
        // Cases 0 to 3 use scope as the receiver and holder as an Int argument, calling d0, B, a
        // and w in turn; the cast unboxes the Int, so a null or non-Int holder throws.
        0 -> (scope as o2.q0_2).d0(holder as Int)
        1 -> (scope as o2.q0_2).B(holder as Int)
        2 -> (scope as o2.q0_2).a(holder as Int)
        // 3: minIntrinsicWidth
        3 -> (scope as o2.q0_2).w(holder as Int)
        // 4: read state value via holder
        4 -> (holder as t5).currentValue
        // 5: create repository from the DI scope
        5 -> {
            // Each constructor dependency is fetched from the scope by type. SettingsHolder is
            // read only for its botMid. A new MessageRepository is built on every call, so any
            // reuse is up to the caller.
            val di = scope as Scope
            val config = di.get<SettingsHolder>()
            MessageRepository(
                di.get<CounterStore>(),
                di.get<ApiClientHolder>(),
                di.get<EventChannelHolder>(),
                config.botMid,
                di.get<ImageCacheOwner>()
            )
        }
        // 6: extract itemId from feed item
        6 -> (holder as MyFeedListItem).id
        // 7: drawNoWorksPlaceholder
        7 -> {
            // The holder is ignored, and the literal 1 passes through u_2.M together with the
            // composer cast from scope. The case returns Unit so that it fits the Any? result.
            WorkListScreens.drawNoWorksPlaceholder(androidx.compose.runtime.u_2.M(1), scope as t_2)
            Unit
        }
        // Passes a fixed label to a1.h6_2.b with every other parameter left null, zero or false.
        // The trailing 6, 0 and 262142 go through unchanged as the last three arguments.
        8 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            // Worked values: dirty = 2 gives S(0, false), dirty = 3 gives S(1, true), and dirty =
            // 0 gives S(0, true). The same check guards cases 8 to 13.
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                a1.h6_2.b(
                    "创建词条", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142
                )
            } else {
                // This branch is taken when S returns false: V is called instead of drawing, and
                // Unit is returned either way.
                composer.V()
            }
            Unit
        }
        // 9: Edit icon
        9 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                // If editIcon is already set, whatever it holds is drawn without building
                // anything. Otherwise a 24 by 24 vector named Filled.Edit is traced with two runs
                // of path calls, each ending in h(), and the result of b.b() is stored for later
                // calls.
                val icon = IconCache.editIcon ?: run {
                    val b = d2.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val pb = androidx.recyclerview.widget.l0_2(1)
                    pb.p(3.0f, 17.25f)
                    pb.s(21.0f)
                    pb.m(3.75f)
                    pb.n(17.81f, 9.94f)
                    pb.o(-3.75f, -3.75f)
                    pb.n(3.0f, 17.25f)
                    pb.h()
                    pb.p(20.71f, 7.04f)
                    pb.j(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    pb.o(-2.34f, -2.34f)
                    pb.j(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    pb.o(-1.83f, 1.83f)
                    pb.o(3.75f, 3.75f)
                    pb.o(1.83f, -1.83f)
                    pb.h()
                    // The path data pb.b is handed to d2.e_2.a together with b before b.b() is
                    // called. The value of b.b() is what gets cached and drawn.
                    d2.e_2.a(b, pb.b, y1.m0_2(y1.p_2.b))
                    b.b().also { IconCache.editIcon = it }
                }
                // The composer and the constants 48 and 12 go through as the last arguments, the
                // same as in the other icon cases, 11 and 13.
                a1.z1_2.b(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.V()
            }
            Unit
        }
        // Same shape as case 8, with a different fixed label.
        10 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                a1.h6_2.b(
                    "创建视频", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142
                )
            } else {
                composer.V()
            }
            Unit
        }
        // 11: AutoFixHigh icon
        11 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                // The icon is cached in MessageUi.fallbackIcon. If that field is already set, this
                // case draws whatever it holds rather than building the AutoFixHigh path, and once
                // it is built here, any reader of that field shares the same vector.
                val icon = MessageUi.fallbackIcon ?: run {
                    val b = d2.e_2("Filled.AutoFixHigh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val pb = androidx.recyclerview.widget.l0_2(1)
                    pb.p(7.5f, 5.6f)
                    pb.n(10.0f, 7.0f)
                    pb.n(8.6f, 4.5f)
                    pb.n(10.0f, 2.0f)
                    pb.n(7.5f, 3.4f)
                    pb.n(5.0f, 2.0f)
                    pb.o(1.4f, 2.5f)
                    pb.n(5.0f, 7.0f)
                    pb.h()
                    pb.p(19.5f, 15.4f)
                    pb.n(17.0f, 14.0f)
                    pb.o(1.4f, 2.5f)
                    pb.n(17.0f, 19.0f)
                    pb.o(2.5f, -1.4f)
                    pb.n(22.0f, 19.0f)
                    pb.o(-1.4f, -2.5f)
                    pb.n(22.0f, 14.0f)
                    pb.h()
                    pb.p(22.0f, 2.0f)
                    pb.o(-2.5f, 1.4f)
                    pb.n(17.0f, 2.0f)
                    pb.o(1.4f, 2.5f)
                    pb.n(17.0f, 7.0f)
                    pb.o(2.5f, -1.4f)
                    pb.n(22.0f, 7.0f)
                    pb.o(-1.4f, -2.5f)
                    pb.h()
                    pb.p(14.37f, 7.29f)
                    pb.j(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    pb.n(1.29f, 18.96f)
                    pb.j(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    pb.o(2.34f, 2.34f)
                    pb.j(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    pb.n(16.7f, 11.05f)
                    pb.j(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    pb.o(-2.33f, -2.35f)
                    pb.h()
                    pb.p(13.34f, 12.78f)
                    pb.o(-2.12f, -2.12f)
                    pb.o(2.44f, -2.44f)
                    pb.o(2.12f, 2.12f)
                    pb.o(-2.44f, 2.44f)
                    pb.h()
                    d2.e_2.a(b, pb.b, y1.m0_2(y1.p_2.b))
                    b.b().also { MessageUi.fallbackIcon = it }
                }
                a1.z1_2.b(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.V()
            }
            Unit
        }
        // Same shape as cases 8 and 10, with a third fixed label.
        12 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                a1.h6_2.b(
                    "发布视频", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142
                )
            } else {
                composer.V()
            }
            Unit
        }
        // 13: VideoLibrary icon (cached)
        13 -> {
            val composer = scope as t_2
            val dirty = holder as Int
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                // This case caches in app.ui.vector.cachedIconB rather than IconCache, so each icon
                // is built once in its own field.
                val icon = cachedIconB ?: run {
                    val b = d2.e_2("Filled.VideoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val pb = androidx.recyclerview.widget.l0_2(1)
                    pb.p(4.0f, 6.0f)
                    pb.n(2.0f, 6.0f)
                    pb.t(14.0f)
                    pb.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    pb.m(14.0f)
                    pb.t(-2.0f)
                    pb.n(4.0f, 20.0f)
                    pb.n(4.0f, 6.0f)
                    pb.h()
                    pb.p(20.0f, 2.0f)
                    pb.n(8.0f, 2.0f)
                    pb.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    pb.t(12.0f)
                    pb.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    pb.m(12.0f)
                    pb.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pb.n(22.0f, 4.0f)
                    pb.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    pb.h()
                    pb.p(12.0f, 14.5f)
                    pb.t(-9.0f)
                    pb.o(6.0f, 4.5f)
                    pb.o(-6.0f, 4.5f)
                    pb.h()
                    d2.e_2.a(b, pb.b, y1.m0_2(y1.p_2.b))
                    b.b().also { cachedIconB = it }
                }
                a1.z1_2.b(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.V()
            }
            Unit
        }
        // 14: the map, or null when it is empty
        14 -> {
            // The holder must be a c1_2, and scope is ignored. b() is called once per invocation,
            // and a non-empty result is returned unchanged.
            val items = (holder as androidx.compose.foundation.lazy.layout.c1_2).b()
            items.ifEmpty { null }
        }
        // 15, 16: position within the size, mirrored for non-Ltr directions
        15 -> {
            val maxPx = scope as Int
            val dir = holder as n3.m_2
            // The mirror term here is 0 for both directions, since 0.0f times -1 is still zero, so
            // the result is round(maxPx / 2). For example, maxPx = 101 gives round(50.5) = 51 for
            // either direction.
            Math.round((maxPx - 0) / 2f * (1 + ((if (dir != n3.m_2.Ltr) 0.0f * -1 else 0.0f))))
        }
        16 -> {
            val maxPx = scope as Int
            val dir = holder as n3.m_2
            // For Ltr the factor is 1 + -1 = 0, so the result is 0. For any other direction it is
            // 1 + 1 = 2, giving maxPx itself, so maxPx = 300 yields 0 for Ltr and 300 otherwise.
            Math.round(maxPx / 2f * (1 + ((if (dir != n3.m_2.Ltr) -1.0f * -1 else -1.0f))))
        }
        // Cases 17, 19, 20, 22, 25 and 26 gather a holder's fields into an array spread into
        // f5.f_2.n. Where a field is not passed as is, it first goes through b3.f0_2.a with a
        // b3.f0_2 field chosen per case and scope cast to o1.a_2. Those cases therefore need an
        // o1.a_2 scope.
        17 -> {
            val item = holder as b3.g_2
            f5.f_2.n(
                *arrayOf<Any?>(
                    item.b,
                    b3.f0_2.a(item.a, b3.f0_2.a, scope as o1.a_2)
                )
            )
        }
        // Cases 18, 21, 23 and 27 and the else branch return a single field of the holder with no
        // conversion, and they ignore scope.
        18 -> (holder as m3.l_2).a
        19 -> {
            val pair = holder as m3.p_2
            // Both fields go into f5.f_2.n as they are; scope is not used here.
            f5.f_2.n(*arrayOf(pair.a, pair.b))
        }
        20 -> {
            val pair = holder as m3.q_2
            // Both fields are wrapped in n3.o_2 before conversion with b3.f0_2.v. The second call
            // passes scope, already smart-cast to o1.a_2 by the first.
            f5.f_2.n(
                *arrayOf<Any?>(
                    b3.f0_2.a(n3.o_2(pair.a), b3.f0_2.v, scope as o1.a_2),
                    b3.f0_2.a(n3.o_2(pair.b), b3.f0_2.v, scope)
                )
            )
        }
        21 -> (holder as androidx.compose.ui.text.font.FontWeight).weight
        22 -> {
            val pair = holder as b3.m_2
            f5.f_2.n(
                *arrayOf<Any?>(
                    pair.a,
                    b3.f0_2.a(pair.b, b3.f0_2.i, scope as o1.a_2)
                )
            )
        }
        23 -> (holder as m3.a_2).a
        24 -> {
            // Every element must be a b3.e_2. map converts them in order with b3.f0_2.b and
            // returns a new list of the same size, which is empty for empty input.
            val contentItems = holder as List<*>
            contentItems.map {
                b3.f0_2.a(it as b3.e_2, b3.f0_2.b, scope as o1.a_2)
            }
        }
        // 25: splits the packed value into its upper and lower 32 bits
        25 -> {
            val pair = holder as b3.q0_2
            // For example, pair.a = 0x0000000500000007 yields 5 and 7. The toInt on the shifted
            // value keeps exactly the upper 32 bits, sign included, and the mask keeps the lower
            // 32.
            f5.f_2.n(
                *arrayOf(
                    (pair.a shr 32).toInt(),
                    (pair.a and 0xFFFFFFFF).toInt()
                )
            )
        }
        26 -> {
            // Three values result: a, wrapped in y1.p_2 and converted with b3.f0_2.p; b, wrapped
            // in x1.b_2 and converted with b3.f0_2.x; and c, passed through unchanged.
            val pair = holder as y1.j0_2
            f5.f_2.n(
                *arrayOf<Any?>(
                    b3.f0_2.a(y1.p_2(pair.a), b3.f0_2.p, scope as o1.a_2),
                    b3.f0_2.a(x1.b_2(pair.b), b3.f0_2.x, scope),
                    pair.c
                )
            )
        }
        27 -> (holder as androidx.compose.ui.text.style.TextAlign).a
        else -> (holder as m3.m_2).a
    }
}
