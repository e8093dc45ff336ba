package app.serialization

import android.app.Application

/** The Application as Koin serves it. */
class ApplicationHolder(@JvmField val application: Application)
