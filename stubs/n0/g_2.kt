// Stands in for foundation's TextContextMenuSession (R8 name n0.g_2; foundation 1.8+, none in the
// 1.7.6 in use, so plain): close() closes the shown menu.
package n0

interface g_2 {
    fun close()
}
