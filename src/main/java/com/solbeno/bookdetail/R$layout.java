/*
 * Integer layout resource ids for the book detail module's activity, fragments, dialogs and list
 * rows.
 */
package com.solbeno.bookdetail;

/**
 * These are layout IDs passed to inflate(). ConfigJumpProgressDialog inflates
 * dialog_detail_jump_progress.
 */
public final class R$layout {
    public static int activity_book_detail = 2131427357;
    public static int dialog_detail_catalog = 2131427391;
    /**
     * The root of this layout must be a ConstraintLayout holding bg_view, jump_default,
     * jump_progress and jump_progress_tip, or the dialog's onCreateView throws.
     */
    public static int dialog_detail_jump_progress = 2131427392;
    public static int fragment_book_detail = 2131427393;
    public static int fragment_main = 2131427402;
    public static int view_bookdetail_tag_word = 2131427497;
    public static int view_detail_chapter_item = 2131427503;

    private R$layout() {
    }
}
