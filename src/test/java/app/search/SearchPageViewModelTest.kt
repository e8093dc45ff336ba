package app.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The search page's tabs search for the keyword last submitted, not the text being typed. */
class SearchPageViewModelTest {
    @Test
    fun tabsKeepTheSubmittedKeywordWhileTyping() {
        val viewModel = SearchPageViewModel()
        viewModel.handleEvent(QueryChanged("猫"))
        assertFalse(viewModel.state.value.hasSubmitted)

        viewModel.handleEvent(Submit("猫"))
        viewModel.handleEvent(QueryChanged("狗"))
        viewModel.handleEvent(TabSelected(2))

        val state = viewModel.state.value
        assertTrue(state.hasSubmitted)
        assertEquals("猫", state.lastSubmittedKeyword)
        assertEquals("狗", state.query)
        assertEquals(2, state.selectedIndex)
    }
}
