package imagegen

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.t_2
import composebridge.composeIn
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbevio.zaoci.R
import image.NetworkImage
import androidx.compose.runtime.currentComposer
import app.media.picker.addIcon
import app.media.picker.createPermissionState
import app.media.picker.rememberPickerState
import app.media2.MediaScope
import app.component.TopBar
import sizing.dpToSp
import java.util.UUID

/**
 * Generate button; label and width change once images exist, and it is only enabled
 * when there is a prompt and nothing is being generated.
 */
@Composable
fun RegenerateButton(
    isPrimary: Boolean,
    isDisabled: Boolean,
    isRegenerate: Boolean,
    onClick: () -> Unit
) {
    // Enabled exactly when isDisabled is true and isPrimary is false. The screen passes the
    // non-blank-prompt flag as isDisabled and the generating flag as isPrimary, so a blank prompt
    // or a running generation both disable it.
    val enabled = isDisabled && !isPrimary
    val str = if (isRegenerate) {
        "重新生成"
    } else {
        "生成"
    }
    // The longer label gets the wider button: 72dp against 58dp.
    val width = if (isRegenerate) 72.dp else 58.dp
    Button(
        onClick = onClick,
        modifier = Modifier.width(width).height(31.dp),
        enabled = enabled,
        shape = RoundedCornerShape(7.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) Color(0xFFCACACA) else Color(0xFF525252).copy(alpha = 0.15f),
            contentColor = if (enabled) Color(0xFF141417) else Color(0xFF8F8F8F),
            disabledContainerColor = Color(0xFF525252).copy(alpha = 0.15f),
            disabledContentColor = Color(0xFF8F8F8F)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The bordered label's colour follows the same enabled rule as the button.
        ActionButtonContent(str, 0, enabled).invoke(this)
    }
}

/**
 * Square image card with a delete button; the selected card gets a white border.
 */
@Composable
fun ImageCard(
    image: ImageGeneratorGeneratedImage,
    isSelected: Boolean,
    onClick: () -> Unit,
    natureRefresh: () -> Unit,
    modifier2: Modifier
) {
    Box(
        modifier = modifier2
            .aspectRatio(1f)
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick() }
    ) {
        NetworkImage(image.previewUrl, "生成的图片", Modifier.fillMaxSize(), ContentScale.Crop)
        if (isSelected) {
            // Drawn over the image with the same corner shape as the clip, so the border follows
            // the rounded edge.
            Box(Modifier.fillMaxSize().border(4.dp, Color.White, RoundedCornerShape(15.dp)))
        }
        // Declared after the image and the border, so it draws on top and takes taps before the
        // card's own click handler.
        IconButton(
            onClick = natureRefresh,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(6.dp)
                .size(27.dp)
                .background(Color.Black.copy(alpha = 0.45f), CircleShape)
        ) {
            Icon(Icons.Default.Delete, contentDescription = null, tint = Color.White)
        }
    }
}

/**
 * Shows the images in rows of two; a lone image in the last row keeps half the width.
 */
