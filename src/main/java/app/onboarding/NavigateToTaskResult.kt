/*
 * NavigateToResult case carrying a task id; toString prints NavigateToResult(taskId=…).
 */
package app.onboarding

internal data class NavigateToTaskResult(val taskId: String) : NavigateToResult {
    override fun toString(): String = "NavigateToResult(taskId=$taskId)"
}
