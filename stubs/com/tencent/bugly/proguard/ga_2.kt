// Stands in for a Bugly SDK helper (R8 name com.tencent.bugly.proguard.ga_2); plain: b counts the
// latch a waiting thread holds down.
package com.tencent.bugly.proguard

import java.util.concurrent.CountDownLatch

object ga_2 {
    @JvmStatic
    fun b(latch: CountDownLatch) = latch.countDown()
}
