/*
 * Book status codes; the adapters hide the badge for 0 and highlight 1.
 */
package com.solbeno.bookshelf.model;

public final class BookShelfKt {
    public static final int BOOK_STATUS_DEFAULT = 0;
    public static final int BOOK_STATUS_FINISH = 2;
    public static final int BOOK_STATUS_OFFLINE = 3;
    public static final int BOOK_STATUS_SERIALIZE = 1;
}
