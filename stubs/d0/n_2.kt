// Stands in for an unidentified foundation lazy-list class (R8 name d0.n_2) that BranchFunction's second
// constructor takes as the owner of kind 7; nothing reads a member of it.
package d0

class n_2
