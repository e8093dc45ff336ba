/*
 * Builds the Compose screen for filing a report. It is a full-screen form where the user picks a
 * reason, types a description and attaches images, with a full-screen reason list that can be laid
 * over it. ReportDialog reads its state from ReportViewModel flows and sends each edit back
 * through the view model, so the composables here keep little state of their own. The reason list
 * (ReportContent) writes the choice straight into selectedReason, which the form's ReasonSelector
 * reads, so closing the list needs no extra hand-off. reasonsFor supplies the fixed reason lists
 * per ReportUser type, and ReportForm and ReportSheet hand the two screens to
 * composebridge.composeIn along with a composer and change flags.
 */
package app.report

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import apimodels3.ReportUser
import com.evbevio.zaoci.R
import sizing.dpToSp
import dm.DMDrawerLazyColumn
import imageloader.AsyncImage
import picker.rememberImagePicker

/**
 * Hosts the whole report flow in one Box: a column holding a scrolling form above a pinned submit
 * button, and, when showReasonDialog is set, the reason list drawn on top. onDismiss goes to the
 * header's back arrow, to loadReportData and to the result handler.
 */
@Composable
fun ReportDialog(
    viewModel: ReportViewModel,
    onDismiss: () -> Unit
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val pageName by viewModel.pageName.collectAsState()
    // gridItems holds the selected reason, not a list. It comes from the same selectedReason flow
    // that ReportContent marks items from, so a tap in the list updates the form row at once.
    val gridItems by viewModel.selectedReason.collectAsState()
    val description by viewModel.text.collectAsState()
    val submitting by viewModel.submitting.collectAsState()
    val images by viewModel.images.collectAsState()
    // Obtained at this level and passed into each addImage call, together with the composition's
    // coroutine scope.
    val imagePicker = rememberImagePicker()

    // Kept local: opening the reason list does not touch the view model, and closing it through
    // the list's back arrow or its confirm button only resets this flag.
    val showReasonDialog = remember { mutableStateOf(false) }

    // Keyed on pageName, so data is loaded on first composition and again each time the view model
    // publishes a different page name; re-emitting the same value starts no new load.
    LaunchedEffect(pageName) {
        viewModel.loadReportData(ctx, onDismiss, pageName)
    }
    // Each result of a submit: 举报成功 and the dialog closes, or the error's message
    // (MentionTaskCoroutine kind 2).
    val result = remember { mutableStateOf<ReportState?>(null) }
    // Keyed on the view model, so the collector runs while this screen shows the same view model,
    // and it is cancelled and restarted if another one is passed. Each emitted state is written to
    // result before the handler is built, so the handler can read the newest state through result.
    LaunchedEffect(viewModel) {
        viewModel.uiState.collect {
            result.value = it
            // A fresh handler is created for every emission and invoked with null; it is given
            // ctx, onDismiss, the view model and the result holder just updated.
            app.comment2.MentionTaskCoroutine(ctx, onDismiss, viewModel, result).invoke(null)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF181A20)),
            verticalArrangement = Arrangement.Top,
        ) {

            ReportHeader(onDismiss = onDismiss)

            // weight(1f) gives this column whatever height is left after the header, the submit
            // button and the bottom spacer, so only the form fields scroll while the button stays
            // in place.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 21.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                ReasonSelector(
                    reason = gridItems,
                    onClick = { showReasonDialog.value = true }
                )

                Spacer(modifier = Modifier.height(29.dp))

                DescriptionField(
                    description,
                    onChange = viewModel::updateText
                )

                Spacer(modifier = Modifier.height(29.dp))

                // maxImages receives the current number of images, which the add cell both
                // displays and compares with 5. For example, with 3 images the cell reads 3/5 and
                // stays clickable, and with 5 it stops responding.
                ImageMaterialGrid(
                    images = images,
                    onAdd = { viewModel.addImage(scope, imagePicker) },
                    onRemove = { viewModel.removeImage(it) },
                    maxImages = images.size
                )

                Spacer(modifier = Modifier.height(100.dp))
            }

            // Placed outside the scrolling column, so its position does not depend on scroll.
            // submitReport takes no arguments, so the view model submits from its own state rather
            // than from values passed here.
            SubmitButton(
                submitting = submitting,
                onConfirm = { viewModel.submitReport() }
            )

            Spacer(modifier = Modifier.height(34.dp))
        }

        // Drawn after the column inside the same Box, so it lies on top of the form. ReportContent
        // fills the whole size with an opaque background, which hides the form, but the form stays
        // composed and keeps its scroll position and text underneath.
        if (showReasonDialog.value) {
            ReportContent(
                viewModel = viewModel,
                onDismiss = { showReasonDialog.value = false }
            )
        }
    }

}

