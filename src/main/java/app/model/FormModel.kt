package app.model

/** The model of a form that PageFeedLayoutLambda kind 1 restarts app.form.FormContent with (no member is read). */
class FormModel
