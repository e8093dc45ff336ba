/*
 * Registers two start tasks on InitCallbacks, one of which throws on its first run, drives
 * runCallbacks through the Immediate and AfterAgree stages, and checks the recorded run order.
 */
package app.init

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** SDK start tasks wait for consent: they run at AfterAgree only, once each, a failed one again. */
class InitCallbacksTest {
    @Test
    fun tasksRunAtAfterAgreeOnceAndAFailedOneAgain() {
        val runs = mutableListOf<String>()
        var failNext = true
        InitCallbacks.registerCallback("sdk") { runs += "sdk" }
        InitCallbacks.registerCallback("flaky") {
            runs += "flaky"
            if (failNext) {
                failNext = false
                throw IllegalStateException("first try fails")
            }
        }

        // At the Immediate stage nothing registered here runs, so the list stays empty.
        InitCallbacks.runCallbacks(null, InitStage.Immediate)
        assertEquals(emptyList<String>(), runs)

        // Trace: the first AfterAgree runs sdk and then flaky, which throws. The second call
        // reruns only flaky, which now succeeds. The third call runs nothing, which leaves sdk,
        // flaky, flaky.
        assertThrows(IllegalStateException::class.java) { InitCallbacks.runCallbacks(null, InitStage.AfterAgree) }
        InitCallbacks.runCallbacks(null, InitStage.AfterAgree)
        InitCallbacks.runCallbacks(null, InitStage.AfterAgree)
        assertEquals(listOf("sdk", "flaky", "flaky"), runs)
    }
}
