// Stands in for androidx.appcompat.widget.AppCompatDrawableManager (R8 name t_2), handing on to the
// real one: a() = get(), a.d(context, id, failIfNotKnown) = its resource manager's getDrawable.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class t_2 private constructor(@JvmField val real: AppCompatDrawableManager) {
    @JvmField
    val a = Manager()

    inner class Manager {
        @Suppress("UNUSED_PARAMETER")
        fun d(context: Context?, resId: Int, failIfNotKnown: Boolean): Drawable? = real.getDrawable(context!!, resId)
    }

    companion object {
        private val instance by lazy { t_2(AppCompatDrawableManager.get()) }

        @JvmStatic
        fun a(): t_2 = instance
    }
}
