package app.privacy

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.concept.ui.textUnitOf
import com.evbevio.zaoci.R
import kotlinx.coroutines.launch

/**
 * Builds the agreement body with two tappable titles and sends a tap to a callback based on the
 * annotation under the tapped character.
 */
@Composable
private fun UserAgreementText(
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
    modifier: Modifier,
) {
    // Scrolling is applied to the text itself because the weight-limited slot is shorter than the
    // full agreement on most cards.
    val scrollState = rememberScrollState()
    val agreementText =
        buildAnnotatedString {
            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("欢迎您使用造次App！\n")
            }

            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                    ),
            ) {
                append("造次App是一款提供 AI 视频生成服务的应用，点击\"同意\"按钮即代表您已同意")
            }
            // The tag must equal the one queried in onClick, and the annotation value must match a
            // branch of the when below. Otherwise the link renders but does nothing.
            pushStringAnnotation(
                tag = "URL",
                annotation = "user_agreement",
            )

            withStyle(
                style =
                    SpanStyle(
                        color = Color(0xFF0994A1),
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("《用户协议》")
            }
            // pop() closes the annotation right after the title. Without it, the range would run
            // on over the following text and make that text tappable too.
            pop()

            pushStringAnnotation(
                tag = "URL",
                annotation = "privacy_policy",
            )

            withStyle(
                style =
                    SpanStyle(
                        color = Color(0xFF0994A1),
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("《隐私政策》")
            }
            pop()

            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                    ),
            ) {
                append("及以下约定。\n")

                append("1.我们可能会收集您的设备信息(如网络设备硬件地址)、日志信息，来保障服务的正常运行及安全风控。我们可能会申请存储权限，用于下载及缓存相关文件。前述存储权限以及相册等敏感权限均不会默认或强制开启收集信息。\n")

                append("2. 为实现信息分享、综合统计分析等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息（如口令、链接、统计参数等)。\n")

                append("3. 您承诺使用造次App过程中所提供的全部素材内容均为您本人所有或已获得了合法授权，不得使用造次App进行非法活动或发布违法内容。若因您不当使用造次App导致任何第三方权益受损,您将依法承担相应责任。")
            }
        }
    ClickableText(
        text = agreementText,
        modifier = modifier.verticalScroll(scrollState),
        style =
            TextStyle(
                color = Color.Black,
                fontSize = textUnitOf(13),
                lineHeight = textUnitOf(20),
            ),
        onClick = { offset ->
            agreementText
                .getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    when (annotation.item) {
                        "user_agreement" -> onUserAgreementTap()
                        "privacy_policy" -> onPrivacyPolicyTap()
                        else -> {}
                    }
                }
        },
    )
}

/**
 * Reminder text with three tappable titles, using the same annotation dispatch as
 * UserAgreementText.
 */
@Composable
private fun PersonalInfoText(
    onPersonalInfoTap: () -> Unit,
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
    modifier: Modifier,
) {
    val agreementText =
        buildAnnotatedString {

            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                    ),
            ) {
                append("需同意")
            }
            pushStringAnnotation(
                tag = "URL",
                annotation = "personal_info_protection",
            )

            withStyle(
                style =
                    SpanStyle(
                        color = Color(0xFF0994A1),
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("《个人信息保护指引》")
            }
            pop()

            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                    ),
            ) {
                append("后我们才能继续为您提供完整服务。\n如果您不同意造次App")
            }
            pushStringAnnotation(
                tag = "URL",
                annotation = "user_agreement",
            )

            withStyle(
                style =
                    SpanStyle(
                        color = Color(0xFF0994A1),
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("《用户协议》")
            }
            pop()

            pushStringAnnotation(
                tag = "URL",
                annotation = "privacy_policy",
            )

            withStyle(
                style =
                    SpanStyle(
                        color = Color(0xFF0994A1),
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("《隐私政策》")
            }
            pop()

            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                    ),
            ) {
                append("，很遗憾您将无法继续使用我们的产品。")
            }
        }
    ClickableText(
        text = agreementText,
        modifier = modifier,
        style =
            TextStyle(
                color = Color.Black,
                fontSize = textUnitOf(13),
                lineHeight = textUnitOf(20),
            ),
        onClick = { offset ->
            agreementText
                .getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    when (annotation.item) {
                        "personal_info_protection" -> onPersonalInfoTap()
                        "user_agreement" -> onUserAgreementTap()
                        "privacy_policy" -> onPrivacyPolicyTap()
                        else -> {}
                    }
                }
        },
    )
}

