package comment

import app.config.NetworkService
import app.contributor.MainViewModel
import app.upload.UploadService
import org.koin.core.component.KoinComponent

/**
 * The lazy initializers of the view models' injected services, chosen by kind. Kind 9 is
 * MainViewModel's store, the NetworkService from its Koin container; 17 and 18 are ReportViewModel's
 * client (the report's submit) and upload service (its images).
 */
class LazyInitializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> (owner as MainViewModel).getContext().get<NetworkService>(NetworkService::class, null, null)
        17 -> (owner as KoinComponent).getKoin().get<NetworkService>(NetworkService::class, null, null)
        18 -> (owner as KoinComponent).getKoin().get<UploadService>(UploadService::class, null, null)
        else -> throw IllegalArgumentException("LazyInitializer kind $kind")
    }
}
