package app.profile2

import android.net.Uri
import app.compose.core.NavigationHelper
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The one-field edit page (profile/edit/field) from the start: the name's checks (ProfileValidation)
 * show their message under the field, and 保存 appears only for a changed name that passes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.profile2.profilefieldtest"])
class ProfileFieldTest {
    @Test
    fun nameChecksGateTheSave() {
        val activity = Screen.launch(agreed = true).get()
        NavigationHelper.navigateTo("profile/edit/field?fieldType=NAME&initialValue=" + Uri.encode("旧名"))
        val hint = "请设置2-24个字符，不包括@<>/\\|*?\":等无效字符"
        assertTrue(Screen.waitFor { hint in Screen.texts(activity) })
        assertFalse("保存" in Screen.texts(activity))

        fun typed(value: String, shown: String): Boolean {
            if (!Screen.type(activity, 0, value)) return false
            return Screen.waitFor { shown in Screen.texts(activity) }
        }
        // Spaces around a name are trimmed before its length counts.
        assertTrue(typed(" a ", "名字至少需要2个字符"))
        assertFalse("保存" in Screen.texts(activity))
        assertTrue(typed("   ", "名字不能为空"))
        assertTrue(typed("新名#", "名字包含无效字符，不能包括特殊符号、表情符号等"))
        assertFalse("保存" in Screen.texts(activity))
        assertTrue(typed("新名", hint))
        assertTrue(Screen.waitFor { "保存" in Screen.texts(activity) })
    }
}
