// Stands in for the Compose runtime's MainThreadId (R8 name l1.m_2): a = the main thread's id.
package l1

import android.os.Looper

object m_2 {
    @JvmField
    val a: Long = try { Looper.getMainLooper().thread.id } catch (e: Exception) { -1L }
}
