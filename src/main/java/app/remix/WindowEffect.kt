/*
 * Applies a window effect picked by mode and returns a result object, ignoring its argument. Mode
 * 0 makes a WindowHost parent's window resize with the keyboard and drop its dim, returning
 * EffectResult(1). Any other mode gives the owning Activity a dark status bar and returns a
 * StatusBarRestorer holding the prior color and light-icon setting.
 */
package app.remix

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import app.callbacks2.OneArgCallback
import app.feed.ui.EffectResult
import app.feed.viewmodel.StatusBarRestorer
import statusbar.Api30StatusBarController
import statusbar.Api35StatusBarController
import statusbar.LegacyStatusBarController
import dialog.WindowHost
import graphics.ColorFactory

class WindowEffect(private val view: View, private val mode: Int) : OneArgCallback {
    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                // 宿主窗口：随输入法调整大小，去掉背景变暗
                val p = view.parent
                (if(p is WindowHost) p.window else null)?.run {
                    setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
                    clearFlags(FLAG_DIM_BEHIND)
                    setDimAmount(0f)
                }
                EffectResult(1)
            }
            else -> {
                // 找到所属 Activity，切换为深色状态栏，并记录原状态以便恢复
                var c = view.context
                // Unwraps ContextWrapper layers until an Activity turns up; a chain ending in a
                // non-wrapper leaves c as a non-Activity.
                while (c is ContextWrapper) {
                    if (c is Activity) break
                    c = c.baseContext
                }
                // With no Activity found, returns EffectResult(4) and changes nothing.
                val w = (c as? Activity ?: return EffectResult(4)).window
                val o = w.statusBarColor
                // Reads the light-icon setting before it is forced off, picking the controller by
                // API level: 35 and up, 30 and up, else legacy.
                val i = (if(Build.VERSION.SDK_INT >= 35) Api35StatusBarController(w) else if(Build.VERSION.SDK_INT >= 30) Api30StatusBarController(w) else LegacyStatusBarController(w)).isLightStatusBars()
                w.statusBarColor = ColorFactory.toArgb(ColorFactory.color(0xFF19191E))
                (if(Build.VERSION.SDK_INT >= 35) Api35StatusBarController(w) else if(Build.VERSION.SDK_INT >= 30) Api30StatusBarController(w) else LegacyStatusBarController(w)).setLightStatusBars(false)
                StatusBarRestorer(w, o, view, i)
            }
        }
    }
}
