/*
 * Implements many orderings in one `Comparator`, with `opcode` picking the rule at construction.
 * Each branch casts both arguments to its own type and compares them. When `b` is compared against
 * `a`, the order is descending. Branch 15 builds new comparators with opcodes 18 and 19 to pick
 * each list's best track and to break ties, so those branches must keep their meaning.
 */
package app.callbacks

import androidx.compose.foundation.lazy.layout.h0_2
import androidx.compose.foundation.lazy.layout.l1_2
import androidx.compose.runtime.q0_2

import bandwidth.WeightedSample

import collect.CompareChain
import collect.CompareChains
import collect.ValueOrdering

import com.reyun.solar.engine.network.toolbox.ByteArrayPool
import com.reyun.solar.engine.utils.SolarEngineFileLogger

import layout.LayoutElement

import queue.QueuedItem
import queue.TimedItem

import ranking.RankedName

import tracks.ComparableTrack
import tracks.IndexedTrack
import tracks.OrderedTrack
import tracks.ScoredTrack
import tracks.TrackRanking

import values.ValuePair

import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * Both arguments must be the type the chosen branch casts to, or `compare` throws
 * `ClassCastException`.
 */
class SortComparator(@JvmField val opcode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (opcode) {
        // Descending by rank: rank 5 sorts before rank 3.
        0 -> {
            a as RankedEntry
            b as RankedEntry
            b.rank.compareTo(a.rank)
        }
        // Descending by the `a` field.
        1 -> {
            a as l1_2
            b as l1_2
            b.a.compareTo(a.a)
        }
        // Ascending by `index`.
        2 -> {
            a as h0_2
            b as h0_2
            a.index.compareTo(b.index)
        }
        // Ascending by the `b` field.
        3 -> {
            a as q0_2
            b as q0_2
            a.b.compareTo(b.b)
        }
        // Shorter arrays come first. Arrays of equal length are compared byte by byte as signed
        // values, and the first difference decides: [1,2] vs [1,5] gives -3.
        4 -> {
            a as ByteArray
            b as ByteArray
            if (a.size == b.size) {
                for (i in a.indices) {
                    val diff = a[i] - b[i]
                    if (diff != 0) return diff
                }
                0
            } else a.size - b.size
        }
        // Orders pairs by their span (second minus first), smallest first. (2,10) has span 8 and
        // (0,5) has span 5, so the result is 3 and (0,5) sorts first.
        5 -> {
            a as ValuePair<*, *>
            b as ValuePair<*, *>
            (a.second as Number).toInt() - (a.first as Number).toInt() -
                ((b.second as Number).toInt() - (b.first as Number).toInt())
        }
        // Ascending by the queued entry's priority.
        6 -> {
            a as QueuedItem
            b as QueuedItem
            a.entry.priority.compareTo(b.entry.priority)
        }
        7 -> (a as TimedItem).time.compareTo((b as TimedItem).time)
        // Descending by `secondaryRank`; ties are broken by `label` and then `detail`, both
        // ascending.
        8 -> {
            a as RankedName
            b as RankedName
            b.secondaryRank.compareTo(a.secondaryRank).let { compare ->
                when {
                    compare != 0 -> compare
                    else -> {
                        a.label.compareTo(b.label).let { compare2 ->
                            when {
                                compare2 != 0 -> compare2
                                else -> a.detail.compareTo(b.detail)
                            }
                        }
                    }
                }
            }
        }
        // Descending on all three keys: `primaryRank`, then `label`, then `detail`.
        9 -> {
            a as RankedName
            b as RankedName
            b.primaryRank.compareTo(a.primaryRank).let { compare ->
                when {
                    compare != 0 -> compare
                    else -> {
                        b.label.compareTo(a.label).let { compare2 ->
                            when {
                                compare2 != 0 -> compare2
                                else -> b.detail.compareTo(a.detail)
                            }
                        }
                    }
                }
            }
        }
        // Ascending by z-index. Equal z-indices fall back to `placeOrder`, so elements drawn later
        // stay later.
        10 -> {
            a as LayoutElement
            b as LayoutElement
            val a1 = a.delegate.measurer.zIndex
            val a2 = b.delegate.measurer.zIndex
            if (a1 == a2) {
                a.placeOrder().compareTo(b.placeOrder())
            } else a1.compareTo(a2)
        }
        11 -> ByteArrayPool.a(a as ByteArray, b as ByteArray)
        // Descending by `j`, computed by subtraction.
        12 -> (b as androidx.media3.common.b_2).j - (a as androidx.media3.common.b_2).j
        // -1 sorts before every other value and the rest sort ascending: [3,-1,1] becomes
        // [-1,1,3]. Two -1 values compare equal.
        13 -> {
            a as Int
            b as Int
            when {
                a == -1 -> if (b == -1) 0 else -1
                b == -1 -> 1
                else -> a - b
            }
        }
        // Compares only each list's first element by rank, so both lists must be non-empty.
        14 -> {
            a as List<IndexedTrack>
            b as List<IndexedTrack>
            a[0].rank.compareTo(b[0].rank)
        }
        // Picks each list's best track by quality (rule 18) and compares those. On a tie it
        // compares list sizes, then the best track by rule 19. `Collections.max` throws on an
        // empty list.
        15 -> {
            a as List<ScoredTrack>
            b as List<ScoredTrack>
            CompareChains.fromResult(
                ScoredTrack.compareByQuality(
                    Collections.max(a, SortComparator(18)),
                    Collections.max(b, SortComparator(18))
                )
            ).compareInts(a.size, b.size).compare(
                Collections.max(a, SortComparator(19)),
                Collections.max(b, SortComparator(19)),
                SortComparator(19)
            ).result()
        }
        // Compares the natural maximum of each list; both lists must be non-empty.
        16 -> {
            a as List<ComparableTrack>
            b as List<ComparableTrack>
            Collections.max(a).compareWith(Collections.max(b))
        }
        // Compares only the first elements of the lists.
        17 -> {
            a as List<OrderedTrack>
            b as List<OrderedTrack>
            a[0].compareWith(b[0])
        }
        18 -> ScoredTrack.compareByQuality(a as ScoredTrack, b as ScoredTrack)
        // Compares pixel count, then bitrate. The ordering is `FORMAT_ORDER` only when `a` is
        // within both its limits, otherwise reversed; `b`'s flags are never consulted.
        19 -> {
            a as ScoredTrack
            b as ScoredTrack
            val withinLimits = a.withinLimits
            val bitrate = a.bitrate
            val ordering: ValueOrdering =
                if (withinLimits && a.withinRendererLimits) TrackRanking.FORMAT_ORDER else TrackRanking.FORMAT_ORDER.reversed()
            CompareChain.START.compare(a.pixelCount, b.pixelCount, ordering)
                .compare(bitrate, b.bitrate, ordering)
                .result()
        }
        20 -> {
            a as File
            b as File
            SolarEngineFileLogger.a(a, b)
        }
        // Ascending by `index`, computed by subtraction.
        21 -> {
            a as WeightedSample
            b as WeightedSample
            a.index - b.index
        }
        else -> {
            // All other opcodes sort ascending by `value`.
            a as WeightedSample
            b as WeightedSample
            a.value.compareTo(b.value)
        }
    }
}
