/*
 * Each function passes its arguments to the matching suspend member and hands that call, wrapped
 * in a block, to pj.callSuspend together with the caller's continuation.
 */
package app.coroutine

import app.config.HttpRequest2
import app.config.NetworkService
import app.privacy.PrivacyAgreementManager
import kotlin.coroutines.Continuation

/*
 * The compiled (continuation-last) forms of the app's suspend calls that SuspendWorker's state
 * machine makes.
 */

fun <T> NetworkService.execute(request: HttpRequest2<T>, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { execute(request) }

/**
 * Takes no arguments besides the continuation.
 */
fun app.media2.TextAssociationHelper.handleTextAssociation(continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { handleTextAssociation() }

/**
 * When the block runs, onProgress must be null or a function value, or the cast throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun app.upload.UploadService.upload(path: String, onProgress: Any?, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { upload(path, onProgress as ((app.upload.UploadProgress) -> Unit)?) }

/**
 * Takes no arguments besides the continuation.
 */
fun PrivacyAgreementManager.confirmAgreement(continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { confirmAgreement() }
