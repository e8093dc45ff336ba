/*
 * Builds the birthday sheet as one column with three children in order: a header row, a call to
 * x4_2.e with ProfileFormKt.ACCENT_GREEN, and a picker row. The header's cancel and confirm texts
 * get click actions that are stored in the composer and rebuilt only when the scope, sheet state
 * or their callback reports a change. The confirm action carries the three date state objects, so
 * ResetStateAction can pass them on. The picker row turns the year, month and day ranges into
 * labelled lists, and hands each to SelectableFieldList with an index and a stored setter.
 */
package app.profile2

import app.ui.e3_2
import app.ui.h6_2
import app.ui.t5
import app.ui.x4_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.profile.IntStateSetter
import app.outline.NodeUpdates
import app.factory.ComposeHelpers
import b0.u1_2
import b0.w1_2
import b0.z1_2
import kj.g0_2

/** Birthday picker sheet: a header row with cancel and confirm, then year, month and day columns. */
class DatePickerSheetContent(
    @JvmField val scope: lk.a0_2,
    @JvmField val snackbarState: t5,
    @JvmField val onDismiss: zj.a_2,
    @JvmField val onConfirm: zj.d_2,
    @JvmField val yearState: q2_2,
    @JvmField val monthState: q2_2,
    @JvmField val dayState: q2_2,
    @JvmField val initialYear: Int,
    @JvmField val maxDayState: b3_2
) : zj.g_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as t_2
        val changed = changedArg as Int
        // Same gate as in the other lambdas: the second argument is false only when the 0x11 bits
        // equal 16.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = r1.m_2.b
            val columnModifier = b0.c_2.D(z1_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 30f, 7)
            val columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r1.a_2.c(composer, columnModifier)
            val constructor = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, columnLocals, setLocals)
            val setHash = q2.g_2.g
            u_2.x(composer, columnHash, setHash)
            val reuse = q2.g_2.h
            u_2.F(composer, reuse)
            val setModifier = q2.g_2.d
            u_2.J(composer, columnMaterialized, setModifier)

            // header row: cancel, title, confirm
            val fullWidth = z1_2.d(modifier, 1.0f)
            // This 16 is reused as the header padding, as both button text sizes and as the picker
            // row's padding argument, so changing it moves all of them together.
            val padding = 16f
            val headerModifier = b0.c_2.A(fullWidth, padding, 12f)
            val headerPolicy = u1_2.a(b0.i_2.g, r1.c_2.k, composer, 54)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = r1.a_2.c(composer, headerModifier)
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, headerPolicy, setMeasurePolicy)
            u_2.J(composer, headerLocals, setLocals)
            // For the header and the picker row, NodeUpdates.setCompositeHash replaces the u_2.x
            // and u_2.F pair used for the outer column, and gets the composer twice.
            NodeUpdates.setCompositeHash(headerHash, composer, setHash, composer, reuse)
            u_2.J(composer, headerMaterialized, setModifier)
            val white = y1.p_2.e
            val cancelTextSize = ComposeHelpers.dpToEm(padding, composer)
            val scope = this.scope
            val sheetState = this.snackbarState
            val onDismiss = this.onDismiss
            // The action is rebuilt when either composer.h or composer.f reports true for its
            // input, or when the slot still holds o_2.a. Otherwise the stored instance is reused
            // across runs.
            val cancelInvalid = composer.h(scope) or composer.f(sheetState) or composer.f(onDismiss)
            var cancelAction = composer.P()
            val empty = o_2.a
            if (cancelInvalid || cancelAction === empty) {
                cancelAction = e3_2(scope, sheetState, onDismiss, 2)
                composer.l0(cancelAction)
            }
            // The cancel label is clickable through v.m_2.m with the stored action, and uses white
            // at the 16-based size.
            h6_2.b("取消", v.m_2.m(15, null, modifier, cancelAction as zj.a_2, false), white, cancelTextSize, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 390, 0, 262120)
            // The title is not clickable and differs from the buttons only in size 17 and weight
            // f3.k.f.
            h6_2.b("选择生日", null, white, ComposeHelpers.dpToEm(17f, composer), f3.k.f, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1573254, 0, 262058)
            val confirmTextSize = ComposeHelpers.dpToEm(padding, composer)
            val onConfirm = this.onConfirm
            val confirmInvalid = composer.h(scope) or composer.f(sheetState) or composer.f(onConfirm)
            var confirmAction = composer.P()
            val yearState = this.yearState
            val monthState = this.monthState
            val dayState = this.dayState
            // The date states are not part of the change check. ResetStateAction receives the
            // state objects themselves, not their current values.
            if (confirmInvalid || confirmAction === empty) {
                // Id 0 selects the branch of ResetStateAction that reads scope, sheet state,
                // onConfirm and the three date states, in this argument order.
                confirmAction = ResetStateAction(scope, sheetState, onConfirm, yearState, monthState, dayState, 0)
                composer.l0(confirmAction)
            }
            h6_2.b("确定", v.m_2.m(15, null, modifier, confirmAction as zj.a_2, false), white, confirmTextSize, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 390, 0, 262120)
            // Closes the header row, so the following x4_2.e call becomes a child of the outer
            // column, between the header and the pickers.
            composer.p(true)
            x4_2.e(null, 0.0f, ProfileFormKt.ACCENT_GREEN, composer, 384, 3)

            // picker row: year, month and day columns
            val pickerModifier = b0.c_2.B(z1_2.f(z1_2.d(modifier, 1.0f), 220f), padding, 0.0f, 2)
            val pickerPolicy = u1_2.a(b0.i_2.f, r1.c_2.j, composer, 6)
            val pickerHash = composer.T.hashCode()
            val pickerLocals = composer.l()
            val pickerMaterialized = r1.a_2.c(composer, pickerModifier)
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, pickerPolicy, setMeasurePolicy)
            u_2.J(composer, pickerLocals, setLocals)
            NodeUpdates.setCompositeHash(pickerHash, composer, setHash, composer, reuse)
            u_2.J(composer, pickerMaterialized, setModifier)

            val maxYear = this.initialYear
            // The range starts at 1900 and ends at initialYear with step 1. Each value becomes a
            // label such as 1990年, and the list position equals the year minus 1900.
            val yearRange: fk.e_2 = fk.g_2(1900, maxYear, 1)
            val years = ArrayList<Any?>(lj.o_2.Z(yearRange, 10))
            val yearIterator = yearRange.iterator()
            while ((yearIterator as fk.f_2).c) {
                years.add("${(yearIterator as lj.x_2).nextInt()}年")
            }
            // The raw index is the year minus 1900, for example 95 for 1995. It goes through
            // b9.a_2.v with the bounds 0 and initialYear minus 1900.
            val yearIndex = b9.a_2.v(yearState.g() - 1900, 0, maxYear - 1900)
            var yearSetter = composer.P()
            // Unlike the header actions, the setters are created only when the slot is empty, with
            // no check on their state. IntStateSetter receives ids 2, 3 and 4 for year, month and
            // day.
            if (yearSetter === empty) {
                yearSetter = IntStateSetter(yearState, 2)
                composer.l0(yearSetter)
            }
            ProfileFormKt.SelectableFieldList(years, yearIndex, yearSetter as zj.d_2, w1_2.a(modifier, 1.0f), 0, true, false, composer, 196992, 80)

            val monthRange: fk.e_2 = fk.g_2(1, 12, 1)
            val months = ArrayList<Any?>(lj.o_2.Z(monthRange, 10))
            val monthIterator = monthRange.iterator()
            while ((monthIterator as fk.f_2).c) {
                months.add("${(monthIterator as lj.x_2).nextInt()}月")
            }
            // Month 1 maps to index 0 and month 12 to index 11, matching the 1-to-12 label list.
            val monthIndex = monthState.g() - 1
            var monthSetter = composer.P()
            if (monthSetter === empty) {
                monthSetter = IntStateSetter(monthState, 3)
                composer.l0(monthSetter)
            }
            ProfileFormKt.SelectableFieldList(months, monthIndex, monthSetter as zj.d_2, w1_2.a(modifier, 1.0f), 0, false, false, composer, 384, 112)

            val maxDayState = this.maxDayState
            // The day list is rebuilt from maxDayState on every run. For example, a value of 28
            // gives labels 1日 through 28日.
            val dayRange: fk.e_2 = fk.g_2(1, (maxDayState.getValue() as Number).toInt(), 1)
            val days = ArrayList<Any?>(lj.o_2.Z(dayRange, 10))
            val dayIterator = dayRange.iterator()
            while ((dayIterator as fk.f_2).c) {
                days.add("${(dayIterator as lj.x_2).nextInt()}日")
            }
            // The day minus 1 goes through b9.a_2.v with the bounds 0 and maxDay minus 1. For
            // example, day 31 with maxDay 28 gives a raw value of 30 and bounds 0 and 27.
            val dayIndex = b9.a_2.v(dayState.g() - 1, 0, (maxDayState.getValue() as Number).toInt() - 1)
            var daySetter = composer.P()
            if (daySetter === empty) {
                daySetter = IntStateSetter(dayState, 4)
                composer.l0(daySetter)
            }
            ProfileFormKt.SelectableFieldList(days, dayIndex, daySetter as zj.d_2, w1_2.a(modifier, 1.0f), 0, false, true, composer, 1573248, 48)
            // Two closing calls: the first ends the picker row and the second ends the column
            // opened at the top.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return g0_2.a
    }
}
