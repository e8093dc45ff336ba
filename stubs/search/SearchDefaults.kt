// Stands in for material3's SearchBarDefaults object under the renamed name search.SearchDefaults: items
// is the object itself, read (and not used) by the mention field's focus effect (MentionTaskCoroutine).
package search

import androidx.compose.material3.SearchBarDefaults

object SearchDefaults {
    @JvmStatic
    val items: SearchBarDefaults
        get() = SearchBarDefaults
}
