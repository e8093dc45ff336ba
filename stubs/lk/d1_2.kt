// Stands in for kotlinx.coroutines.Job's companion key (R8 name lk.d1_2): a = Job.Key.
package lk

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object d1_2 {
    @JvmField
    val a: CoroutineContext.Key<Job> = Job
}
