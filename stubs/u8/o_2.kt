// Stands in for Coil's network headers (R8 name u8.o_2): the same class as u8.q_2.Headers.
package u8

typealias o_2 = q_2.Headers
