package app.records

/** A record a grid shows as a row (ConceptItemContent 3): its title. */
interface Record {
    val title: String
}
