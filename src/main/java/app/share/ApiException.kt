package app.share

/**
 * Base of the app's own API errors; errorMessage is the text it was made with.
 */
abstract class ApiException(val errorMessage: String) : Exception(errorMessage)
