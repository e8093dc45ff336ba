// Stands in for androidx.compose.runtime's StateObjectImpl as a derived-state read records it (renamed
// snapshots.Cancellable): recordRead(reader kind); plain.
package snapshots

interface Cancellable {
    fun recordRead(readerKind: Int)
}
