package app.login

/** The sign-in configuration store; LoginServiceImpl injects it and reads nothing from it yet. */
class GoogleSignInManager
