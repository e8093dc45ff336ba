package com.evbevio.zaoci

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Placeholder until the start's own test exists: Robolectric starts an activity. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun activityStarts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
