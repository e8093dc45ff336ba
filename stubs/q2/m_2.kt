// Stands in for an RDelivery SDK class (R8 name q2.m_2) that the kind-29 holder keeps; plain.
package q2

open class m_2() {
    @JvmField var kind: Int = 0

    /** As RemoteConfigInitializer makes it (kind 2). */
    constructor(kind: Int) : this() {
        this.kind = kind
    }
}
