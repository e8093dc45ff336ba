// Stands in for androidx.datastore.core's internal read states (R8 names: l4.o0_2 State, l4.c_2 Data,
// l4.j0_2 ReadException, l4.g0_2/l4.i0_2/l4.p0_2 the states a read never hands on (UnInitialized, Final and the
// like), l4.x_2 DataStoreImpl); plain, as datastore keeps them internal. a is the version.
package l4

abstract class o0_2<T>(@JvmField val a: Int)

class c_2<T>(@JvmField val b: T, @JvmField val c: Int, version: Int) : o0_2<T>(version)

class j0_2<T>(@JvmField val b: Throwable, version: Int) : o0_2<T>(version)

class g0_2<T>(version: Int) : o0_2<T>(version)

class i0_2<T>(version: Int) : o0_2<T>(version)

class p0_2<T>(version: Int) : o0_2<T>(version)

abstract class x_2<T> {
    /** The coordinator; its a() is the current version. */
    abstract fun h(): Versioned

    /** The data read from the file, or the default. */
    abstract fun i(): T

    /** readDataOrHandleCorruption(requireLock). */
    abstract suspend fun read(requireLock: Boolean): o0_2<T>

    fun interface Versioned {
        fun a(): Int
    }

    companion object {
        @JvmStatic
        suspend fun <T> g(store: x_2<T>, requireLock: Boolean): o0_2<T> = store.read(requireLock)
    }
}
