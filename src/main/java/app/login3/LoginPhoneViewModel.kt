package app.login3

import androidx.lifecycle.ViewModel
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 登录页 ViewModel
 */
class LoginPhoneViewModel : ViewModel() {

    private val _state = MutableStateFlow(LoginPhoneState("", null, false, false))
    val stateFlow = _state.asStateFlow()

    /** The state under the name the privacy dialog's dismiss action uses. */
    val uiState: MutableStateFlow<LoginPhoneState> get() = _state

    /** The same state as the login click and the agreement actions read and update it. */
    @JvmField val state = ok.z0_2(_state)

    fun updatePhoneNumber(phoneNumber: String) {
        _state.value = _state.value.copy(phoneNumber = phoneNumber)
    }

    fun updatePrivacyChecked(checked: Boolean) {
        _state.value = _state.value.copy(isPrivacyChecked = checked)
    }

    // 校验手机号：返回 true 表示通过，false 表示不通过
    fun validatePhone(): Boolean{
        val current = _state.value

        // Accepts exactly 11 digits starting with 1 and a second digit of 3 to 9, so "13812345678"
        // passes and "12812345678" fails.
        val phonePattern = Pattern.compile("^1[3-9]\\d{9}$")
        val phoneMatcher = phonePattern.matcher(current.phoneNumber)

        // A failure writes phoneError; a passing number clears any earlier phoneError.
        if (!phoneMatcher.matches()) {
            _state.value = current.copy(
                phoneError = "请输入正确的手机号"
            )
            return false
        }
        _state.value = current.copy(phoneError = null)
        return true
    }

}
