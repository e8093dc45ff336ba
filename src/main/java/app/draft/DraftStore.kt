package app.draft

/** The draft store bound in Koin (app/config/ConfigurationBlock.kt); the home shell only resolves it. */
class DraftStore
