package app.event

/**
 * How the user logged in: Aliyun one-click or phone and verify code.
 */
enum class LoginMethod {
    ONE_CLICK,
    PHONE,
}
