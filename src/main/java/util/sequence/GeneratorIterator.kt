/*
 * Walks a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from getNextValue of the previous value, and the first null ends iteration.
 */
package util.sequence

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    var nextValue: T? = null
    /**
     * -2 means not started, -1 means the value was consumed, 0 means finished and 1 means a value
     * is ready.
     */
    var state = -2

    private fun computeNext() {
        nextValue = if (state == -2)
            sequence.getInitialValue()
        else
            sequence.getNextValue(nextValue!!)

        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()

        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T

        state = -1
        return result
    }
}
