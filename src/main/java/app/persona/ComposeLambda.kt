/*
 * Implements one two-argument callback whose behavior is fixed by the integer kind chosen at
 * construction, so a single class serves as many separate lambdas. Most kinds are composable
 * bodies. They take a composer and a changed-flags Int, run only when c.S approves, and emit a
 * text label, an icon, or a box or column node built through ComposeNodeSlots in a fixed order. A
 * few kinds hand off to other content functions instead. Kind 5 writes a registry's holder states
 * into its saved-state map, kind 7 writes a navigation controller's state into a Bundle, kind 6
 * returns its second argument, and every other kind joins coroutine context elements into
 * comma-separated text. Arguments are cast with as, so types that do not match the kind throw
 * ClassCastException.
 */
package app.persona

import android.os.Bundle
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.recyclerview.widget.l0_2
import app.callbacks2.TwoArgCallback
import app.concept.ui.ConceptDialogsKt
import app.drafts2.VideoGenComposables
import app.factory.ComposeHelpers
import app.holder.ComposedModifiers
import app.ui.AppButton
import app.navigation.NavControllerState
import app.onboarding.AiEditSheetKt
import app.ui.Alignments
import app.ui.AppColors
import app.ui.AppIcon
import app.ui.Arrangements
import app.ui.BoxMeasurePolicy
import app.ui.ClipModifiers
import app.ui.ColorFactory
import app.ui.ColumnPolicies
import app.ui.ComposeNodeSlots
import app.ui.DrawModifiers
import app.ui.LayoutModifiers
import app.ui.ModifierCompanion
import app.ui.MoreIcons
import app.ui.Painters
import app.ui.Preconditions
import app.ui.RoundedShapes
import app.ui.Sizing
import app.ui.SolidFill
import app.ui.TextWeight
import app.ui.VectorBuilder
import app.ui.VectorDefaults
import app.ui.vector.VectorIcons
import app.ui.WeightModifier
import com.evbevio.zaoci.R
import kotlin.coroutines.CoroutineContext

/**
 * Composable and saver lambdas of the app, one body per [kind].
 */
class ComposeLambda(val kind: Int) : TwoArgCallback {

