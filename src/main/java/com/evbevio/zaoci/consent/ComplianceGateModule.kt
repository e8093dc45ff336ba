/*
 * Lets JavaScript read, reset and grant consent, and delegates every read and change to
 * ConsentDeferredInitializer. getConsentState turns that state into a map with a status string and
 * optional metadata. markRequired calls reset, and onConsentGranted builds a ConsentGrantMetadata
 * from an optional map before calling markGranted. Both writers resolve with null on success and
 * reject with a fixed code on any Throwable.
 */
package com.evbevio.zaoci.consent

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

/**
 * Consent state management module for compliance gate.
 *
 * Exposes methods to get/set consent state from JavaScript.
 */
class ComplianceGateModule(
    private val ctx: ReactApplicationContext
) : ReactContextBaseJavaModule(ctx) {

    override fun getName() = "ComplianceGateModule"

    /**
     * Get current consent state.
     *
     * @param promise Resolves to an object with:
     *   - status: "required" | "granted"
     *   - grantedAt?: number
     *   - source?: string
     *   - version?: string
     */
    @ReactMethod
    fun getConsentState(promise: Promise) {
        val state = ConsentDeferredInitializer.getConsentState()
        val map = Arguments.createMap()
        // Only two status values are produced: "granted" when state.granted is true, otherwise
        // "required".
        map.putString("status", if (state.granted) "granted" else "required")

        // Metadata fields are added only when metadata exists; grantedAt is converted to a double,
        // and a null source or version is left out of the map.
        state.metadata?.let { meta ->
            map.putDouble("grantedAt", meta.grantedAt.toDouble())
            meta.source?.let { map.putString("source", it) }
            meta.version?.let { map.putString("version", it) }
        }

        promise.resolve(map)
    }

    /**
     * Reset consent to required state.
     */
    @ReactMethod
    fun markRequired(promise: Promise) {
        try {
            ConsentDeferredInitializer.reset(ctx)
            promise.resolve(null)
        } catch (t: Throwable) {
            promise.reject("CONSENT_RESET_FAILED", t.message, t)
        }
    }

    /**
     * Mark consent as granted.
     *
     * @param meta Optional metadata
     */
    @ReactMethod
    fun onConsentGranted(meta: ReadableMap?, promise: Promise) {
        try {
            // A null map gives null metadata, which is still passed to markGranted.
            val metadata = meta?.let {
                ConsentDeferredInitializer.ConsentGrantMetadata(
                    grantedAt = if (it.hasKey("grantedAt") && !it.isNull("grantedAt")) {
                        it.getDouble("grantedAt").toLong()
                    } else {
                        System.currentTimeMillis()
                    },
                    source = if (it.hasKey("source") && !it.isNull("source")) {
                        it.getString("source")
                    } else null,
                    version = if (it.hasKey("version") && !it.isNull("version")) {
                        it.getString("version")
                    } else null
                )
            }

            ConsentDeferredInitializer.markGranted(ctx, metadata)
            promise.resolve(null)
        } catch (t: Throwable) {
            promise.reject("CONSENT_MARK_FAILED", t.message, t)
        }
    }
}