/**
 * A full-screen overlay drawn in the composition, not a platform dialog. Agree and disagree are
 * the only ways out of it.
 */
@Composable
fun PrivacyAgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var dialogVisible by remember { mutableStateOf(value = false) }
    // dialogVisible starts false and flips to true after the first composition, so both animations
    // run from their start values to 1 over 350ms. Nothing here sets it back, so only the entry
    // animates.
    LaunchedEffect(Unit) { dialogVisible = true }

    val alpha by animateFloatAsState(
        targetValue = if (dialogVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 350),
        label = "alpha",
    )
    val scale by animateFloatAsState(
        targetValue = if (dialogVisible) 1f else 0.8f,
        animationSpec = tween(durationMillis = 350),
        label = "scale",
    )

    // The empty click handler with no indication swallows every tap on the scrim without a ripple.
    // Touches never reach the content beneath, and tapping outside does not dismiss. alpha comes
    // before background, so the scrim fades in with the card.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .alpha(alpha)
                .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { },
        contentAlignment = Alignment.Center,
    ) {
        // The card also swallows its own taps, so only its buttons and links react. scale comes
        // first, so the padded card grows from 0.8 around its centre.
        Box(
            modifier =
                Modifier
                    .scale(scale)
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .aspectRatio(0.75f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { },
        ) {
            // The background image bleeds 5dp past each edge of the 300x400 card
            val bleed = 10f
            // With bleed 10, the size expressions reduce to 310 by 410 dp, and the -5dp offset
            // splits the extra 10dp evenly on each side.
            val backgroundWidth = 300f
            val backgroundHeight = 400f
            Image(
                painter = painterResource(R.drawable.personal_alert_bg),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .offset(x = (-5).dp, y = (-5).dp)
                        .size(
                            width = (backgroundWidth * (bleed / backgroundWidth + 1f)).dp,
                            height = ((bleed / backgroundHeight + 1f) * backgroundHeight).dp,
                        ),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 35.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed spacers, the button and the 20dp text button add up to 200dp. The
                // agreement text's weight(1f) gets whatever height is left after those and the
                // title, so it needs its own scroll.
                Spacer(modifier = Modifier.height(height = 35.dp))
                Text(
                    text = "个人信息保护指引",
                    color = Color.Black,
                    fontSize = textUnitOf(16),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(height = 22.dp))

                UserAgreementText(
                    onUserAgreementTap = onUserAgreementTap,
                    onPrivacyPolicyTap = onPrivacyPolicyTap,
                    modifier = Modifier.weight(weight = 1f),
                )

                Spacer(modifier = Modifier.height(height = 25.dp))

                Button(
                    onClick = onAgree,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(height = 44.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF2A2A2A),
                        ),
                ) {
                    Text(text = "同意")
                }

                Spacer(modifier = Modifier.height(height = 14.dp))

                TextButton(
                    onClick = onDisagree,
                    modifier = Modifier.height(height = 20.dp),
                    contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
                ) {
                    Text(text = "不同意")
                }
                Spacer(modifier = Modifier.height(height = 40.dp))
            }
        }
    }
}

/**
 * Switches between hidden, the agreement card and the reminder card. Disagree leads to the
 * reminder, and the reminder's guide link leads back to the agreement.
 */
