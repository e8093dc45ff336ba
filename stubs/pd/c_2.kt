// Stands in for an unidentified library class (R8 name pd.c_2) that ProvidersFactory 12 makes as a
// default; nothing reads a member of it.
package pd

class c_2
