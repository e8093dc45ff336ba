package app.login

/** The login SDKs' cached state; LoginServiceImpl injects it and reads nothing from it yet. */
class LoginSdkCache
