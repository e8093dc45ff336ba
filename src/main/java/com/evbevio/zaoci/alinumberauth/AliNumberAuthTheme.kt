/*
 * Describes one auth page style: key, scenario and texts, plus two Context-receiver lambdas.
 * applyConfig fills an AuthUIConfig.Builder, and prepare registers custom views, defaulting to a
 * no-op.
 */
package com.evbevio.zaoci.alinumberauth

import android.content.Context
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

data class AliNumberAuthTheme(
    val key: String,
    val scenario: AliNumberAuthScenario,
    val title: String,
    val description: String,
    val applyConfig: Context.(AuthUIConfig.Builder) -> Unit,
    val prepare: (
        Context.(
            helper: PhoneNumberAuthHelper,
            onOtherLogin: () -> Unit,
            onClose: () -> Unit,
        ) -> Unit
    ) = { _, _, _ -> },
)
