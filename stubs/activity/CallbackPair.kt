// Stands in for activity-compose's back handler (renamed activity.CallbackPair): its back-pressed callback (a)
// and its navigation-event callback (b), which a lifecycle start effect enables (SwitchLambda 13); plain.
package activity

open class CallbackPair(@JvmField val a: Any?, @JvmField val b: Any?)
