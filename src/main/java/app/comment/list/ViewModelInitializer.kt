package app.comment.list

import app.concept.sync.ProfileService
import app.config.ApiClientHolder
import app.messages.MessageRepository
import app.selroza.service.SelroZaServiceImpl
import app.ui.event.UiEventSender
import app.ui4.MessageUi
import org.koin.core.component.KoinComponent

/**
 * The Koin lookups of NoticeViewModel's lazy services, by [kind]: 2 the API client, 3 the message
 * repository (its unread counts), 4 the UI event sender (opens the video feed), 5 the profile
 * service, 6 the concept service; the component is not used for the lookup. Any other kind has no
 * service and throws.
 */
class ViewModelInitializer(component: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val koin = MessageUi.getKoin()
        return when (kind) {
            2 -> koin.get<ApiClientHolder>()
            3 -> koin.get<MessageRepository>()
            4 -> koin.get<UiEventSender>()
            5 -> koin.get<ProfileService>()
            6 -> koin.get<SelroZaServiceImpl>()
            else -> throw IllegalArgumentException("ViewModelInitializer kind $kind")
        }
    }
}
