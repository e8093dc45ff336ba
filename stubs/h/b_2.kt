// Stands in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia (R8 name
// h.b_2): the real contract, taking its request also as g.i_2.
package h

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class b_2 : ActivityResultContract<Any, Uri?>() {
    private val real = PickVisualMedia()

    override fun createIntent(context: Context, input: Any): Intent =
        real.createIntent(context, if (input is g.i_2) input.real() else input as PickVisualMediaRequest)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = real.parseResult(resultCode, intent)
}
