// Stands in for the QQ Open SDK's error value under the renamed name errors.UiError: com.tencent.tauth.UiError.
package errors

typealias UiError = com.tencent.tauth.UiError
