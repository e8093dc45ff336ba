package com.evbevio.zaoci

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Placeholder until the start's own test exists: the app's resources load and Compose renders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun composeRendersWithAppResources() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Text(activity.getString(R.string.app_name)) }
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content?.getChildAt(0) is ComposeView)
        assertEquals("Zaoci", activity.getString(R.string.app_name))
    }
}
