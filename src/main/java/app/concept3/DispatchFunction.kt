/*
 * Packs many small one-argument callbacks into one function type, and the variant given at
 * construction picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects, so pairing a variant with a different argument type throws ClassCastException. The
 * branches lift ids from concept models, set fields on an n7.h_2 builder, register singletons into
 * a module, step an animation, or supply the Int mappings that variants 13 to 16 hand on.
 */
package app.concept3

import androidx.lifecycle.j0_2

import app.concept5.FollowedConceptItem
import app.data.ConceptApi
import app.data.ConceptRepository
import app.detail.DetailRepository
import app.di.SingletonDefinition
import app.like.LikeCenterApi
import app.like.LikeCenterRepository
import app.store.ConceptStore

import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple

import n7.b
import n7.c
import n7.f
import n7.h0_2

import s.n0_2

import app.animation.t1_2
import app.animation.y0

class DispatchFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val intType = h0_2.b
        val stringType = h0_2.j
        return when (variant) {
            0 -> (o as ConceptDetail).conceptId
            1 -> (o as FollowedConceptItem).id
            2 -> (o as ConceptDetail).conceptId
            3 -> (o as FollowedConceptItem).id
            4 -> (o as ConceptDetail).conceptId
            5 -> (o as ConceptDetail).conceptId
            6 -> {
                // Singleton registrations of the module
                val module = o as fm.a_2
                val rootScope = im.a_2.c
                // The six definitions are added in a fixed order, each with its own
                // SingletonDefinition int. Only the two like-center types carry the "likeCenter"
                // qualifier; the other four pass null.
                val conceptApi = bm.a_2(rootScope, ConceptApi::class, null, SingletonDefinition(2))
                module.a(dm.b_2(conceptApi))
                val conceptRepository = bm.a_2(rootScope, ConceptRepository::class, null, SingletonDefinition(3))
                module.a(dm.b_2(conceptRepository))
                val likeCenterApi = bm.a_2(rootScope, LikeCenterApi::class, hm.a_2("likeCenter"), SingletonDefinition(4))
                module.a(dm.b_2(likeCenterApi))
                val likeCenterRepository = bm.a_2(rootScope, LikeCenterRepository::class, hm.a_2("likeCenter"), SingletonDefinition(5))
                module.a(dm.b_2(likeCenterRepository))
                val conceptStore = bm.a_2(rootScope, ConceptStore::class, null, SingletonDefinition(6))
                module.a(dm.b_2(conceptStore))
                val detailRepository = bm.a_2(rootScope, DetailRepository::class, null, SingletonDefinition(7))
                module.a(dm.b_2(detailRepository))
                Unit
            }
            7 -> {
                val extras = o as a5.b_2
                val handle = j0_2.b(extras)
                q7.b_2(handle)
            }
            8 -> {
                val entry = o as n7.t_2
                // Returns the entry's c only when c is non-null and its f.a equals the entry's own
                // b.a, and null otherwise. Variant 9 repeats this logic, and variant 10 returns
                // that b.a value alone.
                val parent = entry.c
                if (parent != null && parent.f.a == entry.b.a) parent else null
            }
            9 -> {
                val entry = o as n7.t_2
                val parent = entry.c
                if (parent != null && parent.f.a == entry.b.a) parent else null
            }
            10 -> (o as n7.t_2).b.a
            11 -> {
                val builder = o as n7.h_2
                builder.type = intType
                Unit
            }
            12 -> {
                val builder = o as n7.h_2
                builder.type = intType
                // The type is set first, then the default -1.
                builder.defaultValue = -1
                Unit
            }
            // Variants 13 to 16 each build the same q(300, 6, null) value and pass it with a fresh
            // Int mapping to n0_2.c or n0_2.d. Variant 19 keeps the Int and variants 17 and 18
            // negate it, so 40 maps to 40 or to -40.
            13 -> n0_2.c(t.d_2.q(300, 6, null), DispatchFunction(19))
            14 -> n0_2.d(t.d_2.q(300, 6, null), DispatchFunction(18))
            15 -> n0_2.c(t.d_2.q(300, 6, null), DispatchFunction(17))
            16 -> n0_2.d(t.d_2.q(300, 6, null), DispatchFunction(19))
            17 -> -(o as Int)
            18 -> -(o as Int)
            19 -> o as Int
            20 -> {
                val builder = o as n7.h_2
                builder.type = stringType
                Unit
            }
            21 -> {
                val builder = o as n7.h_2
                builder.type = stringType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            22 -> {
                val builder = o as n7.h_2
                builder.type = stringType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            23 -> {
                // Formats an entry as key=value through string templates, so key "a" with value 1
                // yields "a=1" and a null value yields "a=null".
                val entry = o as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            24 -> (o as FollowedConceptItem).id
            25 -> (o as ConceptSimple).conceptId
            26 -> Unit
            27 -> Unit
            28 -> {
                val animation = o as y0
                // Samples animation.g before and after d runs; the rest of this branch acts only
                // when that call changed it.
                val playTimeBefore = animation.g
                ((t1_2.b as Lazy<*>).value as p1.s_2).d(animation, t1_2.a, animation.h)
                val playTimeAfter = animation.g
                if (playTimeBefore != playTimeAfter) {
                    val pending = animation.o
                    if (pending != null) {
                        // With a pending o whose a exceeds the new g, A() is called. Otherwise
                        // pending.g catches up, and when b is null, h gets N of the remaining
                        // fraction times g: e.a(0) of 0.25 with g of 400 gives N(300.0).
                        if (pending.a > playTimeAfter) {
                            animation.A()
                        } else {
                            pending.g = playTimeAfter
                            if (pending.b == null) {
                                pending.h = bk.a_2.N((1.0 - pending.e.a(0)) * animation.g)
                            }
                        }
                    } else if (playTimeAfter != 0L) {
                        // Without a pending o, E() runs only when the new g is nonzero.
                        animation.E()
                    }
                }
                Unit
            }
            else -> {
                (o as Function0<*>).invoke()
                Unit
            }
        }
    }
}
