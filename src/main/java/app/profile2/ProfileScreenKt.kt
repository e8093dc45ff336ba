/*
 * Builds a Compose screen for editing a user profile, with an avatar, name, gender, birthday and
 * bio. ProfileScreen creates one ProfileEditViewModel and redraws whenever its uiState or
 * isLoading flows emit. It calls load(), then passes every value from
 * ProfileUpdateChannels.updateFlow to saveField. Edits start in two ways: clicking the avatar runs
 * the picker and uploads the result, while the rows call edit methods on the state object or the
 * view model's birthday picker. While uiState.isSaving is true, a dimmed overlay with a spinner is
 * drawn over everything.
 */
@file:JvmName("ProfileScreenKt")

package app.profile2

import app.compose.core.NavigationHelper
import app.profile.UserProfile
import app.ui4.MessageUi
import avatar.rememberAvatarPicker
import sizing.dpToSp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Locale

import android.app.Application

import com.evbevio.zaoci.R

@Composable
fun ProfileScreen(
    profile: UserProfile,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The cast needs the context's application context to be an Application. Any other type throws
    // ClassCastException when the screen is composed.
    val application = LocalContext.current.applicationContext as Application
    // remember has no keys, so the view model is built once for as long as this call stays in
    // composition. A later change to profile or onBack does not reach it.
    val viewModel = remember {
        ProfileEditViewModel(application, profile, onBack)
    }
    // The by delegation reads the current value on each recomposition, so any new emission from
    // these flows redraws the screen.
    val uiState by viewModel.uiState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Keyed on the view model, so the effect runs once per view model. Collection starts only
    // after load() returns. The cast to ProfileField throws if the channel emits any other type.
    LaunchedEffect(viewModel) {
        viewModel.load()
        // A field saved on its own page (ProfileFieldItem) comes back here while this page is shown.
        ProfileUpdateChannels.updateFlow.collect { viewModel.saveField(it as ProfileField) }
    }
    val avatarPicker = rememberAvatarPicker()
    // This scope is cancelled when the screen leaves composition, which also cancels any pick or
    // upload it has launched.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorDark)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Back pops the navigation controller held by NavigationHelper rather than calling
            // onBack. onBack goes only to the view model. If the reference or the controller is
            // null, the safe calls make the click do nothing.
            EditHeader(onBack = { NavigationHelper.navControllerRef?.get()?.popBackStack() })
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Spacer(modifier = Modifier.height(30.dp))
                // 头像：点击后选择图片并上传
                AvatarEditor(
                    avatarPath = uiState.data.avatarURL,
                    isLoading = isLoading,
                    onClick = {
                        coroutineScope.launch {
                            // A null result from the picker skips the upload, so nothing happens.
                            avatarPicker.pick()?.let { viewModel.uploadAvatar(it) }
                        }
                    }
                )
                Spacer(modifier = Modifier.height(21.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 21.dp),
                    color = colorGray
                )
                Spacer(modifier = Modifier.height(21.dp))
                ProfileInfo(
                    mutableUiState = uiState,
                    viewModel = viewModel
                )
                Spacer(modifier = Modifier.height(21.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 21.dp),
                    color = colorGray
                )
            }
        }

        // 保存中遮罩
        if (uiState.isSaving) {
            // This Box comes after the Column inside the outer Box, so it is drawn on top. Its
            // half-transparent black fill covers the whole screen while saving.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = colorPink
                )
            }
        }
    }
}

