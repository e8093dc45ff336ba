// Not a stand-in: the wrappers by which real states reach the code under the obfuscated state
// types (b3_2, z0_2, t2, q2_2, o2_2); each hands every call on to the real state.
package androidx.compose.runtime

class MutableStateRef<T>(@JvmField val real: MutableState<T>) : t2<T>, MutableState<T> by real {
    override fun equals(other: Any?) = other is MutableStateRef<*> && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

class StateRef<T>(@JvmField val real: State<T>) : b3_2<T>, State<T> by real {
    override fun equals(other: Any?) = other is StateRef<*> && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

class IntStateRef(@JvmField val real: MutableIntState) : q2_2, MutableIntState by real {
    override fun equals(other: Any?) = other is IntStateRef && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

class FloatStateRef(@JvmField val real: MutableFloatState) : o2_2, MutableFloatState by real {
    override fun equals(other: Any?) = other is FloatStateRef && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
