/*
 * Resolves the current process name by trying four sources in turn and returning the first
 * non-blank result. When every source fails, it returns the literal "unknown". currentProcessName
 * calls myProcessName and replaces that sentinel with the package name.
 */
package com.evbevio.zaoci.compat

import android.app.Application
import android.content.Context
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * 进程名获取兼容层。
 *
 * 优先级：
 *   1. Application.getProcessName()
 *   2. 否则尝试 Process.myProcessName()
 *   3. 再不行反射 ActivityThread.currentProcessName()
 *   4. 最后 fallback /proc/<pid>/cmdline
 */
object ProcessCompat {

    @JvmStatic
    fun myProcessName(): String {
        // 1) Application.getProcessName()
        val processName = Application.getProcessName()
        if (!processName.isNullOrBlank()) return processName

        // 2) Process.myProcessName()
        try {
            // Any lookup or invocation failure, or a result that is not a String, falls through to
            // the next source.
            val name = android.os.Process::class.java
                .getDeclaredMethod("myProcessName")
                .invoke(null) as? String
            if (!name.isNullOrBlank()) return name
        } catch (e: Exception) {
            // ignore
        }

        // 3) 反射 ActivityThread.currentProcessName
        try {
            val cls = Class.forName("android.app.ActivityThread")
            val m = cls.getDeclaredMethod("currentProcessName")
            // The method is made accessible before it is invoked as a static call with a null
            // receiver. Throwable is caught, so linkage errors also fall through.
            m.isAccessible = true
            val name = m.invoke(null) as? String
            if (!name.isNullOrBlank()) return name
        } catch (e: Throwable) {
            // ignore
        }

        // 4) /proc/<pid>/cmdline
        try {
            File("/proc/${android.os.Process.myPid()}/cmdline")
                .bufferedReader(Charsets.UTF_8)
                .use { reader ->
                    val line = reader.readLine()
                    if (!line.isNullOrBlank()) {
                        // cmdline holds NUL-separated arguments, so only the text before the first
                        // NUL is kept; for example, "com.app:push\0" gives "com.app:push". This
                        // return exits myProcessName straight from the inline use block, which
                        // still closes the reader.
                        line.substringBefore('\u0000').trim().also { if (it.isNotBlank()) return it }
                    }
                }
        } catch (e: Throwable) {
            // ignore
        }

        return "unknown"
    }

    /**
     * 获取当前进程名，获取失败时回退到包名。
     */
    fun currentProcessName(context: Context): String {
        val procName = myProcessName()
        if (procName != "unknown") return procName
        return context.packageName
    }
}