/**
 * Top bar with a back arrow and title. statusBarsPadding sits inside the background box, so the
 * dark colour reaches behind the status bar while the row's content starts below it. The 1dp
 * divider is aligned to the box's bottom edge, overlaying the row instead of adding height.
 */
@Composable
fun ReportHeader(onDismiss: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF181A20)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 21.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(24.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.page_back_arrow),
                    contentDescription = "返回",
                    colorFilter = ColorFilter.tint(Color(0xFFFFFFFF)),
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            Text(
                text = "举报",
                color = Color.White,
                fontSize = dpToSp(21.dp),
                fontWeight = FontWeight.Medium,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.06f))
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Always shows the clickable 举报原因 row that opens the list. The second row appears only once a
 * reason is chosen and has no click handler, so the first row is the only way to change the
 * choice. The chosen title is cut to one line.
 */
@Composable
fun ReasonSelector(
    reason: ReportReason?,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(Color(0xFF414141))
                .clickable { onClick() }
                .padding(horizontal = 17.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "举报原因",
                color = Color.White,
                fontSize = dpToSp(15.dp),
                fontWeight = FontWeight.Medium
            )
            Icon(
                painter = painterResource(id = android.R.drawable.ic_menu_more),
                contentDescription = "选择",
                modifier = Modifier.size(14.dp),
                tint = Color.White.copy(alpha = 0.6f)
            )
        }
        if (reason != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color(0xFF414141))
                    .padding(horizontal = 17.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = reason.title,
                    color = Color.White,
                    fontSize = dpToSp(15.dp),
                    fontWeight = FontWeight.Normal,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Ids never repeat across report types: USER uses 1–7, CONCEPT 8–16 and FEED 17–23. The same title
 * has a different id in each type, so an id must come from the list for the matching type. The
 * when has no else branch, so each new ReportUser value needs its own list.
 */
fun reasonsFor(type: ReportUser): List<ReportReason> {
    return when (type) {
        // Shares its first six titles, in the same order, with USER (CONCEPT id = USER id + 7 for
        // those). It then adds 传播谣言 and 引战、网暴、不友善 before the minors entry, giving nine reasons
        // against USER's seven.
        ReportUser.CONCEPT -> listOf(
            ReportReason(8, "侵犯个人知识产权(盗版、抄袭)"),
            ReportReason(9, "侵犯个人人身权益(名誉、肖像、隐私)"),
            ReportReason(10, "侵犯企业权益"),
            ReportReason(11, "低俗色情"),
            ReportReason(12, "涉政敏感"),
            ReportReason(13, "内容不适"),
            ReportReason(14, "传播谣言"),
            ReportReason(15, "引战、网暴、不友善"),
            ReportReason(16, "涉未成年人不良信息")
        )
        // From the third entry on, FEED's titles differ from the other two types, so a list
        // position does not map to the same title across types. For example, the third entry is
        // 侵犯企业权益 (3 or 10) in USER and CONCEPT but 发布不当内容或言论 (19) here.
        ReportUser.FEED -> listOf(
            ReportReason(17, "侵犯个人知识产权(盗版、抄袭)"),
            ReportReason(18, "侵犯个人人身权益(名誉、肖像、隐私)"),
            ReportReason(19, "发布不当内容或言论"),
            ReportReason(20, "传播低俗色情"),
            ReportReason(21, "涉嫌欺诈"),
            ReportReason(22, "引战、人身攻击"),
            ReportReason(23, "违法违禁行为")
        )
        ReportUser.USER -> listOf(
            ReportReason(1, "侵犯个人知识产权(盗版、抄袭)"),
            ReportReason(2, "侵犯个人人身权益(名誉、肖像、隐私)"),
            ReportReason(3, "侵犯企业权益"),
            ReportReason(4, "低俗色情"),
            ReportReason(5, "涉政敏感"),
            ReportReason(6, "内容不适"),
            ReportReason(7, "涉未成年人不良信息")
        )
    }
}

/**
 * Selection swaps fill and outline: a selected item gets a filled 0xFF414141 box with a
 * transparent border, an unselected one a transparent box with a 1dp 0xFF414141 border, so both
 * keep the same size. The 21dp padding comes before height, clip and clickable, so it acts as an
 * outer margin outside the tappable area. The 17dp padding only insets the title.
 */
@Composable
fun ReasonItem(
    reason: ReportReason,
    selected: Boolean,
    onClick: () -> Unit
) {
    val bg = if (selected) Color(0xFF414141) else Color.Transparent
    val stroke = if (selected) Color.Transparent else Color(0xFF414141)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp)
            .height(45.dp)
            .clip(RoundedCornerShape(7.dp))
            .background(bg)
            .border(1.dp, stroke, RoundedCornerShape(7.dp))
            .clickable { onClick() }
            .padding(horizontal = 17.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = reason.title,
            color = Color.White,
            fontSize = dpToSp(15.dp),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Used as the top bar of the reason list. It has the same layout as ReportHeader with the title
 * 举报原因, plus a 20dp bottom padding that only this bar has. In ReportDialog, onCancel only hides
 * the list, so the reason already tapped stays chosen.
 */
@Composable
fun ReportFooter(onCancel: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF181A20)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 21.dp, vertical = 9.dp)
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onCancel, modifier = Modifier.size(24.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.page_back_arrow),
                    contentDescription = "返回",
                    colorFilter = ColorFilter.tint(Color(0xFFFFFFFF)),
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            Text(
                text = "举报原因",
                color = Color.White,
                fontSize = dpToSp(21.dp),
                fontWeight = FontWeight.Medium
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.06f))
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Reads the reason list, the selection and the loading flag from the view model. Tapping an item
 * calls updateReason at once, so the choice is stored before confirm is pressed. The back arrow
 * and the confirm button both call onDismiss, so leaving always keeps the last tap.
 */