@Composable
fun ImageGroupList(
    images: List<ImageGeneratorGeneratedImage>,
    selectedImageId: UUID?,
    onImageClick: (ImageGeneratorGeneratedImage) -> Unit,
    onDeleteClick: (ImageGeneratorGeneratedImage) -> Unit,
    modifier2: Modifier
) {
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.spacedBy(19.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Pairs the images into rows. For example, 5 images give rows of 2, 2 and 1.
        for (list in images.chunked(2)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(19.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (image in list) {
                    ImageCard(
                        image,
                        image.id == selectedImageId,
                        { onImageClick(image) },
                        { onDeleteClick(image) },
                        Modifier.weight(1f)
                    )
                }
                if (list.size == 1) {
                    // The spacer takes the empty half, so the lone card has the same width as the
                    // cards in full rows.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun ImageGeneratorScreen(
    items: ImageType,
    modifier: String?,
    images: String,
    selectedImageId: String?,
    onDismiss: List<String>,
    modifier2: Modifier = Modifier
) {
    // The key is the string "ImageGeneratorVM_<items>_<modifier or new>", so the factory is
    // rebuilt only when items or modifier change. Changes to the other three arguments alone keep
    // the old factory.
    val factory = remember("ImageGeneratorVM_$items" + "_" + (modifier ?: "new")) {
        ImageGenViewModelFactory(items, modifier, images, selectedImageId, onDismiss)
    }
    // viewModel() returns an existing instance from the owner's store when there is one, so the
    // factory only takes effect when the ViewModel is first created.
    val viewModel: ImageGenViewModel = viewModel(factory = factory)
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val uiState by viewModel.uiState.collectAsState()
    val mediaPicker = rememberPickerState(0, t_2.wrap(currentComposer))
    val permissionState = createPermissionState(MediaScope.WRITE, t_2.wrap(currentComposer))
    // Height of the prompt field, reported back by the field itself
    var inputHeight by remember { mutableStateOf(80.dp) }

    // The three calls run in separate effects, each in its own coroutine. A suspending call in one
    // cannot hold back the others. All are keyed on Unit, so they start once when the screen
    // enters composition and are cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }
    LaunchedEffect(Unit) {
        viewModel.handleEvents(context, permissionState)
    }
    LaunchedEffect(Unit) {
        viewModel.observeGeneration()
    }
    // Lets the ViewModel react when the screen leaves composition, separately from the ViewModel's
    // own lifetime.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF141417))) {
        Column(modifier = Modifier.fillMaxSize()) {
            GenerateImageButton({ viewModel.onBackClick() })
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .pointerInput(Unit) {
                        // Tapping empty space in the scroll area takes focus away from the prompt
                        // field.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 27.dp)
                        .padding(top = 22.dp)
                        .background(Color(0xFF525252).copy(alpha = 0.15f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 12.dp)
                        .padding(top = 16.dp)
                        .padding(bottom = 22.dp)
                ) {
                    ResultHeader(
                        uiState.prompt,
                        uiState.maxPromptLength,
                        inputHeight,
                        { viewModel.updatePrompt(it) },
                        { inputHeight = it }
                    )
                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        ReferenceImageSection(
                            uiState.referenceBitmap,
                            uiState.referenceImageUrl,
                            uiState.isUploading,
                            uiState.uploadProgress,
                            uiState.referenceImageName,
                            { viewModel.pickReferenceImage(scope, mediaPicker, context) },
                            { viewModel.removeReferenceImage() }
                        )
                        Spacer(Modifier.weight(1f))
                        RegenerateButton(
                            uiState.isGenerating,
                            uiState.prompt.isNotBlank(),
                            uiState.images.isNotEmpty(),
                            {
                                // Drops focus from the prompt field before generating starts.
                                view.clearFocus()
                                viewModel.generate()
                            }
                        )
                    }
                }
                // First generation: no images yet, so show the spinner in their place
                if (uiState.isGenerating && uiState.images.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 100.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator(Modifier.width(50.dp).height(120.dp))
                    }
                }
                if (uiState.images.isNotEmpty()) {
                    ImageGroupList(
                        uiState.images,
                        uiState.selectedImageId,
                        { viewModel.selectImage(it) },
                        { viewModel.deleteImage(it) },
                        Modifier.fillMaxWidth().padding(top = 24.dp).padding(horizontal = 27.dp)
                    )
                }
                Spacer(Modifier.height(20.dp))
            }
            // These sit outside the scrolling column, so they stay pinned below it. They only
            // appear once at least one image exists.
            if (uiState.images.isNotEmpty()) {
                TipsBanner(
                    uiState.tips,
                    Modifier.fillMaxWidth().padding(horizontal = 27.dp).padding(top = 16.dp)
                )
                // The selected image is saved to the album (DownloadImage) or used (the primary action).
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 27.dp).padding(top = 16.dp).navigationBarsPadding().padding(bottom = 21.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OptionChip("保存到相册", false, { viewModel.saveSelectedImage() }, Modifier.weight(1f), uiState.isOptionEnabled)
                    OptionChip(uiState.optionText, uiState.isOptionEnabled, { viewModel.onOptionClick() }, Modifier.weight(1f))
                }
            }
        }
        // Placed last in the outer Box, after the screen content.
        if (uiState.showDialog) {
            ActionBar({ viewModel.onDialogConfirm() }, { viewModel.onDialogDismiss() })
        }
        if (uiState.isSaving) {
            EmptyStateHint()
        }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    val transition = rememberInfiniteTransition("loading_rotation")
    // Goes 0 to 360 degrees in 1000 ms with linear easing and restarts. That is one turn per
    // second, with no visible jump at the wrap, since 360 and 0 are the same angle.
    val rotation by transition.animateFloat(
        0.0f,
        360.0f,
        infiniteRepeatable(
            tween(1000, easing = LinearEasing),
            RepeatMode.Restart
        )
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.generating),
                contentDescription = "加载中",
                modifier = Modifier.size(40.dp).graphicsLayer { rotationZ = rotation }
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "生成中",
                color = Color.White,
                fontSize = dpToSp(16.dp),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Tips line with a small icon in front.
 */
@Composable
fun TipsBanner(
    text: String,
    modifier1: Modifier
) {
    Row(
        modifier = modifier1,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.generate_tips),
            "提示",
            Modifier.size(12.dp),
            tint = Color(0xFF8F8F8F)
        )
        Text(
            text,
            Modifier.fillMaxWidth(),
            color = Color(0xFF8F8F8F),
            fontSize = dpToSp(10.dp),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Full-width text button on a transparent background.
 */
@Composable
fun OptionChip(
    text: String,
    modifier2: Boolean,
    modifier1: () -> Unit,
    color: Modifier,
    enabled: Boolean = modifier2,
) {
    // modifier2 is the enabled flag and modifier1 the click handler. The label is dark when
    // enabled and white when disabled, on a transparent container in both states.
    Button(
        onClick = modifier1,
        modifier = color.fillMaxWidth().height(42.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = if (modifier2) Color(0xFF2F2F2F) else Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        ActionButtonContent(text, 1, modifier2).invoke(this)
    }
}

/**
 * Prompt input with a length counter in the bottom-right corner.
 */
@Composable
fun ResultHeader(
    modifier: String,
    color: Int,
    text: Dp,
    alignment: (String) -> Unit,
    values: (Dp) -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        BasicTextField(
            value = modifier,
            onValueChange = { if (it.length <= color) alignment(it) },
            modifier = Modifier.fillMaxWidth().height(max(80.dp, text)),
            textStyle = TextStyle(
                color = Color(0xFFD9D9D9),
                fontSize = dpToSp(13.dp),
                lineHeight = dpToSp(20.dp)
            ),
            cursorBrush = SolidColor(Color(0xFFD9D9D9)),
            decorationBox = { innerTextField -> innerTextField() }
        )
        // Shows the current length against the limit. For example, 37 characters with a limit of
        // 200 shows "37/200".
        Text(
            "${modifier.length}/$color",
            Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 8.dp)
                .padding(end = 12.dp),
            color = Color(0xFF8F8F8F),
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Reference image slot: local bitmap (with upload progress), remote image, or an "add" placeholder.
 */
@Composable
fun ReferenceImageSection(
    bitmap: Bitmap?,
    file: String?,
    weight: Boolean,
    text: Int?,
    count: String?,
    alignment: () -> Unit,
    onDismiss: () -> Unit
) {
    // The remove button is hidden while there is no image or while uploading
    val showRemove = !(bitmap == null && file == null || weight)
    Box(modifier = Modifier.size(87.dp, 88.dp)) {
        Box(
            modifier = Modifier
                .size(87.dp, 88.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.1f))
                .clickable(enabled = !weight) { alignment() },
            contentAlignment = Alignment.Center
        ) {
            // A local bitmap takes precedence over the remote URL when both are set.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "参考图预览",
                    modifier = Modifier.fillMaxSize()
                )
                // The overlay shows only during an upload with a known progress value. Without a
                // value, the plain preview stays visible.
                if (weight && text != null) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Progress is taken as a percentage. For example, 45 becomes 0.45 of a
                        // full ring.
                        CircularProgressIndicator(
                            progress = { text / 100f },
                            modifier = Modifier.size(34.dp),
                            color = Color.White
                        )
                    }
                }
            } else if (file != null) {
                NetworkImage(file, "参考图", Modifier.fillMaxSize(), ContentScale.Crop)
            } else {
                Column(
                    modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(addIcon, "添加参考图", Modifier.size(18.dp), tint = Color.White)
                    Spacer(Modifier.height(14.dp))
                    Text(
                        "添加参考",
                        color = Color(0xFFD6D6D6),
                        fontSize = dpToSp(12.dp)
                    )
                }
            }
        }
        if (showRemove) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
                    .size(20.dp)
                    .background(Color.Transparent, CircleShape)
            ) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Confirmation dialog; dismissing it counts as cancel.
 */
@Composable
fun ActionBar(
    onConfirm: () -> Unit,
    onConfirm2: () -> Unit
) {
    // The dialog has no body text. Only the title and the two buttons are shown.
    AlertDialog(
        onDismissRequest = onConfirm2,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onConfirm2) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(stringResource(android.R.string.dialog_alert_title))
        },
        text = {},
        containerColor = Color(0xFF2D2D2D),
        textContentColor = Color.White
    )
}

