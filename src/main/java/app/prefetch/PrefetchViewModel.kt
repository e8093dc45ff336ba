package app.prefetch

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** A view model whose events start a media prefetch (CoroutineTask 26, through AppTask 30 once media access is granted). */
interface PrefetchViewModel {
    val eventFlow: Flow<Any?>

    suspend fun prefetch(context: Context, event: Any?)
}
