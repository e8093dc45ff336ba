/*
 * Renders a dark, full-screen legal-terms page in Jetpack Compose: a header row with a back-arrow
 * button and a title, followed by four tappable rows, each opening one legal document.
 * displayLegalDocument builds the layout and takes a LegalViewModel from the default viewModel()
 * factory unless the caller passes one. It wires every clickable element to a LegalLinkAction
 * holding that view model and an index from 0 to 4. legalItem and termsHeader only lay out content
 * and forward taps to the callback they are given. primaryColor and borderStroke supply the page
 * background and the divider under each row.
 */
package app.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.concept.ui.dpToEm as scaledSp

/**
 * 法律声明页面主内容
 * 
 * 功能：
 * - 顶部标题栏：按钮 + "条款与政策"
 * - 协议列表（用户协议、隐私政策、第三方数据共享清单、应用权限说明）
 * - 协议项：标题 + 图标 + 分隔线
 * - 点击打开对应协议页面
 */
object LegalContent {

    /**
     * Opaque page background that displayLegalDocument paints behind the whole page.
     */
    val primaryColor = Color(0xFF181A20) // #181A20
    /**
     * White at 6% alpha, so the 1 dp divider under each row shows as a faint line on the dark
     * background.
     */
    val borderStroke = Color.White.copy(alpha = 0.06f) // 6% 白色分隔线

    /**
     * 法律协议项
     * 
     * @param title 协议标题（中文）
     * @param onClick 点击回调
     */
    @Composable
    fun legalItem(title: String, onClick: () -> Unit) {
        // Stacks the 44 dp tappable row directly above its divider; the divider sits outside the
        // clickable Row, so only the row area reacts to taps.
        Column {
            // The title's weight(1f) takes all width left after the fixed 17 dp icon, which keeps
            // the icon at the trailing edge whatever the title length.
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp).clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                /* 协议名称 */
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = scaledSp(16f),
                    fontWeight = FontWeight.SemiBold,
                )

                /* 尾部图标 */
                Icon(
                    imageVector = t1.c_2.i(),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = Color.White,
                )
            }

            /* 分隔线 */
            Box(
                modifier = Modifier.fillMaxWidth().height(1.dp).background(borderStroke),
            )
        }
    }

    /**
     * 顶部标题栏："条款与政策"
     * 
     * @param onClick 标题栏按钮的点击回调
     */
    @Composable
    fun termsHeader(onClick: () -> Unit) {
        // The full-width modifier first goes through b0.c_2.E, then gets 21 dp horizontal padding
        // and 20 dp top / 16 dp bottom padding.
        Row(
            modifier = b0.c_2.E(Modifier.fillMaxWidth())
                .padding(horizontal = 21.dp)
                .padding(top = 20.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 44 dp button matches the height of the list rows.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(44.dp),
            ) {
                // contentDescription is null, so accessibility services get no label for this
                // button.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White,
                )
            }

            // Fixed 6 dp gap between the button and the title text.
            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = "条款与政策",
                color = Color.White,
                fontSize = scaledSp(21f),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /**
     * 法律声明页面 Composable
     * 
     * 列表项：
     * - 用户协议
     * - 隐私政策
     * - 第三方数据共享清单
     * - 应用权限说明
     */
    @Composable
    fun displayLegalDocument(
        modifier: Modifier = Modifier,
        viewModel: LegalViewModel = viewModel(),
    ) {
        // The caller's modifier comes before fillMaxSize and background, so any padding it carries
        // shrinks the area that gets the dark fill.
        Column(
            modifier = modifier.fillMaxSize().background(primaryColor),
        ) {
            /* 条款标题 */
            termsHeader(
                onClick = remember(viewModel) { LegalLinkAction(viewModel, 0) },
            )

            // Each remember(viewModel) keeps one LegalLinkAction per item across recompositions
            // and builds a new one only when the view model changes; indexes 1 to 4 follow the
            // order of the rows below, and 0 belongs to the header.
            Column(
                modifier = Modifier.padding(horizontal = 25.dp).padding(top = 8.dp),
            ) {
                /* 用户协议 */
                legalItem(
                    title = "用户协议",
                    onClick = remember(viewModel) { LegalLinkAction(viewModel, 1) },
                )

                /* 隐私政策 */
                legalItem(
                    title = "隐私政策",
                    onClick = remember(viewModel) { LegalLinkAction(viewModel, 2) },
                )

                /* 第三方数据共享清单 */
                legalItem(
                    title = "第三方数据共享清单",
                    onClick = remember(viewModel) { LegalLinkAction(viewModel, 3) },
                )

                /* 应用权限说明 */
                legalItem(
                    title = "应用权限说明",
                    onClick = remember(viewModel) { LegalLinkAction(viewModel, 4) },
                )
            }

            // Inside the full-height Column, this weighted spacer takes the leftover height, which
            // keeps the header and list pinned to the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
