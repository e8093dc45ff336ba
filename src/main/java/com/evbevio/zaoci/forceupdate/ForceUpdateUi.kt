/*
 * Draws the force-update overlay in Compose. ForceUpdateScreen centers one card in a black,
 * full-width box and leaves 24dp on each side. ForceUpdateCard draws a fixed 284 by 210dp white
 * card holding a title, a message and a button, then draws a 120dp logo after the card so it sits
 * on top. The offset moves only where the logo is drawn, so the card box keeps its size while 45dp
 * of the logo sits above the card and 75dp overlaps it. The button is the only interactive
 * element, and its click goes straight to the caller's callback.
 */
package com.evbevio.zaoci.forceupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbevio.zaoci.R

/**
 * 强制更新全屏页面
 * 黑色背景 + 居中卡片布局，实现在 Android 原生侧
 *
 * @param onTapUpdate 点击“前往更新”按钮时触发
 */
@Composable
fun ForceUpdateScreen(
    onTapUpdate: () -> Unit,
) {
    // 背景使用纯黑色
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black),
    ) {
        // 中间卡片区域：左右留白，居中显示
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .align(Alignment.Center),
        ) {
            // The callback is passed through unchanged. The outer box fills only the width, so its
            // height wraps this card.
            ForceUpdateCard(onTapUpdate = onTapUpdate)
        }
    }
}

/**
 * 强制更新卡片样式
 * - 卡片尺寸：284 * 210
 * - 顶部图标：require_update，尺寸 120，上移使其贴紧卡片顶部
 * - 卡片中文案：标题 + 副文案 + 底部按钮（前往更新）
 */
@Composable
private fun ForceUpdateCard(onTapUpdate: () -> Unit) {
    // 使用 Box 作为容器，先绘制卡片再覆盖一张顶部 logo 图片
    Box(
        modifier = Modifier
            // 固定卡片尺寸：宽 284dp，高 210dp
            .width(284.dp)
            .height(210.dp),
    ) {
        // 卡片主体
        Surface(
            modifier = Modifier
                .matchParentSize(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            shadowElevation = 8.dp,
        ) {
            // Vertical budget: 20dp of padding at top and bottom, the 16dp and 24dp spacers and
            // the 44dp button use 124dp of the 210dp card, which leaves 86dp for the title and
            // message. Their sp sizes grow with the system font scale, but the card height stays
            // fixed.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 主标题
                Text(
                    text = "发现新版本可用",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // 副文案
                Text(
                    text = "为确保更好的使用体验，请前往应用商店更新至最新版本后继续使用。",
                    color = Color.Black.copy(alpha = 0.75f),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // 底部按钮：宽 244dp，与左右内边距 20dp*2 对齐
                Button(
                    onClick = onTapUpdate,
                    modifier = Modifier
                        .width(244.dp)
                        .height(44.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                        contentColor = Color.White,
                    ),
                ) {
                    // No color is set on this text, so it takes the white content color from the
                    // button colors above.
                    Text(
                        text = "前往更新",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // 顶部 logo 图标：顶部居中，y 轴上移 45dp
        Image(
            painter = painterResource(id = R.drawable.require_update),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.TopCenter)
                .offset(y = (-45).dp),
            contentScale = ContentScale.Fit,
        )
    }
}
