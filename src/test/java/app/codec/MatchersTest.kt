/*
 * Plain JUnit with no Android runtime. Each test calls the classes directly and asserts the
 * results.
 */
package app.codec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Guava pieces under app/codec: char matchers, an all-of predicate and a memoizing supplier. */
class MatchersTest {
    @Test
    fun matchersAndPredicatesDecideAsNamed() {
        // 'a' occurs three times in banana, at indexes 1, 3 and 5.
        assertEquals(3, CharIsMatcher('a').countIn("banana"))
        assertEquals("banana", NoneMatcher.NONE.removeFrom("banana"))
        val nonEmpty = Predicate { (it as String).isNotEmpty() }
        val short = Predicate { (it as String).length < 4 }
        assertTrue(AndPredicate(listOf(nonEmpty, short)).apply("abc"))
        assertFalse(AndPredicate(listOf(nonEmpty, short)).apply("abcd"))
        // An all-of over an empty list holds for any input, even the empty string.
        assertTrue(AndPredicate(emptyList<Any>()).apply(""))
    }

    @Test
    fun memoizingSupplierComputesOnceUnlessItThrows() {
        var calls = 0
        // The first call throws, and the failure is not cached. The second call computes v2, and
        // later calls return it without computing again, so calls stays at 2.
        val supplier = MemoizingSupplier { if (++calls == 1) throw IllegalStateException() else "v$calls" }
        runCatching { supplier.get() }
        assertEquals("v2", supplier.get())
        assertEquals("v2", supplier.get())
        assertEquals(2, calls)
    }
}
