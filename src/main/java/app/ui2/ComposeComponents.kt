/*
 * Reusable dark-themed Compose pieces for an editing form: buttons, toggles, image pickers, a text
 * field, a description card, a type selector and bottom sheets. Apart from the remembered sheet
 * and animation state, none of them keeps data: what they show comes in as parameters and each tap
 * only calls a callback, so the caller must update its own state for anything to change on screen.
 * Bigger pieces are built from smaller ones: ReferenceSection uses AvatarPicker and
 * SelectionCheckbox, DescriptionEntityCard uses AiWriteButton, the sheets use TextInputField and
 * ActionChip, and CustomTypeSelector uses TitleActionButton. The ComposeComponents object gives
 * static entry points that take a composer and change flags, wrap untyped function objects in
 * typed lambdas and forward to the top-level functions.
 */
package app.ui2

import androidx.compose.runtime.t_2
import composebridge.composeIn
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.concept.create.ConceptType as ModelInfo
import app.ui.loading.LoadingIndicator
import app.concept.ui.dpToEm as dpToSp
import coil.compose.AsyncImage
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import app.selroza.service.DescriptionRichText
import description.parseDescription
import com.evbevio.zaoci.R

/**
 * AI書き込みボタン
 */
@Composable
fun AiWriteButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The box is a fixed 26dp high, so swapping the label for the indicator keeps the button the
    // same height, and clicks are turned off while loading so a second request can't start.
    Box(
        modifier = modifier
            .height(26.dp)
            .background(
                color = Color.White.copy(alpha = 0.12f),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the indicator takes the place of the icon and label entirely rather than
        // sitting beside them.
        if (isLoading) {
            LoadingIndicator(size = 24, color = Color.White.copy(alpha = 0.55f))
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_optimize_text),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
                Text(
                    text = "\u5e2e\u6211\u5199",
                    color = Color.White,
                    fontSize = dpToSp(12f),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * ラベル付きトグル行
 */
@Composable
fun labeledToggleRow(
    label: String,
    isOn: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is the click target and reports the flipped value; the circle on the right
    // only shows isOn and has no click handler of its own.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onToggle(!isOn) }
            .padding(horizontal = 22.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.9f),
            fontSize = dpToSp(14f)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Off draws a faint outline over a transparent fill; on fills the circle white and draws a
        // dark check inside it so the mark stays visible.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(if (isOn) Color.White else Color.Transparent)
                .border(1.dp, if (isOn) Color.White else Color.White.copy(alpha = 0.35f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (isOn) {
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color(0xFF141417)
                )
            }
        }
    }
}

/**
 * アバター選択ピッカー
 * - 画像があれば表示、なければ追加アイコンとテキスト
 */
@Composable
fun AvatarPicker(
    avatarBitmap: Bitmap?,
    avatarUrl: String?,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed 120dp rounded tile. The clip comes before background and content so the image corners
    // are cut to the same 15dp shape as the border.
    Box(
        modifier = modifier
            .size(120.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(Color.White.copy(alpha = 0.05f))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(15.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Priority is bitmap, then URL, then placeholder. For example, with both a picked bitmap
        // and an old URL the bitmap is shown, so a fresh local pick previews at once without
        // waiting for an upload.
        if (avatarBitmap != null) {
            Image(
                bitmap = avatarBitmap.asImageBitmap(),
                contentDescription = "\u5934\u50cf\u9884\u89c8",
                modifier = Modifier.fillMaxSize()
            )
        } else if (avatarUrl != null) {
            // The remote image is cropped to fill the square tile instead of being letterboxed.
            AsyncImage(
                model = avatarUrl,
                contentDescription = "\u5934\u50cf",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Empty state: a plus icon over the caller's placeholder text, centred in the tile.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = "\u6dfb\u52a0",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White.copy(alpha = 0.9f)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = placeholder,
                    color = Color(0xFFD6D6D6),
                    fontSize = dpToSp(10f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * 参考セクション
 */
@Composable
fun ReferenceSection(
    avatarBitmap: Bitmap?,
    avatarUrl: String?,
    shouldReference: Boolean,
    referenceBitmap: Bitmap?,
    referenceUrl: String?,
    onAvatarClick: () -> Unit,
    onReferenceClick: () -> Unit,
    onReferenceToggle: (Boolean) -> Unit,
    referenceAvailable: Boolean,
    avatarEditable: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar tap is only passed on when avatarEditable is true; otherwise the tile
            // still looks clickable but the lambda does nothing.
            AvatarPicker(
                avatarBitmap = avatarBitmap,
                avatarUrl = avatarUrl,
                placeholder = "\u6dfb\u52a0\u6b21\u5143\u5934\u50cf",
                onClick = { if (avatarEditable) onAvatarClick() }
            )

            // 参考画像（参照オン時のみ表示）
            AnimatedVisibility(
                visible = referenceAvailable && shouldReference,
                enter = fadeIn() + scaleIn(initialScale = 0.5f),
                exit = fadeOut() + scaleOut(targetScale = 0.5f)
            ) {
                // Only visible when referenceAvailable and shouldReference are both true, and it
                // fades and scales from half size on each change. Unlike the avatar, its tap is
                // never gated.
                AvatarPicker(
                    avatarBitmap = referenceBitmap,
                    avatarUrl = referenceUrl,
                    placeholder = "\u6dfb\u52a0\u53c2\u8003\u56fe",
                    onClick = onReferenceClick
                )
            }
        }

        // スイッチ
        if (referenceAvailable && (avatarBitmap != null || avatarUrl != null)) {
            // The switch row appears only when references are allowed and an avatar exists as a
            // bitmap or URL, so with no avatar there is no way to turn the reference picker on
            // from here.
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\u4f7f\u7528\u5176\u4ed6\u56fe\u7247\u7528\u4e8e\u89c6\u9891\u751f\u6210",
                    color = Color(0xFFD6D6D6),
                    fontSize = dpToSp(12f)
                )
                // The switch reports the flipped value through onReferenceToggle; the reference
                // picker above only shows up once the caller feeds that value back as
                // shouldReference.
                SelectionCheckbox(
                    checked = shouldReference,
                    onCheckedChange = onReferenceToggle,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * キャラクターカウンター
 */
@Composable
fun CharacterCounter(
    current: Int,
    max: Int = 500,
    modifier: Modifier = Modifier
) {
    // Shows the raw numbers with no clamping, so 512 with the default max of 500 renders as
    // "512/500".
    Text(
        text = "$current/$max",
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        color = Color(0xFF848484),
        fontSize = dpToSp(12f),
        textAlign = TextAlign.End
    )
}

/**
 * 閉じる操作のみを受け取るボトムシート
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDismissDialog(
    onDismiss: () -> Unit
) {
    // Closing the sheet by swipe or by tapping outside calls onDismiss. The body is only a spacer,
    // so the sheet holds nothing but the drag handle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color(0xFF1C1C1E),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * 値編集ボトムシート
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditValueDialog(
    value: String,
    onValueChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Dismissing the sheet counts as cancel. None of the buttons hides the sheet by itself: the
    // caller decides by whether it keeps calling this function.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color(0xFF141417),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            TextInputField(
                value = value,
                enabled = true,
                placeholder = null,
                onValueChange = onValueChange
            )
            // Confirm is always enabled and never shows loading, so even an empty value can be
            // confirmed.
            ActionChip(
                text = "确定",
                isEnabled = true,
                isLoading = false,
                onClick = onConfirm,
                modifier = Modifier
            )
            // The cancel chip and a swipe dismissal both go to the same onCancel.
            ActionChip(
                text = "取消",
                isEnabled = true,
                isLoading = false,
                onClick = onCancel,
                modifier = Modifier
            )
        }
    }
}

/**
 * DescriptionEntityカード
 * - 内容が空ならプレースホルダーを2行で表示
 */
@Composable
fun DescriptionEntityCard(
    descriptionEntity: DescriptionEntity,
    placeholder: String?,
    onClick: () -> Unit,
    showAiWrite: Boolean,
    isGenerating: Boolean,
    onAiWriteClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Only the raw description text decides emptiness; related concepts or users alone don't make
    // the card count as filled.
    val isEmpty = descriptionEntity.description.isEmpty()
    // A blank hint such as "  " is treated like null so the built-in text is used instead of an
    // empty-looking card.
    val hint = if (placeholder.isNullOrBlank()) null else placeholder
    // Extra bottom room when the AI button may show: the button sits 12dp above the bottom and is
    // 26dp high, reaching 38dp, so 44dp keeps text from running under it. The space is reserved
    // even if onAiWriteClick is null and the button is not drawn.
    val bottomPadding = if (showAiWrite) 44.dp else 16.dp

    // Taps on the card are ignored while generation runs, so the editor can't be opened over a
    // pending write.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF525252).copy(alpha = 0.15f),
                shape = RoundedCornerShape(4.dp)
            )
            .border(0.55.dp, Color(0xFF848484), RoundedCornerShape(4.dp))
            .clickable(enabled = !isGenerating, onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = bottomPadding)
        ) {
            // Empty state shows two fixed placeholder lines; otherwise the description is drawn as
            // rich text.
            if (isEmpty) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Line one is the first line of the trimmed hint, or of the built-in text when
                    // there is no hint. For hint "A\nB" this gives "A".
                    val firstLine = (hint
                        ?: "\u8f93\u5165\u6b21\u5143\u4ecb\u7ecd\uff0c\u8be5\u4ecb\u7ecd\u5c06\u5728\u6b21\u5143\u7684\u4e3b\u9875\u5c55\u793a\uff0c\u5411\u5927\u5bb6")
                        .trim().split("\n").getOrNull(0)
                    Text(
                        text = firstLine ?: "",
                        color = Color(0xFFD9D9D9).copy(alpha = 0.43f),
                        fontSize = dpToSp(13f),
                        lineHeight = dpToSp(18f)
                    )
                    // Line two is the second line of the same hint. For "A\nB" it is "B"; for a
                    // one-line hint like "A", getOrNull(1) is null and the built-in second
                    // sentence is shown below it.
                    val secondLine = (hint ?: "\u4ecb\u7ecd\u4f60\u7684\u6b21\u5143\u5427\uff01")
                        .trim().split("\n").getOrNull(1)
                    Text(
                        text = secondLine ?: "\u4ecb\u7ecd\u4f60\u7684\u6b21\u5143\u5427\uff01",
                        color = Color(0xFFD9D9D9).copy(alpha = 0.43f),
                        fontSize = dpToSp(13f),
                        lineHeight = dpToSp(18f)
                    )
                }
            } else {
                // The entity's description, related concepts and related users are copied into
                // another DescriptionEntity type, parsed, and passed to the rich text renderer
                // along with the card's onClick, so tapping the rendered text also opens the
                // editor.
                DescriptionRichText(null, null, null, null, null, parseDescription(ai.audit.DescriptionEntity(descriptionEntity.description, descriptionEntity.relatedConcepts, descriptionEntity.relatedUsers)), 4, null, {}, null, onClick, null, null, null, null, null, null, null)
            }
        }

        // Both the flag and a non-null callback are needed; the button is pinned to the
        // bottom-right corner over the padded content.
        if (showAiWrite && onAiWriteClick != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 12.dp, bottom = 12.dp)
            ) {
                AiWriteButton(isLoading = isGenerating, onClick = onAiWriteClick)
            }
        }
    }
}

/**
 * 画像選択ソースシート
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageSourceSheet(
    onSelectAI: () -> Unit,
    onSelectUpload: () -> Unit,
    onCancel: () -> Unit
) {
    // There is no cancel chip, so dismissing the sheet is the only route to onCancel.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = rememberModalBottomSheetState(),
        containerColor = Color(0xFF1C1C1E),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // AI生成オプション
            ActionChip(
                text = "AI生成",
                isEnabled = true,
                isLoading = false,
                onClick = onSelectAI,
                modifier = Modifier
            )

            // アップロードオプション
            ActionChip(
                text = "アップロード",
                isEnabled = true,
                isLoading = false,
                onClick = onSelectUpload,
                modifier = Modifier
            )
        }
    }
}

/**
 * テキスト入力フィールド
 */
@Composable
fun TextInputField(
    value: String,
    enabled: Boolean,
    placeholder: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied after background and border, so the 16dp inset sits inside the outlined
    // box.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF525252).copy(alpha = 0.15f),
                shape = RoundedCornerShape(4.dp)
            )
            .border(0.55.dp, Color(0xFF848484), RoundedCornerShape(4.dp))
            .padding(16.dp),
        enabled = enabled,
        textStyle = TextStyle(
            color = if (enabled) Color.White else Color.White.copy(alpha = 0.5f),
            fontSize = dpToSp(14f)
        ),
        cursorBrush = SolidColor(Color(0xFFB5FF00)),
        decorationBox = { innerTextField ->
            Box {
                // The placeholder is drawn first in the same Box and the real field over it, so
                // the cursor shows on top of the hint; it appears only while value is empty and a
                // placeholder is given.
                if (value.isEmpty() && placeholder != null) {
                    Text(
                        text = placeholder,
                        color = Color(0xFFD9D9D9).copy(alpha = 0.43f),
                        fontSize = dpToSp(14f)
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * スイッチ風の選択トグル
 * - 選択時はつまみが右側に寄り、塗りつぶされる
 */
@Composable
fun SelectionCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    borderWidth: Dp = 1.5.dp,
    width: Dp = 27.dp,
    height: Dp = 16.dp,
    modifier: Modifier = Modifier
) {
    // Corner radius is half the height, which gives a pill: 16dp high means 8dp corners. The
    // content alignment moves the thumb to the end when checked and to the start when not.
    Box(
        modifier = modifier
            .size(width, height)
            .clip(RoundedCornerShape(height / 2))
            .border(borderWidth, color, RoundedCornerShape(height / 2))
            .clickable { onCheckedChange(!checked) },
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The thumb is height minus 4dp (12dp by default) with 2dp padding, so it fits the track
        // exactly. It is outlined when off and filled with the given color when on.
        Box(
            modifier = Modifier
                .padding(2.dp)
                .size(height - 4.dp)
                .clip(CircleShape)
                .border(borderWidth, color, CircleShape)
                .background(if (checked) color else Color.Transparent)
        )
    }
}

/**
 * アクションボタン
 * - 有効かつ読み込み中でない時のみ押下可能
 */
@Composable
fun ActionChip(
    text: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Loading also disables the button, so a request in progress can't be sent twice. For example,
    // isEnabled true with isLoading true gives clickable false.
    val clickable = isEnabled && !isLoading
    // Disabled colors are set to the same values as the enabled ones below, so Button's own
    // disabled styling never overrides the grey and lime states chosen here.
    val containerColor = if (clickable) Color(0xFFC6FF3E) else Color.White.copy(alpha = 0.08f)
    val contentColor = if (clickable) Color(0xFF131315) else Color.White.copy(alpha = 0.4f)

    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = clickable,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor
        )
    ) {
        // The indicator replaces the label and takes the current content color.
        if (isLoading) {
            LoadingIndicator(size = 20, color = contentColor)
        } else {
            Text(
                text = text,
                color = contentColor,
                fontSize = dpToSp(16f),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * タイトル付き必須マーク
 */
@Composable
fun TitleWithRequiredMark(
    title: String,
    isRequired: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color(0xFFDCDCE4),
            fontSize = dpToSp(15f),
            fontWeight = FontWeight.Medium
        )
        // The red asterisk is a separate Text, so only the mark is colored, not the title.
        if (isRequired) {
            Text(
                text = " *",
                color = Color(0xFFFF4444),
                fontSize = dpToSp(15f)
            )
        }
    }
}

/**
 * 選択可能なタイトルボタン
 */
@Composable
fun TitleActionButton(
    title: String,
    isChecked: Boolean,
    showAddIcon: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Checked inverts the chip to a white fill with dark text; unchecked is a faint fill with dim
    // text, and the weight changes along with it.
    val bgColor = if (isChecked) Color.White else Color(0xFF525252).copy(alpha = 0.15f)
    val borderColor = if (isChecked) Color(0xFFD9D9D9) else Color(0xFF848484)
    val textColor = if (isChecked) Color(0xFF141417) else Color(0xFFD9D9D9).copy(alpha = 0.43f)

    // The clip comes before background and clickable so both the fill and the ripple follow the
    // 20dp rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(bgColor)
            .border(0.55.dp, borderColor, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 23.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional plus icon uses the same color as the text, so it follows the checked state.
        if (showAddIcon) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = textColor
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = title,
            color = textColor,
            fontSize = dpToSp(13f),
            fontWeight = if (isChecked) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/**
 * タイプ選択（既定タイプ＋カスタムタイプ）
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CustomTypeSelector(
    selectedType: ModelInfo?,
    customTypeName: String,
    onTypeSelected: (ModelInfo) -> Unit,
    onCustomTypeTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chips wrap onto new lines as needed, with 12dp gaps between chips and between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // One chip per ModelInfo entry, in declaration order, labelled with the entry's name and
        // checked when it equals selectedType.
        ModelInfo.entries.forEach { type ->
            TitleActionButton(
                title = type.name,
                isChecked = type == selectedType,
                onClick = { onTypeSelected(type) }
            )
        }
        // The custom chip counts as checked whenever selectedType is null, so null stands for
        // "custom". Tapping it only calls onCustomTypeTapped and changes no selection here.
        TitleActionButton(
            title = customTypeName,
            isChecked = selectedType == null,
            showAddIcon = true,
            onClick = onCustomTypeTapped
        )
    }
}

/** Compiled forms, as the Java lambda groups (SwitchedComposableLambda kind 17, app.ui.ComposeContentLambda kind 5) call them under this name. */
object ComposeComponents {
    /** TitleActionButton in compiled form, as the title button's restart lambda (app.feed.ui.ContentLambda 1) calls it. */
    @JvmStatic
    fun TitleActionButton(changed: Int, defaults: Int, composer: t_2, title: String, modifier: Modifier?, onClick: () -> Any?, isChecked: Boolean, showAddIcon: Boolean) =
        composeIn(composer, changed) { app.ui2.TitleActionButton(title, isChecked, showAddIcon, { onClick() }, modifier ?: Modifier) }

    /**
     * Each entry point takes the composer and change flags, wraps the untyped function objects in
     * lambdas of the exact type the target needs, and forwards the call.
     */
    @JvmStatic
    fun ConfirmDismissDialog(onDismiss: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { app.ui2.ConfirmDismissDialog { onDismiss() } }

    /**
     * onCustomTypeTapped is wrapped so its return value is dropped and the target gets a plain ()
     * -> Unit.
     */
    @JvmStatic
    fun CustomTypeSelector(selectedType: ModelInfo?, customTypeName: String, onTypeSelected: Function1<*, *>, onCustomTypeTapped: Function0<*>, modifier: Modifier, composer: t_2, changed: Int) {
        // Because of type erasure this cast always succeeds; if the function cannot take a
        // ModelInfo, the failure only shows as a ClassCastException when a type chip is tapped.
        @Suppress("UNCHECKED_CAST")
        val select = onTypeSelected as (ModelInfo) -> Any?
        composeIn(composer, changed) { app.ui2.CustomTypeSelector(selectedType, customTypeName, { select(it) }, { onCustomTypeTapped() }, modifier) }
    }

    /**
     * Each sheet callback is wrapped so any result is dropped; dismissal still goes to onCancel.
     */
    @JvmStatic
    fun ImageSourceSheet(onSelectAI: Function0<*>, onSelectUpload: Function0<*>, onCancel: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer, changed) { app.ui2.ImageSourceSheet({ onSelectAI() }, { onSelectUpload() }, { onCancel() }) }

    /**
     * color must be the packed Compose Color value, such as Color.value read as a Long, not an
     * ARGB int, because it is passed straight to Color's ULong form. The floats are dp values and
     * become Dp as they are.
     */
    @JvmStatic
    fun SelectionCheckbox(checked: Boolean, onCheckedChange: Function1<*, *>, color: Long, borderWidth: Float, width: Float, height: Float, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The cast is erased just like the selector's, so a function with the wrong parameter type
        // fails only when the switch is tapped.
        @Suppress("UNCHECKED_CAST")
        val change = onCheckedChange as (Boolean) -> Any?
        composeIn(composer, changed) { app.ui2.SelectionCheckbox(checked, { change(it) }, Color(color.toULong()), Dp(borderWidth), Dp(width), Dp(height), modifier) }
    }

    /**
     * A null onAiWriteClick stays null rather than being wrapped, so the AI button stays hidden
     * just as with a direct call.
     */
    @JvmStatic
    fun DescriptionEntityCard(descriptionEntity: DescriptionEntity, placeholder: String?, onClick: Function0<*>, showAiWrite: Boolean, isGenerating: Boolean, onAiWriteClick: Function0<*>?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer, changed) { app.ui2.DescriptionEntityCard(descriptionEntity, placeholder, { onClick() }, showAiWrite, isGenerating, onAiWriteClick?.let { f -> { f() } }, modifier) }

    /**
     * Parameters are forwarded in the same order as the top-level ReferenceSection; only the three
     * callbacks are rewrapped.
     */
    @JvmStatic
    fun ReferenceSection(avatarBitmap: Bitmap?, avatarUrl: String?, shouldReference: Boolean, referenceBitmap: Bitmap?, referenceUrl: String?, onAvatarClick: Function0<*>, onReferenceClick: Function0<*>, onReferenceToggle: Function1<*, *>, referenceAvailable: Boolean, avatarEditable: Boolean, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Erased cast: the toggle function has to accept a Boolean, otherwise the call fails when
        // the switch flips.
        @Suppress("UNCHECKED_CAST")
        val toggle = onReferenceToggle as (Boolean) -> Any?
        composeIn(composer, changed) {
            // The avatar and reference clicks are wrapped so their results are dropped; the
            // avatarEditable gating is still applied inside ReferenceSection.
            app.ui2.ReferenceSection(avatarBitmap, avatarUrl, shouldReference, referenceBitmap, referenceUrl, { onAvatarClick() }, { onReferenceClick() }, { toggle(it) }, referenceAvailable, avatarEditable, modifier)
        }
    }
}
