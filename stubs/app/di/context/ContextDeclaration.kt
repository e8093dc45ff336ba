// Stands in for the module body of org.koin.android.ext.koin.androidContext (renamed): declares the
// Android context as a single, bound to Context and Application when it is one.
package app.di.context

import android.app.Application
import android.content.Context
import app.di.module.DiModule
import org.koin.dsl.bind

class ContextDeclaration(val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        if (context is Application) {
            module.single<Application> { context } bind Context::class
        } else {
            module.single<Context> { context }
        }
        return Unit
    }
}
