/*
 * Builds the verification-code login widgets: an agreement row with a tappable check icon and two
 * link spans, and a six-box code entry row. None of these composables holds business state. The
 * checked status, the code digits and the current index all come from the caller, and every change
 * goes back through callbacks. codeInputRow owns six FocusRequesters and hands one to each
 * codeInputBox. A box reports focus or a tap as an index change, and when the caller's
 * currentIndex changes, the row moves focus to that box. The object at the end exposes
 * agreementText as a static JVM entry point.
 */
package login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.evbevio.zaoci.R

import app.concept.ui.dpToEm

/**
 * Tapping the icon reports the inverted checked value and toggles nothing itself, so the icon
 * changes only once the caller passes the new value back in.
 */
@Composable
fun agreementCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = painterResource(
            if (checked) R.drawable.quick_login_box_select else R.drawable.quick_login_box_unselect
        )
        // The description follows checked, so accessibility services read the current state rather
        // than a fixed label.
        val contentDescription = if (checked) "已勾选" else "未勾选"

        Image(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onCheckedChange(!checked) }
        )
        Spacer(Modifier.width(4.dp))
        agreementText(onUserAgreementTap, onPrivacyPolicyTap)
    }
}

/**
 * Builds one annotated string whose two bracketed link spans carry string annotations, then
 * resolves each tap by its character offset.
 */
@Composable
fun agreementText(onUserAgreementTap: () -> Unit, onPrivacyPolicyTap: () -> Unit) {
    val normalColor = Color(0xFF8C8C8C)
    val linkColor = Color(0xFFFCFCFC)
    val fontSize = 12f
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = normalColor, fontSize = dpToEm(fontSize))) {
            append("已阅读并同意")
        }
        // The lead-in before this has six characters, so this annotation covers offsets 6 to 11.
        // The connector sits at offset 12 and the privacy annotation covers 13 to 18.
        pushStringAnnotation("USER_AGREEMENT", "USER_AGREEMENT")
        withStyle(SpanStyle(color = linkColor, fontSize = dpToEm(fontSize))) {
            append("《用户协议》")
        }
        // pop closes the annotation, so the connector text that follows is not clickable.
        pop()
        withStyle(SpanStyle(color = normalColor, fontSize = dpToEm(fontSize))) {
            append("和")
        }
        pushStringAnnotation("PRIVACY_POLICY", "PRIVACY_POLICY")
        withStyle(SpanStyle(color = linkColor, fontSize = dpToEm(fontSize))) {
            append("《隐私协议》")
        }
        pop()
    }
    // A tap at offset 12, or inside the lead-in, matches neither tag and does nothing. The two
    // spans never overlap, so at most one callback fires per tap.
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            // Dispatch the tap to whichever link annotation covers the tapped offset
            annotatedString.getStringAnnotations("USER_AGREEMENT", offset, offset)
                .firstOrNull()?.let { onUserAgreementTap() }
            annotatedString.getStringAnnotations("PRIVACY_POLICY", offset, offset)
                .firstOrNull()?.let { onPrivacyPolicyTap() }
        }
    )
}

@Composable
fun codeInputBox(
    value: String,
    enabled: Boolean,
    focusRequester: FocusRequester,
    onCodeInput: (String) -> Unit,
    onDelete: () -> Unit,
    onIndexChange: () -> Unit,
    modifier: Modifier
) {
    // The local state is keyed on value, so it is rebuilt from the caller's digit whenever that
    // digit changes, and whatever the field held is dropped.
    val localValue = remember(value) { mutableStateOf(value) }
    val interactionSource = remember { MutableInteractionSource() }
    // A tap anywhere in the rounded box, not only on the text, reports the index change.
    Box(
        modifier = modifier
            .background(Color(0xFF202025), RoundedCornerShape(12))
            .clickable(interactionSource = interactionSource, indication = null) { onIndexChange() },
        contentAlignment = Alignment.Center
    ) {
        BasicTextField(
            value = localValue.value,
            onValueChange = { newValue ->
                if (newValue.isEmpty()) {
                    localValue.value = ""
                    // Clearing a non-empty box also reports a delete, so onDelete fires both here
                    // and on backspace in an already empty box.
                    onDelete()
                } else {
                    // Only the last character is kept. Typing 5 into a box holding 3 gives "35",
                    // which stores and reports "5". A pasted "123456" reports only "6".
                    val digit = newValue.takeLast(1)
                    localValue.value = digit
                    onCodeInput(digit)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) onIndexChange() }
                .onKeyEvent { event ->
                    // Backspace on an empty box removes the previous digit
                    if (event.key == Key.Backspace && localValue.value.isEmpty()) {
                        // Returning true consumes the event, so this backspace goes no further.
                        onDelete()
                        true
                    } else {
                        // Other keys, and backspace while a digit is present, go on to the text
                        // field, which then calls onValueChange.
                        false
                    }
                },
            textStyle = TextStyle(
                color = Color.White,
                fontSize = dpToEm(24f),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField -> innerTextField() }
        )
    }
}

@Composable
fun codeInputRow(
    code: List<String>,
    currentIndex: Int,
    onCodeInput: (Int, String) -> Unit,
    onDelete: (Int) -> Unit,
    onIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Exactly six requesters are created once and kept across recompositions. The loop below
    // indexes them by 0 to 5, which matches this count.
    val focusRequesters = remember { List(6) { FocusRequester() } }
    val focusManager = LocalFocusManager.current

    // Runs again whenever currentIndex changes. An index outside 0 to 5, such as -1 or 6, requests
    // nothing, so focus stays where it was.
    LaunchedEffect(currentIndex) {
        if (currentIndex in focusRequesters.indices) {
            focusRequesters[currentIndex].requestFocus()
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(9.dp, Alignment.CenterHorizontally)
    ) {
        for (i in 0 until 6) {
            // 安全获取验证码字符
            val digit = if (i >= 0 && i < code.size) code[i] else ""
            val isCurrent = i == currentIndex

            // Each callback captures its own i, so the caller learns which box changed. weight
            // plus aspectRatio give six equal square boxes.
            codeInputBox(
                value = digit,
                enabled = isCurrent,
                focusRequester = focusRequesters[i],
                onCodeInput = { input -> onCodeInput(i, input) },
                onDelete = { onDelete(i) },
                onIndexChange = { onIndexChange(i) },
                modifier = Modifier.weight(1f).aspectRatio(1f),
            )
        }
    }
}

/** Compiled forms, as Java restart lambdas (app.theme.PairLambda) call them under this name. */
object AuthComposablesKt {
    /**
     * Wraps the two untyped Function0 arguments in Kotlin lambdas and passes the composer and
     * changed flags to composebridge.composeIn, which runs the agreementText call.
     */
    @JvmStatic
    fun agreementText(onUserAgreementTap: Function0<*>, onPrivacyPolicyTap: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composebridge.composeIn(composer, changed) { agreementText({ onUserAgreementTap() }, { onPrivacyPolicyTap() }) }
}
