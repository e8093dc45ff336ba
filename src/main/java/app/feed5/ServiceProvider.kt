package app.feed5

import app.config.ApiClientHolder
import app.event.ImageCacheOwner
import app.ui.event.UiEventSender

/**
 * The Koin lookups of the account page (PageViewModel): 3 is the login store, 4 the API client;
 * 11 (the liked list's repository) the UiEventSender that opens the player (ActionDispatcher 2).
 */
class ServiceProvider(component: org.koin.core.component.KoinComponent, private val index: Int) : zj.a_2<Any?> {
    override fun invoke(): Any? =
        if (index == 3) t1.c_2.j().get<Any?>(ImageCacheOwner::class, null, null)
        else if (index == 11) t1.c_2.j().get<Any?>(UiEventSender::class, null, null)
        else t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
}
