// Stands in for an R8 class of the RDelivery SDK (R8 name af.f_2) that the tree does not show; plain,
// built with its kind only.
package af

class f_2(@JvmField val kind: Int)
