/*
 * Builds the row content for one of two controls, chosen by an integer type. Type 0 gives a
 * text-only follow label. Any other type gives an image-backed login button that shows a spinner
 * while active.
 */
package app.concept

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm
import com.evbevio.zaoci.R

/**
 * This is a plain function that returns a RowScope lambda. The enabled, active and type arguments
 * are captured, and composition happens only when the caller runs the lambda inside a row-scoped
 * slot.
 */
fun LoginFormContent(
    enabled: Boolean,
    active: Boolean,
    type: Int,
): @Composable RowScope.() -> Unit = {
    when (type) {
        // Only type 0 takes this branch; any other value, including negatives, falls to the login
        // button.
        0 -> {
            // The followed caption appears only when the control is active and not enabled; every
            // other combination shows the follow caption. For example, enabled=true and
            // active=true still shows the follow caption, in white.
            val text = if (enabled || !active) "关注" else "已关注"
            Text(
                text = text,
                color = if (active) Color.White else Color.Black,
                fontSize = dpToEm(10f),
                fontWeight = FontWeight.W500
            )
        }

        else -> {
            // ContentScale.None draws the background at its own size, centred, without scaling.
            // The 8dp rounded clip trims whatever overflows the box.
            Box(Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp))) {
                Image(
                    painter = painterResource(if (enabled) R.drawable.login_get_code else R.drawable.login_get_code_gray),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.None
                )
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (active) {
                        // The spinner replaces the label while active is true, so the button keeps
                        // its size during the request.
                        CircularProgressIndicator(Modifier.size(20.dp), color = Color(0xFF141417), strokeWidth = 2.dp)
                    } else {
                        Text(
                            text = "登录", color = Color(0xFF141417), fontSize = dpToEm(15f), fontWeight = FontWeight.W500
                        )
                    }
                }
            }
        }
    }
}
