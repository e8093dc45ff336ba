/*
 * Measures a bar built from three children found by layout id. navigationIcon and actionIcons are
 * measured first, and title is measured within the width the icons leave. Height is the larger of
 * scope.m0(eWidness) and the title height, shifted by the offset that titleControllerState
 * returns. Placement is delegated to a b7_2 built from the placeables, constraints and both
 * heights. The width queries a and c sum over every child, while d and e take the tallest child
 * but never less than scope.m0(eWidness).
 */
package app.ui

/**
 * Measure policy for a bar made of the children with the layout ids
 * "navigationIcon", "title" and "actionIcons".
 */
class TopAppBarMearactionIconPlaceable(
    @JvmField val titleControllerState: b1.f0_2,
    @JvmField val navigationIconPlaceable: b0.h_2,
    @JvmField val allOfAppBarElementsHeightValues: r1.f_2,
    @JvmField val eWidness: Float
) : o2.r0_2 {

    /**
     * Sums w(height) over every child; an empty list gives 0.
     */
    override fun a(scope: o2.r_2, measurables: List<*>, height: Int): Int {
        val size = measurables.size
        var total = 0
        for (index in 0 until size) {
            total += (measurables[index] as o2.q0_2).w(height)
        }
        return total
    }

    /**
     * The three searches are nested, in the order navigationIcon, actionIcons, then title. Each
     * takes the first child whose layout id matches, so later duplicates are ignored.
     */
    override fun b(scope: o2.t0_2, measurables: List<*>, constraints: Long): o2.s0_2 {
        val size = measurables.size
        for (navIndex in 0 until size) {
            val navigationMeasurable = measurables[navIndex] as o2.q0_2
            if (o2.z_2.i(navigationMeasurable) == "navigationIcon") {
                // Both icons get the same n3.a_2.a(constraints, 0, 0, 0, 0, 14) constraints; only
                // the title gets a width cap.
                val navigationPlaceable = navigationMeasurable.E(n3.a_2.a(constraints, 0, 0, 0, 0, 14))
                for (actionIndex in 0 until measurables.size) {
                    val actionMeasurable = measurables[actionIndex] as o2.q0_2
                    if (o2.z_2.i(actionMeasurable) == "actionIcons") {
                        val actionIconsPlaceable = actionMeasurable.E(n3.a_2.a(constraints, 0, 0, 0, 0, 14))
                        // Width left for the title between the icons
                        val maxTitleWidth = if (n3.a_2.h(constraints) == Int.MAX_VALUE) {
                            n3.a_2.h(constraints)
                        } else {
                            (n3.a_2.h(constraints) - navigationPlaceable.a - actionIconsPlaceable.a).coerceAtLeast(0)
                        }
                        for (titleIndex in 0 until measurables.size) {
                            val titleMeasurable = measurables[titleIndex] as o2.q0_2
                            if (o2.z_2.i(titleMeasurable) == "title") {
                                val titlePlaceable = titleMeasurable.E(n3.a_2.a(constraints, 0, maxTitleWidth, 0, 0, 12))
                                val firstBaseline = o2.d_2.b
                                // A title with no first baseline (Int.MIN_VALUE) is treated as
                                // having baseline 0.
                                val titleBaseline = if (titlePlaceable.e0(firstBaseline) != Int.MIN_VALUE) {
                                    titlePlaceable.e0(firstBaseline)
                                } else {
                                    0
                                }
                                val heightOffset = titleControllerState.invoke()
                                // A NaN offset counts as 0 pixels; otherwise bk.a_2.M converts the
                                // float to Int.
                                val heightOffsetPx = if (heightOffset.isNaN()) 0 else bk.a_2.M(heightOffset)
                                // Height is at least eWidness converted by scope.m0, and grows to
                                // the title's b when that is larger.
                                val maxLayoutHeight = Math.max(scope.m0(eWidness), titlePlaceable.b)
                                var layoutHeight = 0
                                // When n3.a_2.g returns Int.MAX_VALUE, the offset is ignored.
                                // Otherwise it is added: maxLayoutHeight 64 with offset -20 gives
                                // 44, while offset -80 gives -16, which fails the check and leaves
                                // layoutHeight at 0.
                                if (n3.a_2.g(constraints) == Int.MAX_VALUE) {
                                    layoutHeight = maxLayoutHeight
                                } else {
                                    val offsetHeight = heightOffsetPx + maxLayoutHeight
                                    if (offsetHeight >= 0) {
                                        layoutHeight = offsetHeight
                                    }
                                }
                                val layoutWidth = n3.a_2.h(constraints)
                                // b7_2 receives both the shifted height and the unshifted
                                // maxLayoutHeight, along with the baseline and this policy.
                                val placement = b7_2(
                                    navigationPlaceable,
                                    layoutHeight,
                                    titlePlaceable,
                                    actionIconsPlaceable,
                                    constraints,
                                    scope,
                                    this,
                                    titleBaseline,
                                    maxLayoutHeight
                                )
                                // Width is taken straight from n3.a_2.h(constraints), so an
                                // Int.MAX_VALUE there reaches scope.v.
                                return scope.v(layoutWidth, layoutHeight, lj.t_2.a, placement)
                            }
                        }
                        // Reached when no child has id title. The same message and d0_2(0) follow
                        // for a missing actionIcons or navigationIcon.
                        p3.a_2.b("Collection contains no element matching the predicate.")
                        throw androidx.fragment.app.d0_2(0)
                    }
                }
                p3.a_2.b("Collection contains no element matching the predicate.")
                throw androidx.fragment.app.d0_2(0)
            }
        }
        p3.a_2.b("Collection contains no element matching the predicate.")
        throw androidx.fragment.app.d0_2(0)
    }

    /**
     * Same sum as a, using B(height) for each child.
     */
    override fun c(scope: o2.r_2, measurables: List<*>, height: Int): Int {
        val size = measurables.size
        var total = 0
        for (index in 0 until size) {
            total += (measurables[index] as o2.q0_2).B(height)
        }
        return total
    }

    /**
     * Takes the largest a(width) among the children, starting from the first. An empty list
     * contributes 0, so the result is never below scope.m0(eWidness).
     */
    override fun d(scope: o2.r_2, measurables: List<*>, width: Int): Int {
        val h = scope.m0(eWidness)
        val tallest: Int? = if (measurables.isEmpty()) {
            null
        } else {
            var max = (measurables[0] as o2.q0_2).a(width)
            val lastIndex = f5.f_2.D(measurables)
            for (index in 1..lastIndex) {
                val candidate = (measurables[index] as o2.q0_2).a(width)
                if (candidate > max) {
                    max = candidate
                }
            }
            max
        }
        return Math.max(h, tallest ?: 0)
    }

    /**
     * Same as d, but using d0(width) for each child.
     */
    override fun e(scope: o2.r_2, measurables: List<*>, width: Int): Int {
        val h = scope.m0(eWidness)
        val tallest: Int? = if (measurables.isEmpty()) {
            null
        } else {
            var max = (measurables[0] as o2.q0_2).d0(width)
            val lastIndex = f5.f_2.D(measurables)
            for (index in 1..lastIndex) {
                val candidate = (measurables[index] as o2.q0_2).d0(width)
                if (candidate > max) {
                    max = candidate
                }
            }
            max
        }
        return Math.max(h, tallest ?: 0)
    }
}
