package gg

/** What UiActionRunner 3 ends after clearing focus and hiding the keyboard: f = end it. */
interface a_2 {
    fun f()
}
