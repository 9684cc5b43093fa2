/*
 * Fetches bookstore data through a lazily created Retrofit `BookStoreApi` and turns it into the
 * bookstore model objects. Each suspend loader first gets the account service through ARouter and
 * reads its token. It returns null when the token is missing, when the response is not OK, or when
 * anything throws. `loadBookStoreData` works on raw Gson JSON and passes its arrays to the
 * companion parsers. `parseRecommendItems` picks a per-style parser by the "style" field, and
 * every style builds its books with `parseBookInfoInRank`. Two flow functions wrap paging sources
 * in Pagers with a page size of 10.
 */
package com.solbeno.bookstore.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solbeno.account.api.IAccount
import com.solbeno.bookstore.model.BookInfoInRank
import com.solbeno.bookstore.model.BookStoreRank
import com.solbeno.bookstore.model.BookStoreRankBookList
import com.solbeno.bookstore.model.BookStoreTabItem
import com.solbeno.bookstore.model.CategoryItem
import com.solbeno.bookstore.model.ChannelBookItemResponse
import com.solbeno.bookstore.model.ChannelHorizontal8Grid
import com.solbeno.bookstore.model.ChannelItemBase
import com.solbeno.bookstore.model.ChannelRankItem
import com.solbeno.bookstore.model.ChannelTopHighlight
import com.solbeno.bookstore.model.ChannelVertical8Grid
import com.solbeno.bookstore.model.SingleBookListItem
import com.solbeno.bookstore.model.SubRankItem
import com.solbeno.bookstore.channel.ChannelPageSource
import com.solbeno.bookstore.rank.source.RankBookPagingSource
import com.solbeno.base.net.RetrofitClient
import kotlinx.coroutines.flow.Flow
import remote.BookStoreApi

class BookStoreRepository {

    /**
     * The service is created on first access, at most once per repository instance, from the
     * shared `RetrofitClient` instance.
     */
    private val api: BookStoreApi by lazy {
        RetrofitClient.getInstance().create(BookStoreApi::class.java)
    }

