package app.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The onboarding image-creation screen's view model; FeedTaskCoroutine 24 writes its cropped image
 * into [appContext]'s cache directory.
 */
class ImageCreationViewModel : ViewModel(), KoinComponent {
    /** The application context from Koin, resolved on first use. */
    val appContext: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }
}
