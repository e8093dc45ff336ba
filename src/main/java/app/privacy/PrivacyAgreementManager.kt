/*
 * Tracks whether the personal-information agreement was accepted, publishing it in agreedState and
 * storing it through an injected DraftCache. syncAgreement does its work only until the private
 * agreed flag is set. With true it stores the flag; otherwise it reads the stored value from the
 * data store and publishes it. confirmAgreement sets agreedState, stores the flag and runs the
 * AfterAgree init callbacks.
 */
package app.privacy

import android.app.Application
import app.pelvalia.ImageItem
import app.init.InitCallbacks
import app.init.InitStage
import app.media2.DraftCache
import app.media2.DraftCacheFactory
import com.evbevio.zaoci.Video3Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.context.ContextProvider
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

public object PrivacyAgreementManager : ContextProvider {
    public val settingsLazy: Lazy<DraftCache> = inject()

    // Set once the agreement state has been loaded or stored.
    private var agreed: Boolean = false

    public val agreedState: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    public override fun getContext(): Koin =
        GlobalContext.get()

    public suspend fun syncAgreement(readAgreement: Boolean) {
        // Once agreed is set, later calls return without reading or writing storage.
        if (agreed) return
        if (readAgreement) {
            agreedState.value = true
            settingsLazy.value.setFlag("personal_info_protection_has_agreed")
            agreed = true
        } else {
            val draftCache = settingsLazy.value
            val flow = DraftCacheFactory.getDataStore(DraftCache.storeProperty, draftCache.context)
            // Suspends until the flow emits its first value. The cast throws if that value is not
            // a Boolean.
            val created = ImageItem(flow.data, "personal_info_protection_has_agreed", 1).first() as Boolean
            agreedState.value = created
            agreed = true
        }
    }

    public suspend fun confirmAgreement() {
        // If agreedState is already true, nothing is stored and no callbacks run, even when
        // syncAgreement was what set it.
        if (agreedState.value) return
        agreedState.value = true
        settingsLazy.value.setFlag("personal_info_protection_has_agreed")
        if (agreedState.value) {
            val callbacks = InitCallbacks.callbacks
            val app = Video3Application.instance
            val context = Video3Application.appContext as Application
            // Runs the registered init callbacks for stage AfterAgree, passing the application
            // context.
            InitCallbacks.runCallbacks(context, InitStage.AfterAgree)
        }
    }
}
