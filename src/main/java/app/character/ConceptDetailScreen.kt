/*
 * Renders a dark detail screen for one ConceptDetail, with a top bar showing its small avatar and
 * name, a scrolling middle with a reference picture, a type label and a description, and a button
 * shown only to the creator. The screen reads everything from a ConceptDetailViewModel built from
 * the given detail. Back and edit taps go to that view model's handlers. The helper composables
 * below hold no state and take only plain values and callbacks.
 */
@file:JvmName("ConceptDetailScreen")

package app.character

import app.component.TopBar
import app.concept.ui.textUnitOf as fontSizeOf

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import coil.compose.AsyncImage

import com.evbevio.sharedapi.ConceptDetail

/**
 * The default view model comes from a factory, and viewModel() runs that factory only when no
 * ConceptDetailViewModel exists yet for the current owner, so a later, different detail argument
 * does not rebuild it.
 */
@Composable
fun conceptDetailPage(
    detail: ConceptDetail?,
    modifier: Modifier = Modifier,
    viewModel: ConceptDetailViewModel = viewModel(factory = viewModelFactory { initializer { ConceptDetailViewModel(detail) } })
) {
    viewModel.contentFlow.collectAsState()
    val state = viewModel.detailFlow
    // statusBarsPadding pushes the whole column below the system status bar, while the dark
    // background still fills the area behind it.
    Column(modifier.fillMaxSize().background(Color(0xFF141417)).statusBarsPadding()) {
        val avatar = state.value.conceptDetail?.avatar
        val name = state.value.conceptDetail?.name ?: ""
        detailSheet(avatar, name, viewModel::handleBack)
        HorizontalDivider(thickness = 1.dp, color = Color(0xFF222026))
        // weight(1f) gives this scrolling column all the height left between the top bar and the
        // optional button, so the button stays pinned at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // The reference image either reuses the avatar or has its own url
            val referImage = state.value.conceptDetail?.referImage
            // For example, with referImage.useAvatar true, the avatar url is shown, even when it
            // is null. With no referImage at all, referUrl is null and avatarImage draws only the
            // empty frame.
            val referUrl = when {
                referImage == null -> null
                referImage.useAvatar -> state.value.conceptDetail?.avatar
                else -> referImage.url
            }
            avatarImage(referUrl)
            // The type label's name, or a fixed fallback, is passed on, and settingsLabel then
            // appends its own suffix.
            settingsLabel(state.value.conceptDetail?.typeLabel?.name ?: "\u89d2\u8272")
            descriptionText(state.value.conceptDetail?.lore?.desc ?: "\u8fd8\u6ca1\u6709\u6dfb\u52a0\u4ecb\u7ecd\u54e6~")
            Spacer(Modifier.weight(1f))
        }
        val creatorId = state.value.conceptDetail?.creatorId
        // The null check comes first, so a detail with no creatorId never counts as owned,
        // whatever the login state holds. Matching ids, such as both "42", show the edit button.
        val isOwner = creatorId != null && viewModel.lazyDetail.value.getLoginState().userId == creatorId
        if (isOwner) {
            actionButton(viewModel::handleEdit)
        }
    }
}

/**
 * The 27dp side padding lines up with settingsLabel, so the label and its text start at the same
 * inset.
 */
@Composable
fun descriptionText(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 27.dp).padding(bottom = 32.dp),
        color = Color(0xFFD9D9D9).copy(alpha = 0.84f),
        fontSize = fontSizeOf(13f),
        lineHeight = fontSizeOf(17f)
    )
}

/**
 * The container is transparent, and the border uses the same 8dp rounded shape as the button, so
 * the outline follows the button's corners.
 */
@Composable
fun actionButton(onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(bottom = 32.dp), contentAlignment = Alignment.Center) {
        Button(
            onClick,
            modifier = Modifier.width(175.dp).height(44.dp).border(1.dp, Color(0xFF3E3E3E), RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White)
        ) {
            Text("\u8bbe\u5b9a")
        }
    }
}

/**
 * The row of avatar and name goes into TopBar's title slot, with the screen's background colour
 * and white content.
 */
@Composable
fun detailSheet(avatar: String?, name: String, onDismiss: () -> Unit) {
    TopBar({
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(avatar, null, Modifier.size(24.dp).clip(CircleShape))
            Text(name)
        }
    }, onDismiss, Color(0xFF141417), Color.White)
}

/**
 * Draws a fixed 120dp rounded frame, so the layout keeps its size whether or not an image loads.
 */
@Composable
fun avatarImage(url: String?) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(38.dp))
        Box(
            Modifier.size(120.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(Color(0xFF19191E))
                .border(0.793.dp, Color(0xFF404040).copy(alpha = 0.5f), RoundedCornerShape(15.dp))
        ) {
            // Crop scales the image to fill the whole square and cuts off the overflow, instead of
            // leaving gaps.
            if (url != null) {
                AsyncImage(url, "\u5f62\u8c61\u53c2\u8003", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
        Spacer(Modifier.height(14.dp))
        Text(
            "\u5f62\u8c61\u53c2\u8003",
            color = Color(0xFFDCDCE4),
            fontSize = fontSizeOf(15f),
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(19.dp))
    }
}

/**
 * The same suffix text is used on the edit button, and the 34dp spacer separates this heading from
 * the description below.
 */
@Composable
fun settingsLabel(text: String) {
    Text(
        text.plus("\u8bbe\u5b9a"),
        modifier = Modifier.padding(horizontal = 27.dp, vertical = 0.dp),
        color = Color(0xFFDCDCE4),
        fontSize = fontSizeOf(15f),
        fontWeight = FontWeight.Medium
    )
    Spacer(Modifier.height(34.dp))
}
