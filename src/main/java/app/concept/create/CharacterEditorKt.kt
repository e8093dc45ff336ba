package app.concept.create

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.FloatStateRef
import androidx.compose.runtime.MutableStateRef
import composebridge.composeIn

/**
 * Base of the concept editor's events: Edit (the concept being edited, held as the form holder's
 * third) and OnImagePicked. Its companion holds the create form's composables as their compiled
 * forms are called (ComposableBoolAction, ComposableAction, CreateInfoDialogContent,
 * ComposableLambdaFactory 4): written from those callers.
 */
abstract class CharacterEditorKt {
    companion object {
        /**
         * The create dialog's name field (CreateInfoDialogContent; app.ui.ComposeContentLambda kind 4 restarts it):
         * one line holding [name], [hint] while it is empty; each edit goes to [onNameChange]; [focusRequester] lets
         * the dialog focus it.
         */
        @JvmStatic
        fun renderNameField(name: String, onNameChange: Function1<*, *>, hint: String, focusRequester: w1.u_2, modifier: Modifier, composer: t_2, changed: Int) {
            @Suppress("UNCHECKED_CAST")
            val change = onNameChange as (String) -> Any?
            composeIn(composer, changed) {
                TextField(
                    value = name,
                    onValueChange = { change(it) },
                    modifier = modifier.focusRequester(focusRequester.real),
                    placeholder = { Text(hint) },
                    singleLine = true,
                )
            }
        }

        /**
         * A sheet over the form while [visible] (ComposableBoolAction restarts it): a scrim that
         * dismisses it ([onDismiss]) and, at the bottom, [content] called with the dismiss.
         */
        @JvmStatic
        fun showBottomSheet(visible: Boolean, onDismiss: Function0<*>, content: l1.e_2, composer: Composer, changed: Int) =
            composeIn(composer, changed) {
                if (visible) {
                    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { onDismiss() }) {
                        Column(
                            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                                .background(Color(0xFF1E1F22), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                .clickable(remember { MutableInteractionSource() }, null) {}
                                .padding(vertical = 12.dp),
                        ) {
                            composebridge.ObfuscatedBlock.call(content, { onDismiss() } as () -> Unit, t_2.wrap(androidx.compose.runtime.currentComposer), 0)
                        }
                    }
                }
            }

        /** A sheet's title row: [title], 取消 ([onDismiss]) and 完成 ([onConfirm]) (SheetContent, CreateInfoDialogContent). */
        @JvmStatic
        fun renderDoneButton(title: String, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: t_2, changed: Int) =
            composeIn(composer, changed) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton({ onDismiss() }) { Text("取消", color = Color(0xFF8F8F8F)) }
                    Text(title, Modifier.weight(1f), color = Color.White, fontSize = 16.sp, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
                    TextButton({ onConfirm() }) { Text("完成", color = Color.White) }
                }
            }

        /**
         * A text input dialog (ComposableAction kind 0 restarts it) while [visible]: [title], the
         * text [value] ([hint] while empty, each edit to [onValueChange]), 取消 ([onDismiss]) and
         * 确定 ([onConfirm], enabled when [confirmEnabled]).
         */
        @JvmStatic
        fun showInputDialog(
            visible: Boolean, title: String, value: String, hint: String, onValueChange: Function1<*, *>,
            confirmEnabled: Boolean, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int,
        ) = composeIn(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            val change = onValueChange as (String) -> Any?
            if (visible) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                    Column(Modifier.padding(32.dp).fillMaxWidth().background(Color(0xFF1E1F22), RoundedCornerShape(12.dp)).padding(16.dp)) {
                        Text(title, color = Color.White, fontSize = 16.sp)
                        TextField(value, { change(it) }, Modifier.fillMaxWidth().padding(vertical = 12.dp), placeholder = { Text(hint) }, singleLine = true)
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton({ onDismiss() }) { Text("取消", color = Color(0xFF8F8F8F)) }
                            TextButton({ onConfirm() }, enabled = confirmEnabled) { Text("确定", color = if (confirmEnabled) Color.White else Color(0xFF8F8F8F)) }
                        }
                    }
                }
            }
        }

        /**
         * The crop page of a picked image (ComposableLambdaFactory kind 4 restarts it): the image
         * fills the crop square at first (ConditionalSetCoroutine), pinch and drag move it within
         * the square's bounds (DragOffsetHandler), 确定 cuts the square out (CropBitmapAction) and
         * hands it to [onCrop]; 取消 is [onDismiss].
         */
        @JvmStatic
        fun showCropDialog(bitmap: Bitmap, onCrop: Function1<*, *>, onDismiss: Function0<*>, modifier: Modifier, composer: t_2, changed: Int) =
            composeIn(composer, changed) {
                @Suppress("UNCHECKED_CAST")
                val crop = onCrop as (Bitmap) -> Any?
                val painter = remember(bitmap) { y1.d_2(bitmap) }
                val scale = remember(bitmap) { FloatStateRef(mutableFloatStateOf(1f)) }
                val offsetX = remember(bitmap) { FloatStateRef(mutableFloatStateOf(0f)) }
                val offsetY = remember(bitmap) { FloatStateRef(mutableFloatStateOf(0f)) }
                val container = remember(bitmap) { MutableStateRef(mutableStateOf(IntSize.Zero)) }
                BoxWithConstraints(modifier.fillMaxSize().background(Color.Black)) {
                    val cropSize = with(LocalDensity.current) { (minOf(maxWidth, maxHeight) - 40.dp).roundToPx() }
                    // The image's smaller side first fills the crop square.
                    val fit = cropSize.toFloat() / minOf(bitmap.width, bitmap.height).coerceAtLeast(1)
                    LaunchedEffect(bitmap, cropSize) { ConditionalSetCoroutine(fit, scale, offsetX, offsetY, null).invokeSuspend(Unit) }
                    Box(
                        Modifier.fillMaxSize().onSizeChanged { container.value = it }.pointerInput(bitmap, cropSize) {
                            val step = DragOffsetHandler(fit, painter, cropSize, scale, offsetX, offsetY)
                            detectTransformGestures { centroid, pan, zoom, rotation ->
                                step.invoke(x1.b_2.of(centroid), x1.b_2.of(pan), zoom, rotation)
                            }
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            bitmap.asImageBitmap(), "裁剪的图片",
                            Modifier.graphicsLayer {
                                scaleX = scale.g(); scaleY = scale.g()
                                translationX = offsetX.g(); translationY = offsetY.g()
                            },
                        )
                        val side = with(LocalDensity.current) { cropSize.toDp() }
                        Box(Modifier.size(side).border(1.dp, Color.White))
                    }
                    Row(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        TextButton({ onDismiss() }) { Text("取消", color = Color.White) }
                        TextButton({ CropBitmapAction(bitmap, painter, cropSize, { crop(it) }, container, scale, offsetX, offsetY).invoke() }) {
                            Text("确定", color = Color.White)
                        }
                    }
                }
            }
    }
}
