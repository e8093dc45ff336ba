/*
 * Holds the profile being edited and shows it as ProfileEditData derived by editData. A row's
 * action, or the birthday picker, navigates to the one-field page through openField with the
 * current value. A field that comes back goes to saveField, which merges it into the shown data,
 * posts the whole set, and on success replaces the held profile, publishes it and calls onSaved.
 * uploadAvatar uploads an image first, then saves its URL through the same saveField path.
 */
package app.profile2

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.profile.UserProfile
import app.upload.UploadResult
import app.upload.UploadService
import com.evbevio.sharedapi.UserDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.apimodels.SaveUserProfileRequest

/** The edit-profile page's state: the values shown, whether a save runs, and the row actions. */
data class ProfileEditState(
    val data: ProfileEditData,
    val isSaving: Boolean = false,
    private val onEdit: (ConceptFormData, String) -> Unit,
) {
    /**
     * The current value goes along as the page's initial value; openField URL-encodes it.
     */
    fun editName() = onEdit(ConceptFormData.NAME, data.name)

    /**
     * Sends the label (男 or 女), not the enum name, as the initial value.
     */
    fun editGender() = onEdit(ConceptFormData.GENDER, data.gender.label)

    fun editIntro() = onEdit(ConceptFormData.DESCRIPTION, data.bio)
}

/**
 * The edit-profile page (ProfileScreen) over [profile]: a row opens its one-field page
 * (ProfileFieldItem), whose saved field comes back through ProfileUpdateChannels.updateFlow; a
 * saved field goes to the backend (user/profile/save) with the other values, and once saved it is
 * shown, becomes the profile the page opens with (ProfileUpdateChannels.pendingUpdate) and [onSaved]
 * (ProfileUpdateChannels.updateSink) reloads the profile.
 */
class ProfileEditViewModel(
    application: Application,
    private var profile: UserProfile,
    private val onSaved: () -> Unit,
) : AndroidViewModel(application), KoinComponent {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val api: ApiClientHolder by inject()
    private val uploader: UploadService by inject()

    /**
     * The first state comes from the constructor's profile, and every row action is bound to
     * openField.
     */
    private val _uiState = MutableStateFlow(ProfileEditState(editData(profile), onEdit = ::openField))
    val uiState: StateFlow<ProfileEditState> = _uiState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Re-derives the shown values from the held profile, which saveField replaces after each
     * successful save, so this restores the last saved values; isSaving is left as it is.
     */
    fun load() {
        _uiState.value = _uiState.value.copy(data = editData(profile))
    }

    /**
     * saveField is awaited inside this coroutine, so _isLoading stays true for both the upload and
     * the save that follows.
     */
    fun uploadAvatar(uri: Uri) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = uploader.upload(uri.toString(), null)) {
                is UploadResult.Success -> saveField(Avatar(result.data.url))
                is UploadResult.Failure -> android.widget.Toast.makeText(getApplication(), result.error.ifEmpty { "上传失败" }, android.widget.Toast.LENGTH_SHORT).show()
            }
            // Reached after either branch, so a failed upload also clears the loading flag.
            _isLoading.value = false
        }
    }

    /**
     * The date goes out as yyyy-MM-dd; for example, the fifth of March 2001 becomes "2001-03-05".
     */
    fun showBirthdayPicker(date: Date) = openField(ConceptFormData.BIRTHDAY, DAY.format(date))

    /**
     * Works from a snapshot of the state taken at the start, and both outcomes build the new state
     * from that snapshot, not from the current value.
     */
    suspend fun saveField(field: ProfileField) {
        val state = _uiState.value
        _uiState.value = state.copy(isSaving = true)
        val data = state.data
        // Any field type not listed here resends the current values unchanged.
        val saved = when (field) {
            is Name -> data.copy(name = field.value)
            is GenderField -> data.copy(gender = field.gender)
            is Birthday -> data.copy(birthday = field.value)
            is Location -> data.copy(location = field.value)
            is Bio -> data.copy(bio = field.value)
            is Avatar -> data.copy(avatarURL = field.value)
            else -> data
        }
        // Gender is encoded as 2 for FEMALE and 1 for anything else, an empty avatar URL is sent
        // as null, and the birthday is sent as yyyy-MM-dd text.
        val request = SaveUserProfileRequest(
            nickname = saved.name,
            avatar = saved.avatarURL.ifEmpty { null },
            gender = if (saved.gender == Gender.FEMALE) 2 else 1,
            bio = saved.bio,
            birthday = DAY.format(saved.birthday),
        )
        // The response is decoded as UserDetail, but only success or failure is used.
        when (val result = api.execute(HttpRequest2(UserDetail.serializer(), HttpMethod2.POST, "/api/app/v1/user/profile/save", body = request))) {
            is ApiSuccess -> {
                // Stores the request's encoded gender and birthday text, so editData maps them
                // back (2 to FEMALE, the text to a Date) on the next load.
                profile = profile.copy(username = saved.name, avatarURL = saved.avatarURL, bio = saved.bio, gender = request.gender, birthday = request.birthday)
                ProfileUpdateChannels.pendingUpdate = profile
                _uiState.value = state.copy(data = saved, isSaving = false)
                onSaved()
            }
            is FailureResult -> {
                // On failure the shown data stays as it was before the save.
                _uiState.value = state.copy(isSaving = false)
                android.widget.Toast.makeText(getApplication(), result.message.ifEmpty { "保存失败" }, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openField(type: ConceptFormData, value: String) {
        // Encoding keeps characters such as & or ? in the value from splitting the query; for
        // example, "a&b" becomes "a%26b".
        NavigationHelper.navigateTo("profile/edit/field?fieldType=${type.name}&initialValue=${Uri.encode(value)}")
    }

    private companion object {
        /**
         * Locale.US keeps the digits ASCII no matter what the device language is.
         */
        val DAY = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        /**
         * Gender 2 maps to FEMALE and every other value to MALE, so OTHER never appears here; a
         * null or unparseable birthday falls back to the current date.
         */
        fun editData(profile: UserProfile) = ProfileEditData(
            name = profile.username,
            gender = if (profile.gender == 2) Gender.FEMALE else Gender.MALE,
            birthday = profile.birthday?.let { runCatching { DAY.parse(it) }.getOrNull() } ?: Date(),
            location = profile.ipLocation,
            bio = profile.bio,
            avatarURL = profile.avatarURL,
        )
    }
}
