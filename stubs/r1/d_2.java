// Stands in for androidx.compose.ui.Alignment (R8 name r1.d_2) where Java code names it as a type:
// an Alignment (r1.e_2 is the one the code makes).
package r1;

public interface d_2 extends androidx.compose.ui.Alignment {
}
