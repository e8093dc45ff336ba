package xe

/** The guide concept that login goes on to (UiActionRunner 11): a = its id as typed. */
data class d_2(@JvmField val a: String)
