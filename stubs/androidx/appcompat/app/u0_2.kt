// Stands in for androidx.appcompat.app.TwilightManager.TwilightState (R8 name u0_2; private in
// appcompat, so plain): the cached twilight times.
package androidx.appcompat.app

class u0_2 {
    @JvmField var isNight = false
    @JvmField var nextUpdate = 0L
}
