// Stands in for ui-text's TextAlign constructor under the renamed name textlayout.ButtonIcon, as app.text.ButtonIcon.
package textlayout

fun ButtonIcon(value: Int): Any = app.text.ButtonIcon(value)
