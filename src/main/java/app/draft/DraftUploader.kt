package app.draft

/** The draft uploader the home shell resolves from Koin (it calls no member on it). */
class DraftUploader
