package app.analytics

import android.content.Context
import app.account.AccountService
import app.accountdata.AccountRepository
import app.profile.ProfileRepository

/** Analytics as the home shell starts it: the signed-in user becomes a global property of every event. */
class Analytics {
    fun start(context: Context, accounts: AccountService, profiles: ProfileRepository) {
        val userId = (accounts as AccountRepository).snapshot().userId
        AnalyticsService(context).registerGlobalProps(mapOf<String, Any>("user_id" to userId))
    }
}
