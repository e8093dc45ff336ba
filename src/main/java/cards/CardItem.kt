package cards

/** A card of a list, shown by its title. */
data class CardItem(val title: String)
