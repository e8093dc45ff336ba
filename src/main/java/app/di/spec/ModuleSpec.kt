package app.di.spec

/**
 * Names one of the modules SdkInitializer loads; [index] picks the definition group that fills it.
 */
class ModuleSpec(@JvmField val index: Int)
