/*
 * Renders a debug-information screen. A header row holds a back button and a title, and below it a
 * scrollable column shows one titled row per entry of a remembered snapshot list, each row
 * followed by a divider. SettingsList builds that list and hands it, together with a DraftCache,
 * to an effect lambda, then draws the header through DebugInfo and the rows through SettingItem
 * and Divider. Every composable here follows the same sequence: open a group with c0, ask
 * composer.S whether to run the body or call V, emit layout nodes through the ComposeNodeSlots
 * setters, and finally register a restart lambda on the update scope that captures the same
 * arguments.
 */
package app.settings;

import android.content.Context;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import ui.AndroidCompositionLocals_androidKt;

import text.ButtonStyle;
import app.concept.ui.ConceptDialogsKt;
import app.feed.ui.SwitchedComposableLambda;
import app.feed2.IndexedAction;
import app.hash.HashHelper;
import app.media2.DraftCache;
import node.ComposeNodeSlots;
import app.profile.ShareSheetContent;
import app.ui.AppButton;
import app.ui.DispatchLambda;
import app.ui.SuspendActionLambda;
import app.ui.TaskDispatcher;
import layout.Arrangements;
import layout.BadgeComposables;
import layout.ColumnPolicies;
import app.layout.ItemSpacing;
import layout.LayoutModifiers;
import app.ui.extensions.ModifierExtensions;
import ui.ComposedModifiers;
import ui.ModifierCompanion;
import graphics.AppColors;
import graphics.ColorFactory;
import app.ui.x4_2;

import org.koin.core.scope.Scope;

import b0.v1_2;
import b0.y_2;
import b0.z1_2;

import java.util.ListIterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kj.g0_2;

import r1.c_2;
import r1.p_2;

public abstract class SettingsComposables {
    public static final int stability = 0;

    /**
     * Color of the description text below the title (0xFFC7C7C7).
     */
    public static final long subtitleColor = ColorFactory.fromArgb(4291282887L);

    /**
     * Background of the list container (0xFF181A20).
     */
    public static final long titleColor = ColorFactory.fromArgb(4279769632L);

    /**
     * Divider color: the foreground color at 6% alpha.
     */
    public static final long borderColor = AppColors.withAlpha(0.06f, AppColors.foreground);