    // 加载排行榜列表（标签）
    suspend fun loadRank(channelId: String): BookStoreRank? {
        // A missing token skips the request and returns null. A non-OK response or any thrown
        // exception also returns null, so callers cannot tell these cases apart.
        return try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token?.let { token ->
                val response = api.getRank(channelId, token)

                // An OK response can still carry null data, and callers see that the same way as a
                // failure.
                if (response.isOk){
                    response.data
                }else{
                    null
                }
            }
        }catch (e:Exception){
            null
        }
     }

    // 加载每个排行榜书列表
    suspend fun loadRankBookList(
        channelId: String,
        rankId: String,
        page:Int,
    ):BookStoreRankBookList?{
        // This follows the same pattern as `loadRank`, with the page size fixed at 10 in the
        // request; a failed cast of the navigation result is also caught and becomes null.
        return try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token?.let { token ->
                val response = api.getRankBookList(channelId, rankId, page, 10, token)

                if (response.isOk){
                    response.data
                }else{
                    null
                }
            }
        }catch (e:Exception){
            null
        }
    }


    // 数据加载
    // 加载标题标签和书列表
    suspend fun loadBookStoreData(bookStoreId: String,channelId: String):ChannelBookItemResponse?{
        try {
            // If navigation yields null or something that is not an `IAccount`, the cast throws
            // and the catch below returns null.
            val token = (ARouter.getInstance().build("/account/path").navigation() as IAccount).token ?: return null
            val response =api.getBookStoreData(bookStoreId,channelId,token)
            // The code is compared as a string, so a numeric 200 in the JSON also passes, because
            // Gson's `asString` turns it into "200"; a missing "code" key throws and ends in the
            // catch.
            if (response.get("code").asString != "200"){
                return null
            }
            // A missing or non-object "data" field throws here, and the whole load then returns
            // null rather than a partial result.
            val dataObject = response.get("data").asJsonObject

            val channels = dataObject.get("channels").asJsonArray

            // Tab order follows the order of the "channels" array.
            val channelTabs: ArrayList<BookStoreTabItem> =parseChannelTabs(channels)

            val recommendItems = dataObject.getAsJsonArray("recommend_items")

            // Any exception from the parsers, such as a missing field inside one book, escapes to
            // the catch below and discards the whole response.
            val recommends = parseRecommendItems(recommendItems)
            val result =ChannelBookItemResponse(
                channels = channelTabs,
                channelId = dataObject.get("channel_id").asInt.toString(),
                recommends = recommends
            )
            return result
        }catch (e:Exception){
            // Unlike the other loaders, this one logs the stack trace before returning null.
            e.printStackTrace()
            return null
        }
    }

    // 加载单本书籍列表
    suspend fun loadBookList(channelId: String, page: Int): SingleBookListItem? {
        // Page size is fixed at 10, the same as the Pager configs below.
        return try{
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token?.let { token ->
                val result = api.getBookList(channelId, page, 10, token)
                if (result.isOk) {
                    result.data
                } else {
                    null
                }
            }
        }catch (e:Exception){
            null
        }
    }

    companion object{

       // 解析 recommend_items 数组
        fun parseRecommendItems(recommendItems: JsonArray):ArrayList<ChannelItemBase>{
            // Output order follows "recommend_items"; a style of "SingleBookPageList", or any
            // style not listed below, adds nothing.
            val resultItems = arrayListOf<ChannelItemBase>()
            for (i in 0 until recommendItems.size() ){
                val itemObject = recommendItems.get(i) as JsonObject
                // A missing "style" key throws, and the exception propagates to the caller of this
                // function.
                when (itemObject.get("style").asString) {
                    "SingleBookPageList" -> {
                        //no-op
                    }

                    "TopHighlights" -> {
                        // "recommend_id" is read as an int and stored as a string, and
                        // "recommend_name" is required; a missing "books" key gives null, so no
                        // block is added.
                        val topHighlights =
                            parseTopHighlights(
                                itemObject.get("books")?.asJsonArray,
                                itemObject.get("recommend_id").asInt.toString(),
                                itemObject.get("recommend_name").asString
                            )
                        // Null means "books" was absent or empty, and the block is skipped.
                        topHighlights?.let { resultItems.add(it) }
                    }

                    "Vertical8Grid" -> {
                        // Same rules as TopHighlights: "books" is optional, but "recommend_id" and
                        // "recommend_name" are required.
                        val vertical8Grid =
                            parseVertical8Grid(
                                itemObject.get("books")?.asJsonArray,
                                itemObject.get("recommend_id").asInt.toString(),
                                itemObject.get("recommend_name").asString
                            )
                        // Skipped when null, so an empty grid never reaches the list.
                        vertical8Grid?.let { resultItems.add(it) }
                    }

                    "Horizontal8Grid" -> {
                        // Same handling as the two styles above, building a horizontal grid.
                        val horizontal8Grid =
                            parseHorizontal8Grid(
                                itemObject.get("books")?.asJsonArray,
                                itemObject.get("recommend_id").asInt.toString(),
                                itemObject.get("recommend_name").asString
                            )
                        horizontal8Grid?.let { resultItems.add(it) }
                    }
                    "SubTabTopHighlights" -> {
                        // This style reads "sub_tabs" instead of "books".
                        val subTabTopHighlights = parseSubTabTopHighlights(
                            itemObject.get("sub_tabs")?.asJsonArray,
                            itemObject.get("recommend_id").asInt.toString(),
                            itemObject.get("recommend_name").asString
                        )
                        // This is non-null whenever "sub_tabs" exists, even if it holds no usable
                        // tabs.
                        subTabTopHighlights?.let { resultItems.add(it) }
                    }
                }
            }
            return resultItems
        }


        // 解析 TopHighlights 样式数据
        fun parseTopHighlights(
            books: JsonArray?,
            recommendId: String,
            recommendName: String
        ): ChannelTopHighlight? {
           return books?.let {
                // Each element must be a `JsonObject`, otherwise the cast throws and parsing of
                // the whole response fails.
                val bookInfoList = (0 until books.size()).map { index ->
                    val book = books.get(index) as JsonObject
                    parseBookInfoInRank(book)
                }
                // An empty "books" array yields null, so the caller drops the block.
                if (bookInfoList.isNotEmpty()){
                    ChannelTopHighlight(bookInfoList,recommendId,recommendName)
                }else{
                    null
                }
            }
        }

        // 解析 Vertical8Grid 样式数据
        fun parseVertical8Grid(
            books: JsonArray?,
            recommendId: String,
            recommendName: String
        ): ChannelVertical8Grid? {
            return books?.let {
                // Book order is kept as it appears in the array.
                val bookInfoInRanks = (0 until books.size()).map { index ->
                    val book = books.get(index) as JsonObject
                    parseBookInfoInRank(book)
                }
                if (bookInfoInRanks.isNotEmpty()) {
                    ChannelVertical8Grid(bookInfoInRanks, recommendId, recommendName)
                } else {
                    null
                }
            }
        }

        fun parseHorizontal8Grid(
            books: JsonArray?,
            recommendId: String,
            recommendName:String
        ):ChannelHorizontal8Grid?{
            return books?.let {
                // A malformed book throws here instead of being skipped.
                val bookInfoList = (0 until books.size()).map { index ->
                    val book = books.get(index) as JsonObject
                    parseBookInfoInRank(book)
                }
                if (bookInfoList.isNotEmpty()){
                    ChannelHorizontal8Grid(bookInfoList,recommendId,recommendName)
                }else{
                    null
                }
            }
        }

        // 解析 SubTabTopHighlights 样式数据，
        // 返回解析后的ChannelRankItem对象，每个标签最多取5本书
        fun parseSubTabTopHighlights(
            subTabs: JsonArray?,
            recommendId: String,
            recommendName: String
        ):ChannelRankItem?{
            // A `ChannelRankItem` is returned even when it ends up with zero sub tabs; only a
            // missing "sub_tabs" gives null.
            return subTabs?.let {tabs ->
                val subTabItems = mutableListOf<SubRankItem>()
                for (i in 0 until tabs.size()) {
                    val tab = tabs.get(i) as JsonObject
                    // Each tab requires "recommend_id" and "recommend_name", even if its books are
                    // later absent.
                    val tabRecommendId = tab.get("recommend_id").asInt
                    val tabRecommendName = tab.get("recommend_name").asString
                    val tabBooks = tab.get("books")?.asJsonArray
                    // A tab without "books" is left out entirely rather than added with an empty
                    // list.
                    tabBooks?.let {
                        val bookInfoList = mutableListOf<BookInfoInRank>()

                        // At most 5 books are taken per tab; with 8 books indices 0 to 4 are used,
                        // and with 3 books all 3 are used.
                        for (j in 0 until minOf(tabBooks.size(), 5)) {
                            val book = tabBooks.get(j) as JsonObject
                            val bookInfo = parseBookInfoInRank(book)

                            bookInfoList.add(bookInfo)
                        }
                        // A tab with an empty "books" array is still added, with an empty list.
                        subTabItems.add(SubRankItem(bookInfoList, tabRecommendId.toString(), tabRecommendName))
                    }
                }
                 ChannelRankItem(subTabItems, recommendId, recommendName)
        }
        }

        // 将每一项数据都转变成BookInfoInRank
        fun parseBookInfoInRank(bookObject:JsonObject):BookInfoInRank{
            // Every field below is required; a missing key makes `get` return null and the
            // conversion throws, failing the enclosing parse.
            val bookId = bookObject.get("book_id").asInt.toString()
            val title = bookObject.get("title").asString
            val status = bookObject.get("status").asInt
            val statusText = bookObject.get("status_text").asString
            val coverImg = bookObject.get("cover_img").asString
            val author = bookObject.get("author").asString
            //parse category items
            val categoryArray = bookObject.get("category").asJsonArray
            // Categories keep their JSON order; an empty "category" array gives an empty list.
            val categoryItems = mutableListOf<CategoryItem>()
            for (i in 0 until categoryArray.size()){
                val categoryObj = categoryArray.get(i) as JsonObject
                categoryItems.add(
                    CategoryItem(
                        id = categoryObj.get("id").asInt,
                        name = categoryObj.get("name").asString
                    )
                )
            }

            // Popularity, score and progress are kept as the server's strings without numeric
            // parsing.
            val popularity = bookObject.get("popularity").asString
            val score = bookObject.get("score").asString
            val bookshelf = bookObject.get("bookshelf").asBoolean
            val desc = bookObject.get("desc").asString
            val progress = bookObject.get("progress").asString
            // The "chapter_index" value is stored in the `chapterId` property.
            val chapterIndex = bookObject.get("chapter_index").asInt
            val chapterName = bookObject.get("chapter_name").asString

            return BookInfoInRank(
                id = bookId,
                name = title,
                status = status,
                statusText = statusText,
                coverUrl = coverImg,
                author = author,
                categories = categoryItems,
                popularity = popularity,
                score = score,
                bookshelf = bookshelf,
                desc = desc,
                progress = progress,
                chapterId = chapterIndex,
                chapterName = chapterName
            )
        }

        /**
         * Tabs keep their array order, and each tab needs both an int "id" and a string "name".
         */
        fun parseChannelTabs(channels:JsonArray):ArrayList<BookStoreTabItem>{
            val channelTabs = arrayListOf<BookStoreTabItem>()
            for (i in 0 until channels.size()){
                val channel = channels.get(i) as JsonObject
                channelTabs.add(
                    BookStoreTabItem(
                        id = channel.get("id").asInt,
                        name = channel.get("name").asString
                    )
                )
            }
            return channelTabs
        }
    }

        /**
         * Each call builds a new Pager, so the flow is not shared between callers; the factory
         * creates a fresh `ChannelPageSource` whenever paging needs a new source.
         */
        fun channelContentFlow(channelId: String): Flow<PagingData<Any>>{
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = {ChannelPageSource(channelId)}
            ). flow
        }

        /**
         * This mirrors `channelContentFlow`: there is one new `RankBookPagingSource` for the given
         * channel and rank per factory call, with pages of 10.
         */
        fun rankBookListFlow(channelId: String,rankId:String): Flow<PagingData<BookInfoInRank>>{
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = {RankBookPagingSource(channelId,rankId)}
            ).flow
        }


}
