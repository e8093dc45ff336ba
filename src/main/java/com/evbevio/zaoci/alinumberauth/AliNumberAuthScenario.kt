/*
 * Two authorization timings, each with a string value and display title; fromValue returns null
 * for null, blank or unmatched input.
 */
package com.evbevio.zaoci.alinumberauth

enum class AliNumberAuthScenario(
        val value: String,
        val title: String,
) {
    IMMEDIATE("immediate", "立即授权"),
    DELAY("delay", "延迟授权");

    companion object {
        fun fromValue(raw: String?): AliNumberAuthScenario? {
            if (raw.isNullOrBlank()) return null
            return values().firstOrNull { it.value == raw }
        }
    }
}
