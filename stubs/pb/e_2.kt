// Stands in for React Native's ReleaseLevel (R8 name pb.e_2): which features the new architecture turns on.
package pb

enum class e_2 { EXPERIMENTAL, CANARY, STABLE }
