/*
 * Plain holder for one viewing-history row, not tied to any JSON keys.
 */
package com.solbeno.bookshelf.model

/**
 * Only isSelected can change after construction, and it starts as false.
 */
data class BookInfoInViewHistory (
    val id: String,
    val name: String,
    val coverUrl: String,
    val statue: Int,
    // 最近阅读章节的名字
    val lastReadChapterName: String,
    val score: String,
    val hasAddBookShelf: Boolean,
    var isSelected: Boolean = false,
)
