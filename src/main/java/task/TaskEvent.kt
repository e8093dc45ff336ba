package task

import app.onboarding.NavigateToResult

/** The one-off effects a task screen collects (a toast, opening a result or a task). */
internal typealias TaskEvent = NavigateToResult

/** Opens the task [taskId]; the screen hands the id to its onOpenTask callback. */
internal data class DCircularProgress1DTick(val taskId: String) : NavigateToResult
