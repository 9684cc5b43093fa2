/*
 * Checks that FunctionObserver forwards LiveData changes to the function it wraps. It also checks
 * that a fresh wrapper around the same function instance removes the first one from the LiveData.
 */
package observer.wrap

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionObserverTest {
    @Test
    fun forwardsChangesAndAFreshWrapperOfTheSameFunctionRemovesIt() {
        val seen = mutableListOf<Any?>()
        val onChange: (Any?) -> Unit = { seen += it }
        val data = MutableLiveData<Boolean>()
        data.observeForever(FunctionObserver(onChange))
        data.value = true
        assertEquals(listOf<Any?>(true), seen)

        data.removeObserver(FunctionObserver(onChange))
        assertFalse(data.hasObservers())
    }
}
