package app.text

/**
 * Iterator of a SplitSequence: the ranges between the matches that nextFunction finds from each
 * search index. A positive end caps the number of ranges; the last one runs to the input's end.
 */
class SplitIterator(private val sequence: SplitSequence) : Iterator<IntRange> {
    /** -1 before computing, 0 when exhausted, 1 when nextItem is ready. */
    private var nextState = -1
    private var currentStartIndex = sequence.start.coerceIn(0, sequence.input.length)
    private var nextSearchIndex = currentStartIndex
    private var nextItem: IntRange? = null
    private var counter = 0

    private fun calcNext() {
        val input = sequence.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        @Suppress("UNCHECKED_CAST")
        val match = if (sequence.end > 0 && ++counter >= sequence.end || nextSearchIndex > input.length) null
        else sequence.nextFunction.invoke(input, nextSearchIndex) as Pair<Int, Int>?
        if (match == null) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val (index, length) = match
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
