// Stands in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
// (R8 name h.g_2).
package h

typealias g_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
