package app.reader.theme;

import java.util.ArrayList;

/**
 * One page of a chapter as laid out: its lines (items), the chapter title (text) and its state,
 * 0 loading, 1 failed, 2 laid out
 */
public final class TextPage {
    
    /** 状态为 1 的静态实例: the load failed, a tap loads again */
    public static final TextPage FAILED;
    
    /** 状态为 0 的静态实例: the content is loading */
    public static final TextPage LOADING;
    
    /** 当前加载状态 */
    public int state;
    
    public int pageIndex;
    
    public int pageCount;
    
    public int chapterIndex;
    
    public int offset;
    
    public String text = "";
    
    public ArrayList<String> items = new ArrayList<>();

    /**
     * 获取状态对应的消息文本
     * @return 根据当前状态返回相应的提示信息
     */
    public final String statusMessage() {
        // 0 gives the loading prompt, 1 the failure prompt, other values an empty string.
        return this.state == 0 ? "内容加载中，请稍等..." : (this.state == 1 ? "内容加载失败,点击重新加载" : "");
    }

    static {
        // LOADING keeps state 0; these shared instances are mutable.
        LOADING = new TextPage();

        FAILED = new TextPage();
        FAILED.state = 1;

    }
}
