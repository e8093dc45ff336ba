package app.ui.compose2

import kotlinx.coroutines.flow.Flow

/** The other side of MultiBodySuspendLambda 7's two-way sync: its values, and taking the source's value (SyncLambda 1/2). */
interface SyncTarget {
    val values: Flow<Any?>

    suspend fun take(value: Any?)
}
