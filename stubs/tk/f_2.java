// Stands in for kotlinx.coroutines.selects.SelectImplementation (R8 name tk.f_2; internal there, so
// plain): g(clause, block) = invoke, which registers the clause with its block (clauses).
package tk;

import java.util.ArrayList;
import java.util.List;

public class f_2 implements g_2 {
    public final List<Object[]> clauses = new ArrayList<>();

    public void g(b_2 clause, Object block) {
        clauses.add(new Object[] {clause, block});
    }
}