@Composable
fun ConsentDialogHost(
    visible: Boolean,
    onDismiss: () -> Unit,
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
) {
    var dialogState by remember { mutableStateOf(value = ConsentState.None) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on visible, so this reruns only when the flag changes. If the caller leaves visible
    // true after onDismiss, the dialog stays hidden; it must go false and back to true to reopen.
    // On the very first frame dialogState is still None, so nothing draws until this effect runs.
    LaunchedEffect(visible) {
        dialogState = if (visible) ConsentState.Agreement else ConsentState.None
    }

    // Clears the local state before calling onDismiss, so the dialog is gone even if the caller
    // never changes visible. Both agree buttons share this path.
    val handleAgree: () -> Unit = {
        coroutineScope.launch {
            dialogState = ConsentState.None
            onDismiss()
        }
    }

    when (dialogState) {
        ConsentState.None -> {}
        ConsentState.Agreement -> {
            PrivacyAgreementDialog(
                onAgree = handleAgree,
                onDisagree = { dialogState = ConsentState.Reminder },
                onUserAgreementTap = onUserAgreementTap,
                onPrivacyPolicyTap = onPrivacyPolicyTap,
            )
        }
        ConsentState.Reminder -> {
            ReminderPrivacyDialog(
                onAgreeAndContinue = handleAgree,
                onCancel = {},
                onPersonalInfoProtectionTap = { dialogState = ConsentState.Agreement },
                onUserAgreementTap = onUserAgreementTap,
                onPrivacyPolicyTap = onPrivacyPolicyTap,
            )
        }
    }
}

/**
 * Second-chance prompt: agreeing goes through the host's agree path, and "退出" closes the activity.
 */
@Composable
fun ReminderPrivacyDialog(
    onAgreeAndContinue: () -> Unit,
    onCancel: () -> Unit,
    onPersonalInfoProtectionTap: () -> Unit,
    onUserAgreementTap: () -> Unit,
    onPrivacyPolicyTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Converts the display height from pixels to dp. For example, 2400px at density 3 gives 800dp.
    val screenHeight =
        with(LocalDensity.current) {
            context.resources.displayMetrics.heightPixels.toDp()
        }
    var dialogVisible by remember { mutableStateOf(value = false) }
    LaunchedEffect(Unit) { dialogVisible = true }

    val alpha by animateFloatAsState(
        targetValue = if (dialogVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "alpha",
    )
    // The card starts one screen height below its centred spot and slides up to 0 over 300ms,
    // while the scrim fades in at the same time. The float is read as dp when applied.
    val offsetY by animateFloatAsState(
        targetValue = if (dialogVisible) 0f else screenHeight.value,
        animationSpec = tween(durationMillis = 300),
        label = "offsetY",
    )

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .alpha(alpha)
                .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier =
                Modifier
                    .offset(y = offsetY.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .aspectRatio(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { },
        ) {
            Image(
                painter = painterResource(R.drawable.personal_second_alert_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 35.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(height = 40.dp))
                Text(
                    text = "温馨提示",
                    color = Color.Black,
                    fontSize = textUnitOf(16f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(height = 16.dp))

                // PersonalInfoText is not scrollable, so its text must fit in the space weight(1f)
                // gives it.
                PersonalInfoText(
                    onPersonalInfoTap = onPersonalInfoProtectionTap,
                    onUserAgreementTap = onUserAgreementTap,
                    onPrivacyPolicyTap = onPrivacyPolicyTap,
                    modifier = Modifier.weight(weight = 1f),
                )

                Button(
                    onClick = onAgreeAndContinue,
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(height = 44.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF2A2A2A),
                        ),
                ) {
                    Text(text = "同意并继续")
                }

                Spacer(modifier = Modifier.height(height = 8.dp))

                TextButton(
                    onClick = {
                        (context as? Activity)?.finish()
                        onCancel()
                    },
                    modifier = Modifier.height(height = 20.dp),
                    contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
                ) {
                    Text(text = "退出")
                }

                Spacer(modifier = Modifier.height(height = 40.dp))
            }
        }
    }
}
