// Stands in for org.koin.core.module.Module (obfuscated) as the module bodies receive it: the renamed
// DiModule (a = indexPrimaryType).
package fm

typealias a_2 = app.di.module.DiModule