    /**
     * Secondary constructor that discards its first argument. Only kind decides which body invoke
     * runs, so ComposeLambda(x, 5) behaves like ComposeLambda(5) for any x.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Dispatches on kind, and the type and meaning of first and second differ per branch. Any kind
     * outside 0 to 28 falls into the final else branch. Composable branches return Unit, kinds 5
     * and 7 return a map, a Bundle or null, kind 6 returns its input, and the else branch returns
     * a String.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Looked up on every call whatever the kind, though only the background-drawing branches
        // pass shape on.
        val shape = ColorFactory.rectangleShape
        // Base modifier that the sizing and padding branches start from.
        val modifier = ModifierCompanion.instance

        return when (kind) {

            0 -> {
                val c = first as t_2
                val changed = second as Int
                // Gate repeated by every composable branch. Bit 0 of changed is passed as is, and
                // the second argument is true unless the low two bits equal 2. For changed = 2 the
                // call is (0, false); for changed = 3 it is (1, true). When c.S returns false, c.V
                // is called and nothing else in the branch runs.
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Label with only its text and the composer set. The trailing 6, 0 and 262142
                    // recur unchanged in kinds 2, 4, 15, 16, 20, 21 and 22, which differ only in
                    // their text.
                    AppButton.label("编辑名称", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            1 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Close icon with a fixed description. Kind 3 emits the same icon with
                    // identical arguments.
                    AppIcon.icon(VectorIcons.closeIcon(), "取消", null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                Unit
            }

            2 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Same label text as kind 20, so the two kinds render the same thing.
                    AppButton.label("编辑描述", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            3 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppIcon.icon(VectorIcons.closeIcon(), "取消", null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                Unit
            }

            4 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("编辑标签", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            // Saves every holder's state into the saved map, dropping keys whose state is empty.
            5 -> {
                // The Registry supplies both the holder table and the output map; first is not
                // read in this branch.
                val registry = second as Registry
                val output = registry.savedStates
                val table = registry.holders
                // keys and values are parallel arrays indexed by slot number, and metadata holds
                // the occupancy bytes for those slots.
                val keys = table.keys
                val states = table.values
                val nativeSet = table.metadata
                // Groups 0 through lastIndex are scanned. With a metadata size of 3, lastIndex is
                // 1 and groups 0 and 1 are visited. With a size below 2, lastIndex is negative,
                // the scan is skipped and output is left as it was.
                val lastIndex = nativeSet.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        // Each metadata long packs eight slot bytes, lowest byte first. Group i
                        // covers slots 8*i to 8*i+7, and w is shifted right by 8 after each slot
                        // so the next byte sits in the low position.
                        var w = nativeSet[i]
                        // a metadata byte below 0x80 marks an occupied slot
                        if ((w.inv() shl 7 and w and -9187201950435737472L) != -9187201950435737472L) {
                            // m is 8 for every group before the last and 7 for the last. When i <
                            // lastIndex, i - lastIndex is negative, its inv is non-negative and
                            // ushr 31 gives 0. When i == lastIndex the difference is 0, its inv is
                            // -1 and ushr 31 gives 1.
                            val m = 8 - ((i - lastIndex).inv() ushr 31)
                            var k = 0
                            while (k < m) {
                                if ((w and 255L) < 128L) {
                                    // Slot number from group and byte position; for i = 1 and k =
                                    // 3 this is slot 11.
                                    val entryIndex = (i shl 3) + k
                                    val key = keys[entryIndex]
                                    // Every occupied value must be an Entry, otherwise the cast
                                    // throws.
                                    val value = (states[entryIndex] as Entry).saveState()
                                    // An empty state removes the key instead of storing it, so a
                                    // key stays in output only while its holder has something to
                                    // save.
                                    if (value.isEmpty()) output.remove(key)
                                    else output[key] = value
                                }
                                w = w shr 8
                                k++
                            }
                            // Only the last group gets m = 7, so this ends the scan after it. When
                            // the last group fails the test at the top, the i == lastIndex check
                            // below ends the scan instead.
                            if (m != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                // Returns null when nothing is left to save; otherwise returns the filled map.
                if (output.isEmpty()) null else output
            }

            // Identity branch that returns second unchanged and ignores first.
            6 -> second

            // Writes the navigation back stack, saved back stack states and deep-link flag;
            // null when there is nothing to save.
            7 -> {
                // Reads the back stack, the id map and the per-graph saved stacks from the
                // controller state's impl.
                val e = second as NavControllerState
                val builder = e.impl
                val destNames = builder.backStackStates
                val backStack = builder.backQueue
                val backStackIds = builder.backStackMap
                val bundleStore = builder.navigatorProvider
                val classMapOut = ArrayList<String>()
                val bundle = ComposeHelpers.bundleOf()
                for (entry in bundleStore.navigators.toMap().entries) {
                    // no navigator contributes saved state, so no names are collected
                    val keyName = entry.key as String
                }
                // final stays null until some section has something to write, and each section
                // below creates it on first need. The branch therefore yields null when the back
                // stack, id map and saved stacks are all empty and the deep-link flag is false.
                var final: Bundle? = null
                if (!classMapOut.isEmpty()) {
                    final = ComposeHelpers.bundleOf()
                    NavBundles.putStrings("android-support-nav:controller:navigatorState:names", classMapOut, bundle)
                    NavBundles.putBundle("android-support-nav:controller:navigatorState", final, bundle)
                }
                if (!backStack.isEmpty()) {
                    if (final == null) {
                        final = ComposeHelpers.bundleOf()
                    }
                    val bundles = ArrayList<Bundle>()
                    // Each back stack entry becomes its own Bundle holding entry id, destination
                    // id, arguments and saved state, kept in back stack order.
                    for (saveable in backStack) {
                        val destId = saveable.destination.impl.id
                        val entryId = saveable.id
                        val entryImpl = saveable.impl
                        var args = entryImpl.arguments()
                        val entryBundle = ComposeHelpers.bundleOf()
                        // The entry's saved state is written into entryBundle before that bundle
                        // is attached below.
                        entryImpl.savedStateController.performSave(entryBundle)
                        val saveState = ComposeHelpers.bundleOf()
                        NavBundles.putString(saveState, "nav-entry-state:id", entryId)
                        saveState.putInt("nav-entry-state:destination-id", destId)
                        // Missing arguments are replaced by a new Bundle, so every entry bundle
                        // carries the args key.
                        if (args == null) {
                            args = ComposeHelpers.bundleOf()
                        }
                        NavBundles.putBundle("nav-entry-state:args", saveState, args)
                        NavBundles.putBundle("nav-entry-state:saved-state", saveState, entryBundle)
                        bundles.add(saveState)
                    }
                    final.putParcelableArrayList("android-support-nav:controller:backStack", bundles)
                }
                if (!backStackIds.isEmpty()) {
                    if (final == null) {
                        final = ComposeHelpers.bundleOf()
                    }
                    // ids and idNames are filled in the same pass, so position i in one matches
                    // position i in the other. A two-entry map yields an IntArray of size 2 and a
                    // two-element name list in the same order.
                    val ids = IntArray(backStackIds.size)
                    val idNames = ArrayList<String>()
                    var i = 0
                    for ((k, v) in backStackIds.entries) {
                        val keyNum = k.toInt()
                        // A null value is replaced, so idNames still gets one element per id and
                        // the two lists stay aligned.
                        val value = v ?: ""
                        ids[i++] = keyNum
                        idNames.add(value)
                    }
                    final.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    NavBundles.putStrings("android-support-nav:controller:backStackIds", idNames, final)
                }
                if (!destNames.isEmpty()) {
                    if (final == null) {
                        final = ComposeHelpers.bundleOf()
                    }
                    val sharedIds = ArrayList<String>()
                    // Each graph id is recorded in sharedIds, and its entries are stored under the
                    // backStackStates key with the id appended. For graph g1 that key ends in :g1.
                    for ((navGraphId, destList) in destNames.entries) {
                        sharedIds.add(navGraphId)
                        val bundles = ArrayList<Bundle>()
                        for (destNavId in destList) {
                            // Saved entries expose their fields loosely and are cast here. id must
                            // be a String and savedState a Bundle, while args may be null.
                            val saveable = destNavId.state
                            val saveState = ComposeHelpers.bundleOf()
                            NavBundles.putString(saveState, "nav-entry-state:id", saveable.id as String)
                            saveState.putInt("nav-entry-state:destination-id", saveable.destinationId)
                            // Null args become a new Bundle, the same rule used for live back
                            // stack entries.
                            val args = (saveable.args as Bundle?) ?: ComposeHelpers.bundleOf()
                            NavBundles.putBundle("nav-entry-state:args", saveState, args)
                            NavBundles.putBundle("nav-entry-state:saved-state", saveState, saveable.savedState as Bundle)
                            bundles.add(saveState)
                        }
                        final.putParcelableArrayList("android-support-nav:controller:backStackStates:" + navGraphId, bundles)
                    }
                    // The list of graph ids is written after every per-graph list.
                    NavBundles.putStrings("android-support-nav:controller:backStackStates", sharedIds, final)
                }
                // The flag is written only when true, so a false flag on its own leaves final
                // null.
                if (e.deepLinkHandled) {
                    if (final == null) {
                        final = ComposeHelpers.bundleOf()
                    }
                    final.putBoolean("android-support-nav:controller:deepLinkHandled", e.deepLinkHandled)
                }
                // Returns the Bundle built above, or null when no section wrote anything.
                final
            }

            8 -> {
                val c = first as t_2
                // Delegates to AiEditSheetKt.content with u_2.M(1) and the composer. second is not
                // read, and there is no c.S gate in this branch.
                AiEditSheetKt.content(u_2.M(1), c)
                Unit
            }

            9 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Full-width container padded with the numbers 0, 11, 0 and 6, hosting a
                    // centered box.
                    val padded = LayoutModifiers.padding(Sizing.fillMaxWidth(modifier, 1.0f), 0.0f, 11f, 0.0f, 6f, 5)
                    val policy = BoxMeasurePolicy.boxPolicy(Alignments.center, false)
                    // Node setup shared by kinds 9 to 12. The key hash, the locals from c.l and
                    // the materialized modifier are gathered first, and then c.e0 runs. Next,
                    // c.k(factory) or c.o0 runs depending on c.S, after which the measure policy,
                    // locals, key hash, check and modifier are set through ComposeNodeSlots in
                    // that order. Children are emitted last and c.p(true) follows.
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = ComposedModifiers.materialize(c, padded)
                    val factory = ComposeNodeSlots.constructor
                    c.e0()
                    // This c.S is a property read, not the gating call above; it chooses whether
                    // c.k receives the node factory or c.o0 runs.
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.o0()
                    }
                    u_2.J(c, policy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(c, localMap, ComposeNodeSlots.setLocals)
                    u_2.x(c, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(c, ComposeNodeSlots.nodeCheck)
                    u_2.J(c, materialized, ComposeNodeSlots.setModifier)
                    // Child box 31 wide and 5 high, clipped to a rounded shape of 2.5, half its
                    // height, then filled with a fixed ARGB color over shape.
                    BoxMeasurePolicy.box(DrawModifiers.background(ClipModifiers.clip(Sizing.height(Sizing.width(modifier, 31f), 5f), RoundedShapes.rounded(2.5f)),
                        ColorFactory.fromArgb(1303754165), shape), c, 0)
                    c.p(true)
                } else {
                    c.V()
                }
                Unit
            }

            10 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Same body as kind 9, with identical sizes, color and node setup.
                    val padded = LayoutModifiers.padding(Sizing.fillMaxWidth(modifier, 1.0f), 0.0f, 11f, 0.0f, 6f, 5)
                    val policy = BoxMeasurePolicy.boxPolicy(Alignments.center, false)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = ComposedModifiers.materialize(c, padded)
                    val factory = ComposeNodeSlots.constructor
                    c.e0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.o0()
                    }
                    u_2.J(c, policy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(c, localMap, ComposeNodeSlots.setLocals)
                    u_2.x(c, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(c, ComposeNodeSlots.nodeCheck)
                    u_2.J(c, materialized, ComposeNodeSlots.setModifier)
                    BoxMeasurePolicy.box(DrawModifiers.background(ClipModifiers.clip(Sizing.height(Sizing.width(modifier, 31f), 5f), RoundedShapes.rounded(2.5f)),
                        ColorFactory.fromArgb(1303754165), shape), c, 0)
                    c.p(true)
                } else {
                    c.V()
                }
                Unit
            }

            11 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Fills the available size with a centered box that holds a single label.
                    val fill = Sizing.fullSize
                    val policy = BoxMeasurePolicy.boxPolicy(Alignments.center, false)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = ComposedModifiers.materialize(c, fill)
                    val factory = ComposeNodeSlots.constructor
                    c.e0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.o0()
                    }
                    u_2.J(c, policy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(c, localMap, ComposeNodeSlots.setLocals)
                    u_2.x(c, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(c, ComposeNodeSlots.nodeCheck)
                    u_2.J(c, materialized, ComposeNodeSlots.setModifier)
                    val textSize = ConceptDialogsKt.textSize(12, c)
                    // Label at text size 12, white at 0.9 alpha with strong weight. Unlike the
                    // plain labels, it sets these extra parameters and passes 1573254 and 262058
                    // as trailing integers.
                    AppButton.label("全部图片", null, AppColors.withAlpha(0.9f, AppColors.white), textSize, TextWeight.strong, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, c, 1573254, 0, 262058)
                    c.p(true)
                } else {
                    c.V()
                }
                Unit
            }

            12 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    val fill = Sizing.fullSize
                    val horizontal = Alignments.centerHorizontally
                    // Column centered horizontally. Its children stack as a 50 spacer, a plus
                    // image of size 20, a 26 spacer, the padded label, and finally a weighted
                    // spacer.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.vertical, horizontal, c, 48)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = ComposedModifiers.materialize(c, fill)
                    val factory = ComposeNodeSlots.constructor
                    c.e0()
                    if (c.S) {
                        c.k(factory)
                    } else {
                        c.o0()
                    }
                    u_2.J(c, policy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(c, localMap, ComposeNodeSlots.setLocals)
                    u_2.x(c, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(c, ComposeNodeSlots.nodeCheck)
                    u_2.J(c, materialized, ComposeNodeSlots.setModifier)
                    val companion = ModifierCompanion.instance
                    LayoutModifiers.spacer(c, Sizing.height(companion, 50f))
                    DrawModifiers.image(Painters.fromResource(R.drawable.plus, 0, c), null, Sizing.size(companion, 20f), null, null, 0.0f, null, c,
                        440, 120)
                    LayoutModifiers.spacer(c, Sizing.height(companion, 26f))
                    val textSize = ConceptDialogsKt.textSize(11, c)
                    val color = AppColors.withAlpha(0.85f, AppColors.white)
                    val weight = TextWeight.strong
                    AppButton.label("上传/生成", LayoutModifiers.padding(companion, 0.0f, 0.0f, 0.0f, 10f, 7), color, textSize, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, c, 1573302, 0, 262056)
                    // The weight check uses the constant 1.0, which is greater than zero, so
                    // Preconditions.fail is not reached here.
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Spacer with weight 1.0, placed last in the column.
                    LayoutModifiers.spacer(c, WeightModifier(1.0f, true))
                    c.p(true)
                } else {
                    c.V()
                }
                Unit
            }

            13 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // the icon is built once and cached
                    var icon = MoreIcons.moreVert
                    // The cached field is null only before the first build. Every later call skips
                    // the builder and reuses the stored vector.
                    if (icon == null) {
                        // 24 by 24 vector with three sub-paths, each started by path.p at x 12 (y
                        // 8, 10 and 16) and ended by path.h, filled solid black. The icon call
                        // below tints it white.
                        val builder = VectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(AppColors.black)
                        val path = l0_2(1)
                        path.p(12.0f, 8.0f)
                        path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.r(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.r(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.r(0.9f, 2.0f, 2.0f, 2.0f)
                        path.h()
                        path.p(12.0f, 10.0f)
                        path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.r(0.9f, 2.0f, 2.0f, 2.0f)
                        path.r(2.0f, -0.9f, 2.0f, -2.0f)
                        path.r(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.h()
                        path.p(12.0f, 16.0f)
                        path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.r(0.9f, 2.0f, 2.0f, 2.0f)
                        path.r(2.0f, -0.9f, 2.0f, -2.0f)
                        path.r(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.h()
                        // Path data is added once all three sub-paths are recorded; the vector is
                        // then built and stored in MoreIcons.moreVert before it is drawn.
                        VectorBuilder.addPath(builder, path.b, fill)
                        icon = builder.build()
                        MoreIcons.moreVert = icon
                    }
                    AppIcon.icon(icon, "more", null, AppColors.white, c, 3120, 4)
                } else {
                    c.V()
                }
                Unit
            }

            14 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Unlike the plain labels, this one sets the color to white and passes 390 and
                    // 262138 as trailing integers.
                    AppButton.label("注销次元", null, AppColors.white, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, c, 390, 0, 262138)
                } else {
                    c.V()
                }
                Unit
            }

            15 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("确认删除", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            16 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("确定要删除这个草稿吗？", null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            17 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Back icon at size 32 in white. Kinds 18, 19 and 26 use the same trailing
                    // integers with sizes 24, 72 and 72.
                    val icon = NavBundles.backIcon()
                    val tint = AppColors.white
                    AppIcon.icon(icon, "返回", Sizing.size(modifier, 32f), tint, c, 3504, 0)
                } else {
                    c.V()
                }
                Unit
            }

            18 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // the icon is built once and cached
                    var icon = VectorIcons.deleteIcon
                    if (icon == null) {
                        // Same build-and-cache steps as kind 13, with two sub-paths started at (6,
                        // 19) and (19, 4); the result is stored in VectorIcons.deleteIcon.
                        val builder = VectorBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(AppColors.black)
                        val path = l0_2(1)
                        path.p(6.0f, 19.0f)
                        path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.m(8.0f)
                        path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.s(7.0f)
                        path.l(6.0f)
                        path.t(12.0f)
                        path.h()
                        path.p(19.0f, 4.0f)
                        path.m(-3.5f)
                        path.o(-1.0f, -1.0f)
                        path.m(-5.0f)
                        path.o(-1.0f, 1.0f)
                        path.l(5.0f)
                        path.t(2.0f)
                        path.m(14.0f)
                        path.s(4.0f)
                        path.h()
                        VectorBuilder.addPath(builder, path.b, fill)
                        icon = builder.build()
                        VectorIcons.deleteIcon = icon
                    }
                    val tint = AppColors.white
                    AppIcon.icon(icon, "删除", Sizing.size(modifier, 24f), tint, c, 3504, 0)
                } else {
                    c.V()
                }
                Unit
            }

            19 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Play icon identical in size, tint and description to kind 26.
                    val icon = ConceptDialogsKt.getPlayArrow()
                    val tint = AppColors.white
                    AppIcon.icon(icon, "play", Sizing.size(modifier, 72f), tint, c, 3504, 0)
                } else {
                    c.V()
                }
                Unit
            }

            20 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("编辑描述", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            21 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("删除草稿", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            22 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    AppButton.label("确定要删除这个草稿吗？", null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142)
                } else {
                    c.V()
                }
                Unit
            }

            23 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Box with symmetric padding of 12, a height bound of 36 and corners rounded
                    // by 2, filled with a fixed color from a long value. It has no children and no
                    // node setup of its own.
                    BoxMeasurePolicy.box(DrawModifiers.background(ClipModifiers.clip(Sizing.heightIn(LayoutModifiers.paddingSymmetric(modifier, 0.0f, 12f, 1), 36f, 4), RoundedShapes.rounded(2f)),
                        ColorFactory.fromLong(4282927178L), shape), c, 0)
                } else {
                    c.V()
                }
                Unit
            }

            24 -> {
                val c = first as t_2
                // Delegates like kind 8, without a c.S gate; kind 25 calls secondaryContent the
                // same way.
                VideoGenComposables.content(u_2.M(1), c)
                Unit
            }

            25 -> {
                val c = first as t_2
                VideoGenComposables.secondaryContent(u_2.M(1), c)
                Unit
            }

            26 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    val icon = ConceptDialogsKt.getPlayArrow()
                    val tint = AppColors.white
                    AppIcon.icon(icon, "play", Sizing.size(modifier, 72f), tint, c, 3504, 0)
                } else {
                    c.V()
                }
                Unit
            }

            27 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    // Drawable resources go through Painters.fromResource and AppIcon.painterIcon
                    // rather than a vector, at size 30 with the action tint. Kind 28 does the same
                    // with the remix drawable.
                    val painter = Painters.fromResource(R.drawable.message, 0, c)
                    val tint = AppColors.actionTint
                    AppIcon.painterIcon(painter, "comment", Sizing.size(modifier, 30f), tint, c, 3512, 0)
                } else {
                    c.V()
                }
                Unit
            }

            28 -> {
                val c = first as t_2
                val changed = second as Int
                if (c.S(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.fromResource(R.drawable.remix, 0, c)
                    val tint = AppColors.actionTint
                    AppIcon.painterIcon(painter, "remix", Sizing.size(modifier, 30f), tint, c, 3512, 0)
                } else {
                    c.V()
                }
                Unit
            }

            // Joins coroutine context elements into a comma separated text.
            else -> {
                // first is the text built so far and second is the next element. When acc has no
                // characters, element A yields A; acc A with element B then yields A, B.
                val acc = first as String
                val element = second as CoroutineContext.Element
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
        }
    }
}
