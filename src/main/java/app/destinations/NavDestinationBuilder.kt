/*
 * Acts as one function object whose kind picks one of many small lambdas: negating an Int,
 * building transitions, configuring navigation arguments, registering a definition, choosing
 * platform defaults, answering predicates or doing nothing. invoke dispatches on kind and casts
 * arg to the type that branch expects. Several branches build new instances of this class or of
 * OffsetLambda and SlideLambda and pass them as inner lambdas.
 */
package app.destinations

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import listeners.InitListener
import motion.OffsetLambda
import app.compose3.SearchHolder
import slide.SlideLambda

/**
 * kind fixes the branch that every invoke takes, and any value above 28 reaches the else branch;
 * an arg of the wrong type throws ClassCastException at the cast.
 */
class NavDestinationBuilder(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Negates the Int, so 40 becomes -40; kinds 2 to 8 do the same, and kinds 4 and 8 are used
        // as offset lambdas by branches 14 and 15.
        0 -> -(arg as Int)
        1 -> {
            arg as s.q_2
            // Branches 1, 13, 27, 28 and else share the spec t.d_2.q(300, 6, null) and differ only
            // in s.n0_2.d versus s.n0_2.c and in the lambda passed.
            s.n0_2.d(t.d_2.q(300, 6, null), OffsetLambda(19))
        }
        2 -> -(arg as Int)
        3 -> -(arg as Int)
        4 -> -(arg as Int)
        5 -> -(arg as Int)
        6 -> -(arg as Int)
        7 -> -(arg as Int)
        8 -> -(arg as Int)
        // Kinds 9 to 12 fill in an argument builder's type and default value, each with a fixed
        // default.
        9 -> intArgument(arg as n7.h_2)
        10 -> booleanFalseArgument(arg as n7.h_2)
        11 -> booleanTrueArgument(arg as n7.h_2)
        12 -> onboardingArgument(arg as n7.h_2)
        13 -> {
            arg as s.q_2
            s.n0_2.c(t.d_2.q(300, 6, null), OffsetLambda(19))
        }
        14 -> {
            arg as s.q_2
            s.n0_2.d(t.d_2.q(300, 6, null), NavDestinationBuilder(4))
        }
        15 -> {
            arg as s.q_2
            s.n0_2.c(t.d_2.q(300, 6, null), NavDestinationBuilder(8))
        }
        16 -> registerSearchHolder(arg as fm.a_2)
        17 -> platformDefaults(arg as androidx.compose.runtime.k1_2)
        18 -> acceptAll(arg as k2.i0_2?)
        19 -> isNotTypeTwo(arg as k2.i0_2?)
        20 -> ignoreValue(arg as Float)
        21 -> emptyStringArgument(arg as n7.h_2)
        22 -> emptyStringArgument(arg as n7.h_2)
        23 -> emptyStringArgument(arg as n7.h_2)
        24 -> emptyStringArgument(arg as n7.h_2)
        25 -> emptyStringArgument(arg as n7.h_2)
        26 -> emptyStringArgument(arg as n7.h_2)
        27 -> {
            arg as s.q_2
            s.n0_2.c(t.d_2.q(300, 6, null), OffsetLambda(19))
        }
        28 -> {
            arg as s.q_2
            s.n0_2.d(t.d_2.q(300, 6, null), SlideLambda(1))
        }
        else -> {
            arg as s.q_2
            s.n0_2.c(t.d_2.q(300, 6, null), SlideLambda(3))
        }
    }

    private fun intArgument(arg: n7.h_2): Unit {
        arg.type = n7.h0_2.b
        arg.defaultValue = 0
    }

    private fun booleanFalseArgument(arg: n7.h_2): Unit {
        arg.type = n7.h0_2.h
        arg.defaultValue = false
    }

    private fun booleanTrueArgument(arg: n7.h_2): Unit {
        arg.type = n7.h0_2.h
        arg.defaultValue = true
    }

    private fun onboardingArgument(arg: n7.h_2): Unit {
        arg.type = n7.h0_2.j
        arg.defaultValue = "onboarding"
    }

    // Registers SearchHolder as a singleton in the root scope
    private fun registerSearchHolder(arg: fm.a_2): Unit {
        // InitListener(29) supplies the instance, and the definition is wrapped in dm.b_2 before
        // it is added to arg.
        val definition = bm.a_2(im.a_2.c, kotlin.jvm.internal.h0_2.a(SearchHolder::class.java), null, InitListener(29))
        arg.a(dm.b_2(definition))
    }

    // TV devices (leanback) get their own defaults
    private fun platformDefaults(arg: androidx.compose.runtime.k1_2): Any {
        // Reads the Context from the composition local; anything else stored there throws at the
        // cast.
        val context = androidx.compose.runtime.u_2.E(arg, AndroidCompositionLocals_androidKt.b) as Context
        return if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
            x.b_2.c
        } else {
            x.e_2.b
        }
    }

    private fun acceptAll(arg: k2.i0_2?): Boolean = true

    /**
     * Null passes, and only a value whose a equals 2 is rejected.
     */
    private fun isNotTypeTwo(arg: k2.i0_2?): Boolean = arg == null || arg.a != 2

    private fun ignoreValue(arg: Float): Unit {}

    /**
     * Kinds 21 to 26 all land here, giving a type with an empty-string default.
     */
    private fun emptyStringArgument(arg: n7.h_2): Unit {
        arg.type = n7.h0_2.j
        arg.defaultValue = ""
    }
}
