// Stands in for a library state read as one Float under the renamed name animation.FloatSource (value); the
// pull-to-refresh state of refresh.PullRefresh is one (its distanceFraction).
package animation

interface FloatSource {
    val value: Float
}