@Composable
fun GenerateImageButton(image: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF141417)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action is forwarded unchanged to the caller's handler.
        TopBar({ Text("生成图片", color = Color.White) }, { image() }, Color(0xFF141417), Color.White)
    }
}

/**
 * Transparent dialog that cannot be dismissed by the user, shown while saving.
 */
@Composable
fun EmptyStateHint() {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        dismissButton = null,
        title = null,
        text = {
            CircularProgressIndicator(color = Color.White)
        },
        containerColor = Color.Transparent,
        textContentColor = Color.White
    )
}

/** Compiled forms, as the Java lambda groups (ComposeDispatchLambda, SwitchedComposableLambda) call them under
 * this name. */
object ImageGeneratorComposables {
    @JvmStatic
    fun LoadingIndicator(modifier: Modifier?, composer: t_2, changed: Int) = composeIn(composer, changed) { imagegen.LoadingIndicator(modifier ?: Modifier) }

    @JvmStatic
    fun GenerateImageButton(onClick: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { imagegen.GenerateImageButton { onClick() } }

    /** ActionBar's confirm label, the content SwitchedComposableLambda 19 (its confirm button) hands to Button. */
    @JvmField
    val lambda3 = lambdas.ComposableCache(
        { _: Any?, composer: t_2, changed: Int -> composeIn(composer, changed) { Text(stringResource(android.R.string.ok)) } }, 1733617003, false,
    )

    /** ActionBar's cancel label, the content SwitchedComposableLambda 20 (its dismiss button) hands to TextButton. */
    @JvmField
    val lambda4 = lambdas.ComposableCache(
        { _: Any?, composer: t_2, changed: Int -> composeIn(composer, changed) { Text(stringResource(android.R.string.cancel)) } }, 1733617004, false,
    )

    /** EmptyStateHint (the saving dialog), as app.ui.lambdas.SwitchLambda 23 draws it under this name. */
    @JvmStatic
    fun Content(changed: Int, composer: t_2) = composeIn(composer, changed) { EmptyStateHint() }

    /** ImageGroupList (app.ui.ComposeContentLambda kind 9 restarts it under this name). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ImageList(images: List<*>, selectedImageId: UUID?, onImageClick: Function1<*, *>, onDeleteClick: Function1<*, *>, modifier: Modifier, composer: t_2, changed: Int) {
        val click = onImageClick as (ImageGeneratorGeneratedImage) -> Any?
        val delete = onDeleteClick as (ImageGeneratorGeneratedImage) -> Any?
        composeIn(composer, changed) {
            ImageGroupList(images as List<ImageGeneratorGeneratedImage>, selectedImageId, { click(it) }, { delete(it) }, modifier)
        }
    }
}
