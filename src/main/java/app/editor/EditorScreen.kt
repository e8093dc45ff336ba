@file:JvmName("EditorScreen")

package app.editor

import ai.audit.ConceptSource
import ai.audit.CreateInfoViewConfiguration
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.concept.create.AvatarUrlRequested
import app.concept.create.BackRequested
import app.concept.create.ImageGenViewModel
import app.concept.create.ShowToast
import app.concept.create.SubmitRequested
import app.concept.create.UpdateDescriptionEntity
import coil.compose.AsyncImage
import com.evbevio.zaoci.R
import composebridge.composeIn

/**
 * Route selroza/createinfo (ComposeDestination kind 4): the concept create/edit form on
 * [ImageGenViewModel] (edit mode when [conceptId] is given). The avatar opens the image generator,
 * name and description go to the form, 创建/保存 submits it; [initialAvatarUrl] (the onboarding
 * result's image) is the avatar of a new form.
 */
fun renderEditorScreen(
    conceptId: String?,
    initialAvatarUrl: String?,
    source: ConceptSource?,
    configuration: CreateInfoViewConfiguration?,
    modifier: Modifier?,
    viewModel: ImageGenViewModel?,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    EditorForm(initialAvatarUrl, modifier ?: Modifier, viewModel ?: viewModel(key = "createinfo_$conceptId") { ImageGenViewModel(conceptId) })
}

@Composable
private fun EditorForm(initialAvatarUrl: String?, modifier: Modifier, model: ImageGenViewModel) {
    val state by model.state.collectAsState()
    val form = state.formState
    val context = LocalContext.current
    LaunchedEffect(model) {
        if (!initialAvatarUrl.isNullOrEmpty() && model.state.value.formState.avatarURL == null) model.entityStore.setAvatarURL(initialAvatarUrl)
        model.events.collect { if (it is ShowToast) Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }
    Column(
        modifier.fillMaxSize().background(Color(0xFF141417)).statusBarsPadding().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(
            painterResource(R.drawable.login_back), "返回",
            Modifier.padding(top = 12.dp).size(24.dp).clickable { model.handleEvent(BackRequested) },
        )
        Text(if (state.isEditingMode) "编辑次元" else "创建次元", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        AsyncImage(
            form.avatarURL, "次元头像",
            Modifier.size(96.dp).clip(CircleShape).background(Color(0xFF2E2F33)).clickable { model.handleEvent(AvatarUrlRequested) },
        )
        TextField(form.name, { model.entityStore.setTitle(it) }, Modifier.fillMaxWidth(), placeholder = { Text("次元名称") }, singleLine = true)
        TextField(
            form.descriptionEntity.description,
            { model.handleEvent(UpdateDescriptionEntity(form.descriptionEntity.copy(description = it))) },
            Modifier.fillMaxWidth(), placeholder = { Text("次元描述") }, minLines = 3,
        )
        Button({ model.handleEvent(SubmitRequested) }, Modifier.fillMaxWidth(), enabled = !state.isSubmitting) {
            Text(if (state.isEditingMode) "保存" else "创建")
        }
    }
}
