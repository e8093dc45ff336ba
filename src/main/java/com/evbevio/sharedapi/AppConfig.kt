package com.evbevio.sharedapi

/**
 * Addresses of the legal documents the app links to.
 */
object AppConfig {
    const val userAgreementURL: String = "https://www.app.example/terms"
    const val privacyPolicyURL: String = "https://www.app.example/privacy"
    const val thirdPartyDataShareListURL: String = "https://www.app.example/third-party-sharing"
    const val permissionsURL: String = "https://www.app.example/permissions"
}
