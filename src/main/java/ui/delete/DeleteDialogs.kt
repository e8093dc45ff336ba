/*
 * Draws a bottom-anchored delete confirmation sheet over a dimmed full-screen backdrop for a work
 * item. DeleteWorkDialog owns the backdrop, where a tap outside the sheet calls onDismiss, and
 * hosts DeleteConfirmContent, which stacks a title above DeleteButton and CancelButton. Each
 * button runs its own action first and then onDismiss, so the caller only needs onDismiss to hide
 * the dialog. The file-level colors are shared by the sheet and both buttons.
 */
@file:JvmName("DeleteDialogs")

package ui.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 删除相关对话框和控件组件

// 常量定义
private const val NONE = 0

// 颜色常量
private val ColorDialogBackground = Color(0xFF1A191D)
/**
 * Used only by DeleteButton, while ColorCancelButton below is used only by CancelButton; the two
 * buttons differ in nothing else but their label.
 */
private val ColorDeleteButton = Color(0xFF2F2F2F)
private val ColorCancelButton = Color(0xFF202025)

/**
 * 删除作品确认对话框
 */
@Composable
fun DeleteWorkDialog(
    onDelete: () -> Unit,
    onCancel: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    // 半透明遮罩，点击时关闭对话框
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Black.copy(alpha = 0.4f),
                shape = RectangleShape
            )
            .clickable { onDismiss() },
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(modifier = Modifier.clickable(enabled = false) { }) {
            // The three callbacks are passed through unchanged, so the sheet's buttons and the
            // backdrop tap all end in the same onDismiss.
            DeleteConfirmContent(onDelete, onCancel, onDismiss)
        }
    }
}

/**
 * The sheet has a fixed 183dp height and rounds only its top corners, which fits the BottomCenter
 * placement it gets inside DeleteWorkDialog.
 */
@Composable
fun DeleteConfirmContent(
    onDelete: () -> Unit,
    onCancel: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(183.dp)
            .background(
                color = ColorDialogBackground,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "确认删除作品？",
            modifier = Modifier.padding(top = 24.dp, bottom = 32.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Column(
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            // onDelete runs before onDismiss, so the delete action fires while the dialog is still
            // shown; if onDelete throws, onDismiss is not reached.
            DeleteButton {
                onDelete()
                onDismiss()
            }
            Spacer(modifier = Modifier.height(11.dp))
            // A null onCancel is skipped, so cancelling still closes the dialog through onDismiss.
            CancelButton {
                onCancel?.invoke()
                onDismiss()
            }
        }
    }
}

/**
 * The parameter is whatever the caller passes; here it gets the combined cancel-and-dismiss
 * lambda. clip comes before background so the rectangular fill is cut to the 16dp rounded corners.
 */
@Composable
fun CancelButton(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = ColorCancelButton, shape = RectangleShape)
            .clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "取消",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Uses the same size, shape and text style as CancelButton.
 */
@Composable
fun DeleteButton(onDelete: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = ColorDeleteButton, shape = RectangleShape)
            .clickable { onDelete() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "删除作品",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