@Composable
fun EditHeader(
    onBack: () -> Unit
) {
    // statusBarsPadding keeps the back arrow and title below the system status bar before the
    // fixed paddings are added.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 21.dp)
            .padding(top = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                tint = Color.White,
                contentDescription = "返回"
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            text = "编辑资料",
            color = Color.White,
            fontSize = dpToSp(21.dp),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Lays out the four editable fields. Name, gender and intro send their edits through methods on
 * the state object, and the birthday goes through the view model.
 */
@Composable
fun ProfileInfo(
    mutableUiState: ProfileEditState,
    viewModel: ProfileEditViewModel
) {
    Column(
        modifier = Modifier.padding(horizontal = 21.dp)
    ) {
        val data = mutableUiState.data
        ProfileFieldRow(
            title = "名字",
            value = data.name,
            onEdit = {
                mutableUiState.editName()
            }
        )
        Spacer(modifier = Modifier.height(21.dp))
        // 性别
        ProfileFieldRow(
            title = "性别",
            value = data.gender.label,
            onEdit = {
                mutableUiState.editGender()
            }
        )
        Spacer(modifier = Modifier.height(21.dp))
        // 生日
        val formattedBirthday = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
            .format(data.birthday)
        ProfileFieldRow(
            title = "生日",
            value = formattedBirthday,
            onEdit = {
                // 弹出日期选择器
                viewModel.showBirthdayPicker(mutableUiState.data.birthday)
            }
        )
        Spacer(modifier = Modifier.height(21.dp))
        IntroSection(
            intro = data.bio,
            onEdit = {
                mutableUiState.editIntro()
            }
        )
    }
}

/**
 * One fixed-height row, 22dp tall, that is clickable across its whole width. The weighted spacer
 * pushes the value and arrow to the right edge, however long the title is.
 */
@Composable
fun ProfileFieldRow(
    title: String,
    value: String,
    onEdit: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(22.dp)
            .clickable(onClick = onEdit),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = Color.White,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(17.dp))
        Icon(
            imageVector = MessageUi.trailingArrow(),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = Color.White
        )
    }
}

/**
 * Like ProfileFieldRow, but without a fixed height, so up to four lines of bio fit. The row is
 * top-aligned, so the title stays level with the first line.
 */
@Composable
fun IntroSection(
    intro: String,
    onEdit: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onEdit),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "简介",
            color = Color.White,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium
        )
        // Width left after the title, the 17dp spacer and the 17dp icon is split 1:2. For example,
        // 270dp left over gives 90dp to this spacer and 180dp to the text.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = intro.ifEmpty { "介绍一下自己吧" },
            modifier = Modifier.weight(2f),
            color = Color.White,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
        Spacer(modifier = Modifier.width(17.dp))
        Icon(
            imageVector = MessageUi.trailingArrow(),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = Color.White
        )
    }
}

/**
 * Draws a circular avatar with an edit badge. When isLoading is true, a spinner overlay covers it.
 * The whole 140dp square is clickable, so clicks in the corners outside the circle also trigger
 * onClick.
 */
@Composable
fun AvatarEditor(
    avatarPath: String,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    val avatarSize = 140.dp
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(avatarSize)
                .clickable(onClick = onClick)
        ) {
            AsyncImage(
                model = if (avatarPath.isEmpty()) null else avatarPath,
                contentDescription = "头像",
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape)
                    .background(Color.LightGray, CircleShape),
                contentScale = ContentScale.Crop
            )

            // 右下角编辑图标
            val buttonSize = 35.dp
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(buttonSize)
            ) {
                Icon(
                    painter = painterResource(R.drawable.photo_edit),
                    contentDescription = "编辑头像",
                    modifier = Modifier.size(buttonSize),
                    tint = Color.Unspecified
                )
            }
            // 上传中加载指示：覆盖头像区域
            if (isLoading) {
                // Drawn last in the avatar Box, so it sits above both the image and the edit
                // badge. Its circular dark fill matches the avatar's clip.
                Box(
                    modifier = Modifier
                        .size(avatarSize)
                        .background(Color.Black.copy(alpha = 0.5f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp),
                        color = colorPink
                    )
                }
            }
        }
    }
}

/**
 * Background of the whole screen.
 */
val colorDark = Color(0xFF181A20)

/**
 * Color of the two dividers around the avatar and field section.
 */
val colorGray = Color(0xFF1F1D22)

/**
 * Color of both progress spinners, the saving overlay and the avatar upload indicator.
 */
val colorPink = Color(0xFFB60000)
