/*
 * Runs ProfileEditViewModel under Robolectric against the in-process BackendServer, with a Koin
 * graph built for each test by start. Each test calls start first. It boots the server and binds a
 * Context, a NetworkService pointed at the server's URL with X-User-Id mapped to the given id, an
 * StsCredentialProvider and an UploadService. tearDown stops both the server and Koin so the next
 * test can start them again. Assertions read the view model's uiState and the server's users table
 * directly.
 */
package app.profile2

import android.app.Application
import android.content.Context
import android.net.Uri
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.profile.UserProfile
import app.upload.UploadService
import backend.BackendServer
import com.evbevio.zaoci.Screen
import credential.CredentialProvider
import credential.StsCredentialProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The edit-profile form starts from the profile; a saved field goes to user/profile/save with the
 * other values and, once saved, is shown and reported; a refused save keeps the old values; a
 * picked avatar is uploaded (UploadService) and its URL saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProfileEditViewModelTest {
    /**
     * Stopping Koin lets the next test's startKoin succeed, because Koin refuses a second global
     * start while one is running.
     */
    @After
    fun tearDown() {
        BackendServer.stop()
        stopKoin()
    }

    /**
     * The user id is captured by the lambda passed to NetworkConfig, so every request made after
     * this call is sent with the id given here.
     */
    private fun start(userId: String) {
        val url = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Context> { app }
                // An empty id here is what makes refusedSaveKeepsTheValues get a refused save.
                single<ApiClientHolder> { NetworkService(NetworkConfig(url, mapOf("X-User-Id" to { userId }), { _, _ -> null }), app, { emptyList() }) }
                single<CredentialProvider> { StsCredentialProvider(get()) }
                single { UploadService(get(), get()) }
            })
        }
    }

    @Test
    fun savedFieldGoesToTheBackendAndIsShown() = runBlocking {
        start("u1")
        var saved = 0
        // Gender 2 is what the form shows as Gender.FEMALE, as the next assertion checks. Birthday
        // and bio are set so the test can check that the save also sends the unchanged fields.
        val profile = UserProfile.EMPTY.copy(username = "旧名", gender = 2, birthday = "2000-02-29", bio = "简介")
        // The trailing lambda counts the saves that were reported, so after one accepted save it
        // reads 1.
        val vm = ProfileEditViewModel(RuntimeEnvironment.getApplication(), profile) { saved++ }
        assertEquals(Gender.FEMALE, vm.uiState.value.data.gender)
        // The assertions right after read the result without waiting, so they rely on saveField
        // returning only once the save has finished.
        vm.saveField(Name("新名"))
        val data = vm.uiState.value.data
        assertEquals(listOf("新名", "简介", 1), listOf(data.name, data.bio, saved))
        assertEquals(false, vm.uiState.value.isSaving)
        val user = BackendServer.table("users")["u1"] as JsonObject
        // The profile's username is stored as nickname and gender as the string "2". Bio, gender
        // and birthday are stored unchanged next to the new name.
        assertEquals(listOf("新名", "简介", "2", "2000-02-29"), listOf("nickname", "bio", "gender", "birthday").map { (user[it] as JsonPrimitive).content })
        // The saved profile is also left in ProfileUpdateChannels.pendingUpdate, a shared field
        // that is not reset between tests.
        assertEquals("新名", ProfileUpdateChannels.pendingUpdate?.username)
    }

    @Test
    fun refusedSaveKeepsTheValues() = runBlocking {
        // With no user id the save is refused, so the name stays 旧名 and the save callback never
        // runs.
        start("")
        var saved = 0
        val vm = ProfileEditViewModel(RuntimeEnvironment.getApplication(), UserProfile.EMPTY.copy(username = "旧名")) { saved++ }
        vm.saveField(Name("新名"))
        assertEquals(listOf("旧名", 0), listOf(vm.uiState.value.data.name, saved))
        // Nothing was written under u1, so the refused save left the server untouched.
        assertEquals(null, BackendServer.table("users")["u1"])
    }

    @Test
    fun pickedAvatarIsUploadedAndItsUrlSaved() {
        start("u1")
        val app = RuntimeEnvironment.getApplication()
        // A 2000-byte file in the cache directory plays the picked image; its bytes are 0 to 255
        // repeating.
        val picked = Uri.fromFile(File(app.cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) })
        val vm = ProfileEditViewModel(app, UserProfile.EMPTY.copy(username = "旧名")) { }
        vm.uploadAvatar(picked)
        // uploadAvatar returns before its work ends, so the test polls isLoading until it is
        // false.
        assertTrue(Screen.waitFor { !vm.isLoading.value })
        val url = vm.uiState.value.data.avatarURL
        assertTrue(url, url.contains("/zaoci-upload/upload/"))
        // The same URL the form shows is what the users row stores as avatar.
        assertEquals(url, ((BackendServer.table("users")["u1"] as JsonObject)["avatar"] as JsonPrimitive).content)
    }
}