@Composable
fun ReportContent(
    viewModel: ReportViewModel,
    onDismiss: () -> Unit
) {
    val reasons by viewModel.items.collectAsState()
    val selected by viewModel.selectedReason.collectAsState()
    val loading by viewModel.loading.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF181A20)),
        verticalArrangement = Arrangement.Top
    ) {
        ReportFooter(onCancel = onDismiss)
        // The spinner replaces the list only while loading with nothing loaded yet. Items that
        // already exist stay visible during a reload, and an empty, finished load shows an empty
        // list.
        if (loading && reasons.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        } else {
            DMDrawerLazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                items(reasons) { reason ->
                    ReasonItem(
                        reason = reason,
                        selected = selected?.causeId == reason.causeId,
                        onClick = { viewModel.updateReason(reason) }
                    )
                }
            }
        }
        // Confirm only closes the list; submitting is left to the form's SubmitButton.
        ConfirmFooter(
            onConfirm = onDismiss)
        Spacer(modifier = Modifier.height(34.dp))
    }
}

/**
 * Clicks are disabled while submitting is true, so repeated taps during a request cannot call
 * onConfirm again. The spinner then replaces the label inside the same fixed 42dp box.
 */
@Composable
fun SubmitButton(submitting: Boolean, onConfirm: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFB5FF00))
            .clickable(enabled = !submitting) { onConfirm() },
        contentAlignment = Alignment.Center
    ) {
        if (submitting) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFF2F2F2F),
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = "确认",
                color = Color(0xFF2F2F2F),
                fontSize = dpToSp(14.dp),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Same look as SubmitButton, but always clickable and with no busy state.
 */
