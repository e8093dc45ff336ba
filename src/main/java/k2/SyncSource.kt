package k2

import kotlinx.coroutines.flow.Flow

/** One side of MultiBodySuspendLambda 7's two-way sync: its values, and taking the other side's value (SyncLambda 1/2). */
interface SyncSource {
    val values: Flow<Any?>

    suspend fun take(value: Any?)
}
