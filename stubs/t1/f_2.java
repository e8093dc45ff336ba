// Stands in for compose-ui's content-capture manager as its translation callback reads it (R8 name t1.f_2; internal there, so plain, only handed on).
package t1;

public final class f_2 {
}
