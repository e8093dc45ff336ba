// Stands in for org.koin.core.registry.ScopeRegistry.Companion (obfuscated): c is the root scope
// qualifier, "_root_" (Koin keeps its own copy internal; qualifiers compare by value).
package im;

import org.koin.core.qualifier.StringQualifier;

public final class a_2 {
    public static final StringQualifier c = new StringQualifier("_root_");

    private a_2() {
    }
}
