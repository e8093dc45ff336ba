/*
 * Builds a full-screen search page in Jetpack Compose: a route gets a view model from Koin,
 * collects its state and passes it to a content composable that sends user actions back as events.
 * The content keeps the query text in saveable state so it survives recreation. It focuses the
 * text field once after the first layout while the query is empty, and sends a Submit event when
 * the keyboard's Search action fires. Until a search has been submitted it shows an empty-state
 * illustration. After that, a three-tab row chooses which injected results page renders the last
 * submitted keyword, under an animated underline sized from each title's measured width.
 */
package app.search

import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evbevio.zaoci.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.concept.sync.UserResultsPage
import rg.WorkResultsPage
import app.concept.ui.dpToEm
import app.media.picker.SystemBarsEffect
import app.component.TopBar
import app.selroza.service.DimensionResultsPage

object SearchPageScreen {

    val accentColor = Color(0xFF010101)
    val subtleColor = Color(0x9C232229)
    val lightColor = Color(0xFFDCDCE4)
    val dimmedColor = lightColor.copy(alpha = 0.5f)
    val scrimColor = Color.White.copy(alpha = 0.8f)
    /**
     * Tab order must match the `when` branches in SearchPageContent and the indexes used by
     * TabRow, so adding a title also needs a matching result branch.
     */
    val tabTitles = listOf("作品", "次元", "用户")

    @Composable
    fun SearchPageRoute(
        modifier: Modifier = Modifier,
        onBack: () -> Unit = {}
    ) {
        // koinViewModel ties the instance to the nearest ViewModelStoreOwner, so the same view
        // model is reused across recompositions and configuration changes.
        val viewModel = koinViewModel<SearchPageViewModel>()
        // collectAsState recomposes this route each time the view model's state flow emits a new
        // value.
        val state by viewModel.state.collectAsState()

        // The content composable receives only state and callbacks, so every change goes through
        // handleEvent on the view model.
        SearchPageContent(
            modifier = modifier,
            state = state,
            onEvent = viewModel::handleEvent,
            onBack = onBack
        )
    }

    @Composable
    fun SearchPageContent(
        modifier: Modifier,
        state: SearchPageUiState,
        onEvent: (ViewAction) -> Unit,
        onBack: () -> Unit
    ) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val view = LocalView.current
        val scope = rememberCoroutineScope()
        // Saved across recreation, so the automatic focus in onGloballyPositioned happens at most
        // once per screen instance, even after rotation.
        val focusRequested = rememberSaveable { mutableStateOf(false) }
        val savedQuery = rememberSaveable(key = "search_query_text") { mutableStateOf("") }

        // cursor is placed at the end of the restored text
        val textFieldValue = remember {
            // Plain remember is rebuilt after recreation, so the field is restored from savedQuery
            // with the selection collapsed to the end, e.g. "abc" gives TextRange(3, 3).
            mutableStateOf(
                TextFieldValue(
                    savedQuery.value,
                    TextRange(savedQuery.value.length, savedQuery.value.length)
                )
            )
        }

        // Keyed on the text only, so moving the cursor or changing the selection does not restart
        // this effect; only real text edits are copied into savedQuery.
        LaunchedEffect(textFieldValue.value.text) {
            savedQuery.value = textFieldValue.value.text
        }

        val query = textFieldValue.value.text
        // Each results page is injected rather than created here and exposes a Content composable
        // that takes the keyword.
        val workResults = koinInject<WorkResultsPage>()
        val dimensionResults = koinInject<DimensionResultsPage>()
        val userResults = koinInject<UserResultsPage>()

        SystemBarsEffect(true)

