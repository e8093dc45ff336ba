// Stands in for compose-ui's platform text input session scope (R8 name r2.m1_2; internal, so plain).
package r2

abstract class m1_2
