package app.options

/** How app.form.FormContent shows its form (PageFeedLayoutLambda kind 1; no member is read). */
class DisplayOptions
