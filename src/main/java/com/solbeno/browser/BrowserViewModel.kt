/*
 * Sends reading-history and read-time updates to BrowserRepository from viewModelScope; results
 * are discarded and pending calls are cancelled when the ViewModel is cleared.
 */
package com.solbeno.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbeno.browser.repository.BrowserRepository
import kotlinx.coroutines.launch

class BrowserViewModel : ViewModel() {

    private val repository = BrowserRepository()

    /**
     * 调用阅读历史的方法
     */
    fun addToReadHistory(contentId: String, index: Int = 0) {
        viewModelScope.launch {
            repository.addBookToReadHistory(contentId, index, 0)
        }
    }

    /**
     * 上报阅读时间
     */
    fun reportReadTime(
        contentId: String,
        chapterId: Int,
        readTime: Int,
        paused: Boolean
    ) {
        // Each call launches a separate coroutine, so one report does not wait for an earlier one.
        viewModelScope.launch {
            repository.reportReadTime(contentId, chapterId, readTime, paused)
        }
    }
}
