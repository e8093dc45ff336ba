// Stands in for compose-ui's MotionDurationScaleImpl, the state holder collected by a1.h0_2 kind 16
// (R8 name r2.s1_2; internal, so plain): a = its scale factor state.
package r2

abstract class s1_2 {
    abstract val a: androidx.compose.runtime.o2_2
}
