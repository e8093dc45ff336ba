package me

/** The host page whose input me.b_2.f dismisses (UiActionRunner 6 and 7). */
interface x_2
