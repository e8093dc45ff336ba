/*
 * Stores two values in ArgumentCache and claims one of them through ScopedViewModelFactory. It
 * then moves the main looper past five seconds and checks that the claimed key still resolves
 * while the unclaimed key does not. Koin supplies the ScopeHolder.
 */
package app.compose.core

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scopes.ScopeHolder

/** A pending navigation argument: a screen that picks it up keeps it; one left alone expires after 5 s. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArgumentCacheTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedUpArgumentStaysAndAnUnclaimedOneExpires() {
        startKoin { modules(module { single { ScopeHolder() } }) }
        val claimed = ArgumentCache.store("concept")
        val unclaimed = ArgumentCache.store("other")
        // Keys are consecutive: the second store returns the first key plus one.
        assertEquals(claimed + 1, unclaimed)

        // Creating the view model through the factory with this key is what claims it.
        val viewModel = ScopedViewModelFactory(claimed).create(ScopedViewModel::class.java) as ScopedViewModel
        assertEquals("concept", viewModel.cachedValue)

        // idleFor advances the looper clock by six seconds, past the five-second limit, and runs
        // any delayed task due in that time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // A new view model built with the claimed key still sees the value after the expiry
        // window.
        assertEquals("concept", ScopedViewModel(claimed).cachedValue)
        assertNull(ScopedViewModel(unclaimed).cachedValue)
    }
}
