package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * The typed keyword as an entry of its own, a tap picks it (app.ui.ComposeLambda kind 13 shows it,
 * kind 18 here, as a content taking a modifier). The other kinds of this R8 group are named nowhere.
 */
class KeywordContent(private val keyword: String, private val kind: Int, private val onSelect: (Any?) -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer, changed as Int) {
            Text(
                "「$keyword」",
                (modifier as Modifier).clickable { onSelect(keyword) }.padding(16.dp),
                color = Color.White,
                fontSize = 15.sp,
            )
        }
        return Unit
    }
}
