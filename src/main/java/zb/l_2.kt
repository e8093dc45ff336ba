package zb

/** The settings handed to the publish click's constructor (UiActionRunner), which does not keep them. */
interface l_2
