// Stands in for material3 ModalBottomSheet's predictive-back suspend lambda (R8 name app.ui.l3_2): the
// back progress animates to 0.
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class l3_2(private val progress: t.c_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (progress.real as Animatable<Float, AnimationVector1D>).animateTo(0f)
    }
}