        // Runs on the first composition and whenever the text changes, so clearing the field after
        // the initial focus puts focus back in it.
        LaunchedEffect(query) {
            if (query.isEmpty() && focusRequested.value) {
                focusRequester.requestFocus()
            }
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(accentColor, RectangleShape)
                .onGloballyPositioned {
                    // onGloballyPositioned fires on every layout pass, so the flag limits the
                    // request to one. Waiting until layout means the text field's focusRequester
                    // modifier is already attached when requestFocus runs.
                    if (!focusRequested.value && query.isEmpty()) {
                        focusRequested.value = true
                        // requestFocus is launched from the coroutine scope instead of being
                        // called directly inside the layout callback.
                        scope.launch { focusRequester.requestFocus() }
                    }
                }
        ) {

            // The Search action clears focus before sending Submit, so the keyboard goes away as
            // results appear. Back hides the soft input explicitly before calling onBack, so the
            // keyboard does not stay open on the previous screen.
            TopBar(
                content = {
                    BasicTextField(
                        value = textFieldValue.value,
                        onValueChange = { textFieldValue.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            focusManager.clearFocus()
                            onEvent(Submit(textFieldValue.value.text))
                        })
                    )
                },
                onBack = {
                    view.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(view.windowToken, 0)
                    onBack()
                },
                backgroundColor = accentColor,
                contentColor = scrimColor
            )

            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                // hasSubmitted comes from the view model, so the empty state stays until the first
                // Submit is handled there, whatever the field contains.
                if (!state.hasSubmitted) {
                    EmptyState()
                } else {
                    TabRow(
                        selected = state.selectedIndex,
                        onSelect = { index ->
                            if (index != state.selectedIndex) {
                                // Tapping the tab that is already selected sends no event, so only
                                // real tab changes reach the view model.
                                scope.launch { onEvent(TabSelected(index)) }
                            }
                        }
                    )
                    Spacer(Modifier.height(12.dp))
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Any index outside 0..2 renders nothing in the results area instead of
                        // failing.
                        when (state.selectedIndex) {
                            // Results use the submitted keyword (lastSubmittedKeyword), not the live field text, so
                            // typing does not change results until Search is pressed.
                            0 -> workResults.Content(state.lastSubmittedKeyword)
                            1 -> dimensionResults.Content(state.lastSubmittedKeyword)
                            2 -> userResults.Content(state.lastSubmittedKeyword)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun EmptyState() {
        // imePadding moves the centered illustration and text up out of the way while the keyboard
        // is showing.
        Column(
            modifier            = Modifier.fillMaxSize().imePadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier         = Modifier.size(90.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter            = painterResource(R.drawable.happy),
                    contentDescription = null,
                    modifier           = Modifier.fillMaxSize(),
                    contentScale       = ContentScale.Fit
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text       = "无限次元等你探索",
                color      = dimmedColor,
                fontSize   = dpToEm(14f),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(20f)
            )
        }
    }

    @Composable
    fun TabRow(
        selected: Int,
        onSelect: (Int) -> Unit
    ) {
        // These styling values are local to the tab row and are recreated on each recomposition,
        // which is cheap for plain values.
        val selectedIndicatorColor = Color(0xFFB5FF00)
        val indicatorHeight = 3.dp
        val unselectedColor = Color(0xFF7A7A7D)
        val itemGap = 16.dp
        val titleSize = dpToEm(16f)

        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically
        ) {
            tabTitles.forEachIndexed { index, title ->
                val isSelected = index == selected

                // End padding goes only between items: with three titles, indexes 0 and 1 get 16dp
                // after them and the last one gets none.
                Column(
                    modifier = Modifier
                        .clickable { onSelect(index) }
                        .padding(vertical = 8.dp)
                        .then(
                            if (index < tabTitles.size - 1) Modifier.padding(end = itemGap) else Modifier
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each tab remembers its own measured title width. It starts at 0dp, so the
                    // first selected indicator animates up from nothing after measurement.
                    var textWidth by remember { mutableStateOf(0.dp) }
                    val density = LocalDensity.current

                    Text(
                        text       = title,
                        modifier   = Modifier.onSizeChanged {
                            // onSizeChanged reports pixels, and the density converts them to dp so
                            // they can be used by the dp-based width animation below.
                            textWidth = with(density) { it.width.toDp() }
                        },
                        color      = if (isSelected) lightColor else unselectedColor,
                        fontSize   = titleSize,
                        fontWeight = FontWeight.Medium,
                        textAlign  = TextAlign.Start
                    )

                    // A deselected tab fades its indicator to transparent over 300 ms while the
                    // width shrinks in parallel.
                    val indicatorColor by animateColorAsState(
                        if (isSelected) selectedIndicatorColor else Color.Transparent,
                        tween(300)
                    )
                    // indicator spans 80% of the measured title width
                    val indicatorWidth by animateDpAsState(
                        if (isSelected) textWidth * 0.8f else 0.dp,
                        tween(300),
                        label = "indicatorWidth"
                    )
                    // The bar is centered under the title. For example, a selected 40dp title
                    // gives a 32dp bar, and deselecting it animates the bar to 0dp.
                    // RoundedCornerShape(2) uses a 2 percent corner size.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(indicatorHeight)
                            .width(indicatorWidth)
                            .background(indicatorColor, RoundedCornerShape(2))
                    )
                }
            }
        }
    }
}
