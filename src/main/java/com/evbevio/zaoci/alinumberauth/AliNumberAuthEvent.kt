/*
 * Fixed string names for stages of the number-auth flow: environment check, prefetch, auth page
 * launch and dismissal, token outcome, user cancel and flow end.
 */
package com.evbevio.zaoci.alinumberauth

object AliNumberAuthEvent {
    const val ENV_CHECK_SUCCESS = "EnvCheckSuccess"
    const val ENV_CHECK_FAILED = "EnvCheckFailed"
    const val PREFETCH_SUCCESS = "PrefetchSuccess"
    const val PREFETCH_FAILED = "PrefetchFailed"
    const val AUTH_PAGE_LAUNCHED = "AuthPageLaunched"
    const val AUTH_PAGE_DISMISSED = "AuthPageDismissed"
    const val TOKEN_SUCCESS = "TokenSuccess"
    const val TOKEN_FAILED = "TokenFailed"
    const val USER_CANCEL = "UserCancel"
    const val AUTH_FLOW_FINISHED = "AuthFlowFinished"
}
