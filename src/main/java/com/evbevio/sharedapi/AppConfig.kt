package com.evbevio.sharedapi

/**
 * Addresses of the legal documents the app links to.
 */
object AppConfig {
    const val userAgreementURL: String = "https://www.app.example/terms"
    const val privacyPolicyURL: String = "https://www.app.example/privacy"
}
