// Stands in for foundation's SelectedTextType (R8 name v0.o_2; foundation 1.9, none in the 1.7.6 in
// use, so plain): the kind of text a selection is in, which nothing here reads.
package v0

class o_2
