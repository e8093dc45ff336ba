/*
 * Effect that handleEvents shows as a short toast with message.
 */
package imagegen

data class ShowToast(val message: String) : ImageEffect()
