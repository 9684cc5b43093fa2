/*
 * Pages the ranked books of one channel and rank by asking the repository for numbered pages,
 * starting at 1. Each page's keys point to the pages next to it. Paging stops when a page comes
 * back empty or without a list, and any thrown failure becomes an error result.
 */
package com.solbeno.bookstore.rank.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import com.solbeno.bookstore.model.BookInfoInRank
import com.solbeno.bookstore.repository.BookStoreRepository

class RankBookPagingSource(
    private val channelId: String,
    private val rankId: String
) : PagingSource<Int, BookInfoInRank>() {

    /**
     * With no refresh key, a refresh loads again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BookInfoInRank>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookInfoInRank> {
        return try {
            // The first load has no key, so it asks for page 1.
            val page = params.key ?: 1
            val repository = BookStoreRepository()
            // A failed request (null) is an error; an answer with no list ends paging.
            val pageData = (repository.loadRankBookList(channelId, rankId, page)
                ?: return LoadResult.Error(IOException("rank page $page not loaded"))).list
            // 没有更多
            if (pageData == null) {
                LoadResult.Page(
                    // page 没有更多了，只有没有数据的时候，才认为是结束
                    // 由于第一页时没有前面的界面，上一页页码为 null
                    data = emptyList(),
                    prevKey = if (page > 1) page - 1 else null,
                    // 没有更多时，直接设为 null，告诉外界没有更多了
                    nextKey = null
                )
            } else {
                // For example, page 3 with items gives prevKey 2 and nextKey 4, while an empty
                // page 3 gives nextKey null.
                LoadResult.Page(
                    data = pageData,
                    prevKey = if (page > 1) page - 1 else null,
                    // 列表为空时，也是没有更多的标志
                    nextKey = if (pageData.isNotEmpty()) page + 1 else null
                )
            }
        } catch (e: Exception) {
            // Errors from the repository call end up here instead of crashing the pager.
            return LoadResult.Error(e)
        }
    }

}
