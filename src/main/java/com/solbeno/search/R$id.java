package com.solbeno.search;

/**
 * View ids for the search package. The adapters look these up with ViewBindings.findChildViewById.
 * A layout that lacks cover, description, ext_info, name, score, left_line, right_line or text
 * makes them throw a NullPointerException naming that id.
 */
public final class R$id {
    public static int back_id = 0x7f08006a;
    public static int container = 0x7f0800b6;
    public static int cover = 0x7f0800c2;
    public static int description = 0x7f0800d4;
    public static int edit = 0x7f0800f2;
    public static int ext_info = 0x7f080101;
    public static int flow_hot_search = 0x7f080110;
    public static int flow_search_history = 0x7f080111;
    public static int history_bg = 0x7f080124;
    public static int history_group = 0x7f080125;
    public static int hot_search = 0x7f08012a;
    public static int hot_search_bottom = 0x7f08012b;
    public static int hot_search_group = 0x7f08012c;
    public static int hot_search_top = 0x7f08012d;
    public static int left_line = 0x7f08014b;
    public static int name = 0x7f080197;
    public static int num = 0x7f0801ad;
    public static int popularity = 0x7f0801c3;
    public static int right_line = 0x7f0801e0;
    public static int score = 0x7f0801e8;
    // aapt resource value: 0x7f0801f7
    public static int search_history_bottom = 0x7f0801f7;
    // aapt resource value: 0x7f0801f8
    public static int search_history_delete = 0x7f0801f8;
    // aapt resource value: 0x7f0801f9
    public static int search_history_title = 0x7f0801f9;
    // aapt resource value: 0x7f0801fa
    public static int search_history_top = 0x7f0801fa;
    // aapt resource value: 0x7f0801fd
    public static int search_result_recycle_view = 0x7f0801fd;
    // aapt resource value: 0x7f0801ff
    public static int search_suggest_recycle_view = 0x7f0801ff;
    public static int text = 0x7f080274;
    public static int title = 0x7f080288;
    private R$id() {}
}
