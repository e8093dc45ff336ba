package app.content

/** The content repository the home shell resolves from Koin (it calls no member on it). */
class ContentRepository
