// Stands in for kotlin.enums.EnumEntriesList (R8 name rj.b_2; internal in the stdlib): the entries as a list.
package rj

class b_2(entries: Array<Enum<*>>) : List<Enum<*>> by entries.asList()
