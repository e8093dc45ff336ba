// Stands in for kotlinx.coroutines.selects.SelectBuilder (R8 name tk.g_2; plain).
package tk;

public interface g_2 {
}
