/*
 * Pages a channel's content for the Paging library. Key 1 returns the channel's recommendations.
 * Each later key requests book list page key-1 and wraps its books as list rows. The first list
 * page also gets a title row, and the list is closed with a bottom row. Any exception becomes
 * LoadResult.Error.
 */
package com.solbeno.bookstore.channel

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import java.io.IOException
import com.solbeno.bookstore.model.BookInfoInRank
import com.solbeno.bookstore.model.ChannelItemPageListBottom
import com.solbeno.bookstore.model.ChannelItemPageListItem
import com.solbeno.bookstore.model.ChannelItemPageListTitle
import com.solbeno.bookstore.repository.BookStoreRepository
import logging.LogConfig

class ChannelPageSource(private val channelId: String) : PagingSource<Int, Any>() {
    private val repository = BookStoreRepository()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // The initial load and every refresh have a null key, so they start at 1.
            val key = params.key ?: 1


            if (key == 1) {
                // A null response still yields an empty page with nextKey 2, so the book list
                // loads after missing recommendations.
                val response = repository.loadBookStoreData("1", channelId)
                if (response != null) {
                    return Page(data = response.recommends, prevKey = null, nextKey = key + 1)
                } else {
                    return Page(data = emptyList(), prevKey = null, nextKey = key + 1)
                }
            } else {
                // A failed request (null) is an error, not the end of the list.
                val response = repository.loadBookList(channelId, key - 1)
                    ?: return LoadResult.Error(IOException("channel $channelId page ${key - 1} not loaded"))
                var nextKey: Int? = null
                // For example, key 3 requests list page 2 and reports prevKey 2.
                val pre = if (key > 1) key - 1 else null
                // 转换 BookInfoInRank → MultiItemEntity
                if (response.books.isNullOrEmpty()) {
                    // An empty first list page ends the list with no rows at all, while an empty
                    // later page adds only the bottom row.
                    if (key == 2) {
                        return Page(data = listOf(), prevKey = pre, nextKey = null)
                    } else {
                        val multiItems = mutableListOf<Any>()
                        multiItems.add(ChannelItemPageListBottom())
                        return Page(data = multiItems, prevKey = pre, nextKey = null)
                    }
                }

                // Not null here, because the null-or-empty case returned above.
                val books: List<BookInfoInRank> = response.books!!
                val multiItems: List<Any> = books.map {
                    ChannelItemPageListItem(it)
                }
                // 构建最终数据（标题 + 列表 +底部）
                val data = mutableListOf<Any>()
                // Only key 2, the first list page, carries the rank title, so it appears once at
                // the top.
                if (key == 2) {
                    data.add(ChannelItemPageListTitle(response.rankName))
                }
                log(" size ${multiItems.size} page $key")
                data.addAll(multiItems)
                // The last page (end) keeps its books and closes the list with the bottom line.
                if (multiItems.isNotEmpty() && !response.hasEnd) {
                    // For example, key 2 with 20 books and hasEnd false asks for key 3 next.
                    nextKey = key + 1
                } else {
                    data.add(ChannelItemPageListBottom())
                }

                return Page(
                    data = data,
                    prevKey = pre,
                    nextKey = nextKey
                )
            }


        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh restart at key 1, the recommendations.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }
}

/** Logs the paging steps while the log switch is on. */
private fun log(message: String) {
    if (LogConfig.isDebug) Log.d("ChannelPageSource", message)
}
