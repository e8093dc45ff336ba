package app.login2

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.media2.DraftCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The login the earlier version kept (its AsyncStorage keys auth.token/auth.userId) becomes the
 * current one once; after a logout it is not read again. (A process of its own: LoginRepository is one per process.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.evbevio.zaoci.legacylogintest"])
class LegacyLoginMigrationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun legacyLoginIsMigratedOnce() {
        val app = RuntimeEnvironment.getApplication()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("RKStorage").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE catalystLocalStorage (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
            db.execSQL("INSERT INTO catalystLocalStorage VALUES (?, ?), (?, ?)", arrayOf("auth.token", "legacy-token", "auth.userId", "legacy-user"))
        }
        val cache = DraftCache(app)
        startKoin { modules(module { single<Context> { app }; single { cache } }) }

        // The first touch starts the migration in the background.
        val deadline = System.currentTimeMillis() + 5_000
        while (!LoginRepository.getLoginState().isLoggedIn && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val migrated = LoginRepository.getLoginState()
        assertTrue(migrated.isLoggedIn)
        assertEquals("legacy-user", migrated.userId)
        assertEquals("legacy-token", runBlocking { cache.getFlow("LOGIN_TOKEN", "").first() })
        assertTrue(LoginRepository.legacyMigrated)

        // Logged out, the next start reads the stored (empty) login, not the legacy keys again.
        runBlocking { LoginRepository.resetLoginState() }
        runBlocking { LoginRepository.migrateLegacyLogin() }
        assertFalse(LoginRepository.getLoginState().isLoggedIn)
    }
}
