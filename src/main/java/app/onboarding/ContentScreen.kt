package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import composebridge.composeIn

/**
 * The onboarding intro pager (route login/onboarding-intro-pager, NavDestinationContent's else
 * branch), opened for a new account after sign-in: the pages of [IntroViewModel] (images intro0
 * to intro3) with page dots; the pager counts them and the last page's button goes on to the guide
 * choice through [OnboardingCallback] (kinds 0 and 1).
 */
@Composable
fun ContentScreen(modifier: Modifier = Modifier) {
    val viewModel: IntroViewModel = viewModel()
    val context = LocalContext.current
    val pages = viewModel.pages.map { context.resources.getIdentifier(it.imageName, "drawable", context.packageName) }
    val pagerState = rememberPagerState { OnboardingCallback(viewModel, 0)() as Int }
    Box(modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0A))) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            Image(
                painter = painterResource(pages[page]),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (pagerState.currentPage == pages.lastIndex) {
                Button(onClick = { OnboardingCallback(viewModel, 1)() }) {
                    Text(text = "开始创作")
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                pages.indices.forEach { index ->
                    Box(
                        modifier = Modifier.size(6.dp).clip(CircleShape)
                            .background(if (index == pagerState.currentPage) Color.White else Color(0xFF5A5A5A)),
                    )
                }
            }
        }
    }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun ContentScreen(modifier: r1.p_2?, composer: t_2, changed: Int) {
    composeIn(composer, changed) { ContentScreen(modifier ?: Modifier) }
}
