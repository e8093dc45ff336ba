package app.style

/** What a style card's tap selects a style on (ActionLambda's styleSelectAction): the AI edit's ImageGenViewModel. */
interface StyleSelector {
    fun select(type: String)
}