@Composable
fun ConfirmFooter(onConfirm: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(16.dp)) // 圆角
            .background(Color(0xFFB5FF00)) // 背景色
            .clickable { onConfirm() },
        contentAlignment = Alignment.Center // 居中内容
    ) {
        Text(
            text = "确认", // 按钮文本
            color = Color(0xFF2F2F2F), // 文字颜色
            fontSize = dpToSp(14.dp), // 字体大小
            fontWeight = FontWeight.Medium // 字体粗细
        )
    }
}

/**
 * The 100×104 box is larger than the 97dp image. The 3dp end and 5dp bottom padding leave a margin
 * where the 18dp remove button, aligned bottom-end, overlaps the image's corner. The button is
 * drawn last, so it stays on top and tappable in every upload state, including while uploading.
 */
@Composable
fun UploadedImageItem(item: ReportImageItem, onRemove: () -> Unit) {
    Box(
        modifier = Modifier.size(100.dp, 104.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            uri = item.imageUri,
            contentDescription = "举报图片",
            modifier = Modifier
                .padding(end = 3.dp, bottom = 5.dp)
                .size(97.dp)
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop,
        )

        // UPLOADING and FAILED both dim the image with a half-black overlay of the image's exact
        // padding, size and clip. UPLOADED adds nothing, leaving the plain image.
        when (item.uploadState) {
            UploadStatus.UPLOADING -> {
                Box(
                    modifier = Modifier
                        .padding(end = 3.dp, bottom = 5.dp)
                        .size(97.dp)
                        .clip(RoundedCornerShape(5.dp))
                        // 上传时，图片功能置灰
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The percentage line below appears only when uploadProgress is non-null,
                        // so an upload with no progress yet shows the spinner alone.
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color(0xFFFFFFFF),
                            strokeWidth = 2.dp
                        )
                        // 显示上传进度
                        item.uploadProgress?.let { progress ->
                            Text(
                                text = "${progress.percentage}%",
                                color = Color(0xFFFFFFFF),
                                fontSize = dpToSp(10.dp),
                            )
                        }
                    }
                }
            }

            UploadStatus.FAILED -> {
                Box(
                    modifier = Modifier
                        .padding(end = 3.dp, bottom = 5.dp)
                        .size(97.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(id = android.R.drawable.ic_dialog_alert),
                            contentDescription = "上传失败",
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFFFF5B5B)
                        )
                        Text(
                            text = "上传失败",
                            color = Color.White,
                            fontSize = dpToSp(10.dp)
                        )
                    }
                }
            }

            UploadStatus.UPLOADED -> {
                // 已上传完成，显示图片
            }
        }
        IconButton(
            onClick = onRemove,
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.BottomEnd)
        ) {
            Image(
                painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                contentDescription = "关闭",
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Lays out the add cell followed by the images in rows of three. Every cell takes equal weight, so
 * all columns have the same width whatever the row's fill.
 */
@Composable
fun ImageMaterialGrid(
    images: List<ReportImageItem>,
    onAdd: () -> Unit,
    onRemove: (ReportImageItem) -> Unit,
    maxImages: Int
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "上传图像素材",
            color = Color.White,
            fontSize = dpToSp(15.dp),
            fontWeight = FontWeight.Medium
        )
        // 第一格固定为添加按钮
        val cells: MutableList<ReportImageItem?> = mutableListOf<ReportImageItem?>()
        // null marks the add cell, so it is always the first cell and any non-null entry is an
        // image.
        cells.add(null)
        cells.addAll(images)

        // For example, 4 images give 5 cells, chunked into [add, 1, 2] and [3, 4]. The second row
        // then gets one weighted Spacer, so its two cells keep the width of the cells above
        // instead of stretching to halves.
        val rows = cells.chunked(3)
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            rows.fastForEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    rowItems.forEach { item ->
                        Box(
                            modifier = Modifier
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            if (item == null) {
                                AddImageItem(
                                    currentCount = maxImages,
                                    onAdd = onAdd
                                )
                            } else {
                                UploadedImageItem(item = item) {
                                    onRemove(item)
                                }
                            }
                        }
                    }

                    repeat(3 - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * currentCount is both the displayed count and the limit check: the cell is clickable only while
 * it is below 5. For example, 2 shows （选填）2/5 and accepts a tap, while 5 shows （选填）5/5 and ignores
 * taps. The grey 97dp square uses the same outer size and padding as an uploaded image, so grid
 * cells line up.
 */
@Composable
fun AddImageItem(
    currentCount: Int,
    onAdd: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(100.dp, 104.dp)
            .clickable(enabled = currentCount < 5) { onAdd() },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(end = 3.dp, bottom = 5.dp)
                .size(97.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFF414141)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 加号图标
                Box {
                    // Two white bars, each 14dp long and 1.235dp thick. Only the vertical one is
                    // aligned to the centre of the enclosing Box, whose size comes from the larger
                    // extent of its children.
                    Box(
                        modifier = Modifier
                            .size(14.dp, 1.235.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.White)
                    )
                    Box(
                        modifier = Modifier
                            .size(1.235.dp, 14.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.White)
                            .align(Alignment.Center)
                    )
                }
                Text(
                    text = "（选填）$currentCount/5",
                    color = Color(0xFFD6D6D6),
                    fontSize = dpToSp(9.dp),
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * A controlled text field: it shows the text passed in and reports every edit through onChange, so
 * what appears depends on the caller feeding the new value back through the view model's text
 * flow.
 */
@Composable
fun DescriptionField(
    text: String,
    onChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "举报信息",
                color = Color.White,
                fontSize = dpToSp(15.dp),
                fontWeight = FontWeight.Medium
            )
            Icon(
                painter = painterResource(R.drawable.report_star),
                contentDescription = "必填",
                modifier = Modifier.size(7.dp),
                tint = Color.Red
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(114.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(Color(0xFF414141)),
            contentAlignment = Alignment.TopStart
        ) {
            BasicTextField(
                value = text,
                onValueChange = onChange,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = dpToSp(13.dp),
                    fontWeight = FontWeight.Normal
                ),
                cursorBrush = SolidColor(Color.White),
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder shows only while text is empty and is drawn beneath the
                        // input, so it disappears on the first character. It uses the default Text
                        // style, not the field's white textStyle.
                        if (text.isEmpty()) {
                            Text(text = "请输入您的举报信息...")
                        }
                        innerTextField()
                    }
                },
            )
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 17.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the length in UTF-16 chars and turns red only past 100. For example, 100
                // chars show a grey 100/100, while 101 show a red 101 beside a grey /100.
                Text(
                    text = text.length.toString(),
                    color = if (text.length > 100) Color(0xFFFF5B5B) else Color(0xFF8F8F8F),
                    fontSize = dpToSp(10.dp),
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "/100",
                    color = Color(0xFF8F8F8F),
                    fontSize = dpToSp(10.dp),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/** ReportDialog in the compiled form ReportFormLambda (kind 0) restarts it in. */
fun ReportForm(viewModel: ReportViewModel, onDismiss: zj.a_2<*>, composer: androidx.compose.runtime.t_2, changed: Int) =
    composebridge.composeIn(composer, changed) { ReportDialog(viewModel) { onDismiss.invoke() } }

/** The reason list (ReportContent) in the compiled form ReportFormLambda (other kinds) restarts it in. */
fun ReportSheet(viewModel: ReportViewModel, onDismiss: zj.a_2<*>, composer: androidx.compose.runtime.t_2, changed: Int) =
    composebridge.composeIn(composer, changed) { ReportContent(viewModel) { onDismiss.invoke() } }
