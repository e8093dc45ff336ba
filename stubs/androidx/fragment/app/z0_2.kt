// Stands in for ActivityResultContracts that R8 merged into one class (R8 name
// androidx.fragment.app.z0_2); the kind picks the real contract it hands on to: 1 = GetContent
// (a MIME type in, the Uri out), 2 = RequestMultiplePermissions (names in, name -> granted out).
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class z0_2(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val real = (if (kind == 1) ActivityResultContracts.GetContent() else ActivityResultContracts.RequestMultiplePermissions())
        as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = real.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = real.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        real.getSynchronousResult(context, input)
}
