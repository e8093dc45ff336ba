package app.session

/** The signed-in session's holder, bound in Koin (app/login/HttpClientSetup.kt); the home shell only hands it on. */
class SessionStore
