package app.profile2

import android.app.Application
import app.profile.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The edit-profile form starts from the profile, and a saved field replaces only its own value. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProfileEditViewModelTest {
    @Test
    fun savedFieldIsAppliedAndReported() = runBlocking {
        var saved = 0
        val profile = UserProfile.EMPTY.copy(username = "旧名", gender = 2, birthday = "2000-02-29", bio = "简介")
        val vm = ProfileEditViewModel(RuntimeEnvironment.getApplication(), profile) { saved++ }
        assertEquals(Gender.FEMALE, vm.uiState.value.data.gender)
        vm.saveField(Name("新名"))
        val data = vm.uiState.value.data
        assertEquals(listOf("新名", "简介", 1), listOf(data.name, data.bio, saved))
        assertEquals(false, vm.uiState.value.isSaving)
    }
}