    /**
     * onClick goes only to the back button. The header is full width, sits below the status bar
     * and lays out its children as a row.
     */
    public static final void DebugInfo(Function0 onClick, t_2 composer, int $changed) {
        composer.c0(1169720474);
        if (composer.S($changed & 1, ($changed & 3) != 2)) {
            p_2 modifier = ModifierCompanion.INSTANCE;
            p_2 barModifier = LayoutModifiers.statusBarsPadding(z1_2.d(modifier, 1.0f));
            // The value 21 serves twice: as horizontal padding of the bar and, converted by
            // dpToEm, as the title font size.
            float titleFontSizeDp = 21;
            p_2 paddedModifier = LayoutModifiers.paddingSidesWithDefaults(LayoutModifiers.paddingWithDefaults(barModifier, titleFontSizeDp, 0.0f, 2), 0.0f, 20, 0.0f, 4, 5);
            v1_2 columnMeasurePolicyA = ItemSpacing.rowMeasurePolicy(Arrangements.start, c_2.k, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            p_2 modifierB = ComposedModifiers.materialize(composer, paddedModifier);
            q2.f_2 subcomposable = ComposeNodeSlots.constructor;
            composer.e0();
            // The field S, unlike the method S, chooses between building a fresh node from the
            // constructor slot and reusing the current one. The five setters after it must run on
            // that node before any children are emitted.
            if (composer.S) {
                composer.k(subcomposable);
            } else {
                composer.o0();
            }
            u_2.J(composer, columnMeasurePolicyA, ComposeNodeSlots.setMeasurePolicy);
            u_2.J(composer, localMap, ComposeNodeSlots.setCompositionLocals);
            u_2.x(composer, Integer.valueOf(keyHash), ComposeNodeSlots.setCompositeKeyHash);
            u_2.F(composer, ComposeNodeSlots.onAttach);
            u_2.J(composer, modifierB, ComposeNodeSlots.setModifier);
            // The back button is fixed at 44 and draws ComposableLambdas.additionalContent as its
            // content.
            x4_2.f(onClick, z1_2.k(modifier, 44), false, null, null, ComposableLambdas.additionalContent, composer, 1572918, 60);
            // The spacer puts a gap of 6 between the back button and the title.
            LayoutModifiers.spacer(composer, z1_2.o(modifier, 6));
            long titleFontSize = ConceptDialogsKt.dpToEm(titleFontSizeDp, composer);
            String titleText = "调试信息";
            AppButton.text(titleText, null, AppColors.foreground, titleFontSize, ButtonStyle.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        // If the composer returns an update scope, its d field gets a lambda tagged 9 that reruns
        // this header with the same $changed and onClick.
        p1_2 updateScope = composer.t();
        if (updateScope != null) {
            updateScope.d = new SwitchedComposableLambda($changed, 9, onClick);
        }
    }

    public static final void SettingItem(DebugInfoRow row, Function0 onClick, t_2 composer, int $changed) {
        composer.c0(-1717032774);
        // Each argument adds a change bit. row adds 4 when composer.f reports it changed and 2
        // otherwise, and onClick adds 32 or 16. With $changed 0 and nothing changed, dirty is 2|16
        // = 18, so (dirty & 0x13) != 18 is false. If row changed, dirty is 20, 20 & 0x13 = 16, and
        // the check is true.
        int dirty = $changed | (composer.f(row) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            p_2 modifier = ModifierCompanion.INSTANCE;
            p_2 fullWidth = z1_2.d(modifier, 1.0f);
            // The IndexedAction(11) is created only when the slot still holds the o_2.a sentinel.
            // It is stored with l0, so later compositions reuse the same instance.
            Object valueB = composer.P();
            if (valueB == o_2.a) {
                valueB = new IndexedAction(11);
                composer.l0(valueB);
            }
            // The whole full-width row is clickable with onClick, and the result is then padded
            // with the value 12.
            p_2 itemModifier = LayoutModifiers.paddingWithDefaults(ModifierExtensions.clickable(fullWidth, onClick, (Function0) valueB, 239), 0.0f, 12, 1);
            y_2 measurePolicyA = ColumnPolicies.columnMeasurePolicy(Arrangements.top, c_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            p_2 modifierB = ComposedModifiers.materialize(composer, itemModifier);
            q2.f_2 subcomposable = ComposeNodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(subcomposable);
            } else {
                composer.o0();
            }
            u_2.J(composer, measurePolicyA, ComposeNodeSlots.setMeasurePolicy);
            u_2.J(composer, localMap, ComposeNodeSlots.setCompositionLocals);
            u_2.x(composer, Integer.valueOf(keyHash), ComposeNodeSlots.setCompositeKeyHash);
            u_2.F(composer, ComposeNodeSlots.onAttach);
            u_2.J(composer, modifierB, ComposeNodeSlots.setModifier);
            // Title and value are stacked in a column: the title at 16 in the foreground color and
            // medium style, a spacer of 4, then the value at 14 in subtitleColor.
            String str = row.title;
            long titleFontSize = ConceptDialogsKt.dpToEm(16, composer);
            AppButton.text(str, null, AppColors.foreground, titleFontSize, ButtonStyle.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262058);
            LayoutModifiers.spacer(composer, z1_2.f(modifier, 4));
            String value = row.value;
            long subtitleFontSize = ConceptDialogsKt.dpToEm(14, composer);
            AppButton.text(value, null, subtitleColor, subtitleFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 updateScope = composer.t();
        if (updateScope != null) {
            // The restart lambda is tagged 19 and captures the row and onClick, so a recomposition
            // redraws the same entry.
            updateScope.d = new DispatchLambda($changed, 19, row, onClick);
        }
    }

    /**
     * Divider is a full-width box painted with borderColor in a rectangle shape. It takes no
     * content and no modifier.
     */
    public static final void Divider(int $changed, t_2 composer) {
        composer.c0(-1108014684);
        if (composer.S($changed & 1, $changed != 0)) {
            BadgeComposables.box(ModifierExtensions.background(z1_2.f(z1_2.d(ModifierCompanion.INSTANCE, 1.0f), 1), borderColor, ColorFactory.rectangleShape), composer, 6);
        } else {
            composer.V();
        }
        p1_2 updateScope = composer.t();
        if (updateScope != null) {
            updateScope.d = new ShareSheetContent($changed, 27);
        }
    }

    public static final void SettingsList(p_2 modifier, DraftCache draftCache, t_2 composer, int $changed) {
        composer.c0(-1259405089);
        // Both parameters are always treated as defaulted.
        int dirty = $changed | 0x16;
        DraftCache draftCache2;
        p_2 modifierD;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            composer.X();
            h_2 empty = o_2.a;
            // Passed arguments are kept only when bit 0 of $changed is set and composer.B()
            // returns false. Otherwise the DraftCache is resolved from the current scope, and a
            // fresh one is requested whenever the scope reports a change or nothing is remembered.
            if (($changed & 1) != 0 && !composer.B()) {
                composer.V();
                modifierD = modifier;
                draftCache2 = draftCache;
            } else {
                // Default arguments: resolve the view model from the current scope.
                Scope scope = HashHelper.currentScope(composer, -1168520582, composer, -1633490746);
                boolean scopeChanged = composer.f(null) | composer.f(scope);
                Object remembered = composer.P();
                Object viewModel = scopeChanged || remembered == empty ? HashHelper.resolveViewModel(DraftCache.class, scope, null, null, composer) : remembered;
                composer.p(false);
                composer.p(false);
                draftCache2 = (DraftCache) viewModel;
                modifierD = ModifierCompanion.INSTANCE;
            }
            composer.q();
            // The Android Context is read from a composition local. Each row's click action
            // captures it.
            Context contextProvideContext = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // The row list is remembered once per composition. It starts empty, so nothing but the
            // header is drawn until entries are added.
            Object rowsValue = composer.P();
            if (rowsValue == empty) {
                rowsValue = new SnapshotStateList<>();
                composer.l0(rowsValue);
            }
            SnapshotStateList snapshotStateList = (SnapshotStateList) rowsValue;
            // The effect lambda receives the cache and the row list. It is rebuilt only when
            // composer.h reports a new cache, and u_2.f gets the constant g0_2.a as its key.
            boolean cacheChanged = composer.h(draftCache2);
            Object effectValue = composer.P();
            if (cacheChanged || effectValue == empty) {
                effectValue = new SuspendActionLambda(draftCache2, snapshotStateList, null, 20);
                composer.l0(effectValue);
            }
            Function2 loadRows = (Function2) effectValue;
            u_2.f(composer, g0_2.a, loadRows);
            p_2 fillMaxSize = z1_2.c;
            // The outer column fills the available size and paints titleColor behind it in a
            // rectangle shape.
            p_2 modifierF = ModifierExtensions.background(modifierD.then(fillMaxSize), titleColor, ColorFactory.rectangleShape);
            y_2 measurePolicyA = ColumnPolicies.columnMeasurePolicy(Arrangements.top, c_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            p_2 modifierB = ComposedModifiers.materialize(composer, modifierF);
            q2.f_2 subcomposable = ComposeNodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(subcomposable);
            } else {
                composer.o0();
            }
            u_2.J(composer, measurePolicyA, ComposeNodeSlots.setMeasurePolicy);
            u_2.J(composer, localMap, ComposeNodeSlots.setCompositionLocals);
            u_2.x(composer, Integer.valueOf(keyHash), ComposeNodeSlots.setCompositeKeyHash);
            u_2.F(composer, ComposeNodeSlots.onAttach);
            u_2.J(composer, modifierB, ComposeNodeSlots.setModifier);
            // The back action is an IndexedAction(10) remembered the same way as the row click
            // filler. DebugInfo gets it with $changed 6.
            Object backAction = composer.P();
            if (backAction == empty) {
                backAction = new IndexedAction(10);
                composer.l0(backAction);
            }
            DebugInfo((Function0) backAction, composer, 6);
            // Only the inner column scrolls vertically, so the header stays in place. The inner
            // column is padded with the values 24 and 16.
            p_2 modifierT = LayoutModifiers.padding(ModifierExtensions.verticalScroll(fillMaxSize, ModifierExtensions.rememberScrollState(composer), true), 24, 16);
            y_2 measurePolicyA2 = ColumnPolicies.columnMeasurePolicy(Arrangements.top, c_2.m, composer, 0);
            int listKeyHash = Long.hashCode(composer.T);
            k1_2 listLocalMap = composer.l();
            p_2 modifierB2 = ComposedModifiers.materialize(composer, modifierT);
            composer.e0();
            if (composer.S) {
                composer.k(subcomposable);
            } else {
                composer.o0();
            }
            u_2.J(composer, measurePolicyA2, ComposeNodeSlots.setMeasurePolicy);
            u_2.J(composer, listLocalMap, ComposeNodeSlots.setCompositionLocals);
            HashHelper.updateCompositeKeyHash(listKeyHash, composer, ComposeNodeSlots.setCompositeKeyHash, composer, ComposeNodeSlots.onAttach);
            u_2.J(composer, modifierB2, ComposeNodeSlots.setModifier);
            composer.b0(1662658112);
            ListIterator iterator = snapshotStateList.listIterator();
            while (iterator.hasNext()) {
                DebugInfoRow debugInfoRow = (DebugInfoRow) iterator.next();
                // A row's TaskDispatcher is rebuilt when either the Context or that row reports a
                // change. Otherwise the remembered one is reused.
                boolean rowChanged = composer.h(contextProvideContext) | composer.f(debugInfoRow);
                Object rowClick = composer.P();
                if (rowChanged || rowClick == empty) {
                    rowClick = new TaskDispatcher(contextProvideContext, 17, debugInfoRow);
                    composer.l0(rowClick);
                }
                SettingItem(debugInfoRow, (Function0) rowClick, composer, 0);
                // A divider follows every row, the last one included.
                Divider(0, composer);
            }
            com.alibaba.sdk.android.oss.internal.a_2.q(composer, false, true, true);
        } else {
            // When the body is skipped, the incoming arguments are kept so that the restart lambda
            // below still captures them.
            composer.V();
            modifierD = modifier;
            draftCache2 = draftCache;
        }
        p1_2 updateScope = composer.t();
        if (updateScope != null) {
            // The restart lambda is tagged 18 and captures the resolved modifier and cache, not
            // the raw arguments.
            updateScope.d = new DispatchLambda($changed, 18, modifierD, draftCache2);
        }
    }
}
