// Stands in for org.koin.core.KoinApplication (renamed): `container` is its Koin, `allowOverride` its
// override switch (KoinApplication.allowOverride).
package app.di.start

import org.koin.core.KoinApplication

class DiApplication(val application: KoinApplication) {
    val container: DiContainer = DiContainer(application.koin)

    var allowOverride: Boolean = true
        set(value) {
            field = value
            application.allowOverride(value)
        }
}
