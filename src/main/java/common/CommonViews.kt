package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.Callback0
import cards.CardItem
import composebridge.composeIn
import ui.UiModifier

/** A card that can be tapped, showing its item's title (ComposeSlotLambda 6). */
object CommonViews {
    @JvmStatic
    fun card(item: CardItem, onClick: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Card({ onClick() }, modifier) { Text(item.title, Modifier.padding(12.dp)) } }
}
