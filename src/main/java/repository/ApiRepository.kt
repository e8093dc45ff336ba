package repository

import app.config.ApiClientHolder

/**
 * The draft sync service over the app's API client: what app.ui.lambdas.SwitchLambda 9 builds for
 * the DraftSyncService binding of app/config/ConfigurationBlock.
 */
class ApiRepository(@JvmField val apiClient: ApiClientHolder)
