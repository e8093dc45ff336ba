package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbevio.zaoci.R
import composebridge.composeIn

/**
 * The onboarding intro pager (route login/onboarding-intro-pager, NavDestinationContent's else
 * branch), opened for a new account after sign-in: the pages of [IntroViewModel] (images intro0
 * to intro3) with page dots; the pager counts them, the video pages run [VideoIntroPage], and the last
 * page's button goes on to the guide choice through [OnboardingCallback] (kinds 0 and 1).
 */
@Composable
fun ContentScreen(modifier: Modifier = Modifier) {
    val viewModel: IntroViewModel = viewModel()
    val context = LocalContext.current
    val pages = viewModel.pages.map { context.resources.getIdentifier(it.imageName, "drawable", context.packageName) }
    val pagerState = rememberPagerState { OnboardingCallback(viewModel, 0)() as Int }
    Box(modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0A))) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val key = viewModel.pages[page].imageName
            if (key == "intro2" || key == "intro3") {
                VideoIntroPage(key, page == pagerState.currentPage, key == "intro3") { if (key == "intro3") OnboardingCallback(viewModel, 1)() }
            } else {
                Image(
                    painter = painterResource(pages[page]),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The dots stand where the last page's button does, so that page shows the button alone.
        if (pagerState.currentPage != pages.lastIndex) Row(
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            pages.indices.forEach { index ->
                Box(
                    modifier = Modifier.size(6.dp).clip(CircleShape)
                        .background(if (index == pagerState.currentPage) Color.White else Color(0xFF5A5A5A)),
                )
            }
        }
    }
}

/**
 * The intro pages with a video (intro2, intro3): the first commit's page body [IntroPageContent] over the
 * page's art (the drawable named [key], its `<key>_search` icon) and, on the last page, the button
 * [onClick]. The tree holds no intro video and no art for the last page's side icons, so the phone
 * frame shows its black box and the side icons are left out.
 */
@Composable
private fun VideoIntroPage(key: String, active: Boolean, showButton: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    fun drawable(name: String) = context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
    val density = LocalDensity.current
    val iconHeight = remember { u_2.A(0) }
    val playingState = remember { u_2.D(true) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val scope = b0.v_2.of(density, constraints)
        IntroPageContent(
            "${key}_video", 0f, "${key}_search", density, drawable(key), drawable("${key}_search"), iconHeight,
            showButton, onClick, key, null, null, null, active, playingState, R.string.intro_start,
        ).invoke(scope, t_2.wrap(currentComposer), 0)
    }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun ContentScreen(modifier: r1.p_2?, composer: t_2, changed: Int) {
    composeIn(composer, changed) { ContentScreen(modifier ?: Modifier) }
}
