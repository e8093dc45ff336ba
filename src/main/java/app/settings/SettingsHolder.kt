package app.settings

/** Settings the DI scope holds; the message repository reads the bot's member id (botMid) from it. */
class SettingsHolder(val botMid: String? = null)
