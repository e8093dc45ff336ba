// Stands in for an unidentified library class (R8 name f8.c_2) that BranchFunction kind 25 casts its
// argument to and returns; nothing reads a member of it.
package f8

class c_2
