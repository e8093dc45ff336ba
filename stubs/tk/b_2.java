// Stands in for kotlinx.coroutines.selects.SelectClause0 (R8 name tk.b_2; plain, only handed on).
package tk;

public interface b_2 {
}
