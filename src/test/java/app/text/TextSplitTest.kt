/*
 * Covers three text helpers: takeFirst's bounds and error message, SplitSequence's limit, and how
 * a GeneratorSequence ends at the first null.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import util.sequence.GeneratorSequence

class TextSplitTest {
    @Test
    fun takeFirstGivesAtMostCountCharactersAndRejectsANegativeCount() {
        assertEquals("abc", TextPrefixKt.takeFirst(3, "abcdef"))
        assertEquals("ab", TextPrefixKt.takeFirst(10, "ab"))
        assertEquals("", TextPrefixKt.takeFirst(0, "ab"))
        val error = assertThrows(IllegalArgumentException::class.java) { TextPrefixKt.takeFirst(-1, "ab") }
        assertEquals("Requested character count -1 is less than zero.", error.message)
    }

    @Test
    fun splitSequenceCutsAtEachMatchUpToItsLimit() {
        val text = "a,b,,c"
        // The matcher returns the next comma's index from the start position with a match length
        // of 1, or null when no comma is left, which ends the split.
        val comma: (CharSequence, Int) -> Pair<Int, Int>? = { input, from -> input.indexOf(',', from).takeIf { it >= 0 }?.let { it to 1 } }
        fun split(limit: Int) = SplitSequence(text, 0, limit, comma).map { text.substring(it as IntRange) }.toList()
        assertEquals(listOf("a", "b", "", "c"), split(0))
        // Limit 2 gives at most two pieces, the last keeping the rest of the text with its commas.
        // Limit 0 sets no bound and keeps the empty piece between the two commas.
        assertEquals(listOf("a", "b,,c"), split(2))
    }

    @Test
    fun generatorIteratorGoesFromTheInitialValueToTheFirstNull() {
        val sequence = GeneratorSequence({ 1 }, { if (it < 3) it + 1 else null })
        assertEquals(listOf(1, 2, 3), sequence.toList())
        val iterator = sequence.iterator()
        // After three values the next value would be null, so hasNext is false and next throws.
        repeat(3) { iterator.next() }
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }
}
