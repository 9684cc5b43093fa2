/*
 * Turns a BrowserView's page forward or back by reading getCurrentPage and writing back that value
 * plus or minus one. Range checking, if any, lies outside this class.
 */
package app.reader.theme;

import com.solbeno.browser.render.BrowserView;

/**
 * 页面导航工具类
 * 用于处理阅读器的页面导航操作
 */
public final class PageNavigator {

    public final BrowserView view;

    public PageNavigator(BrowserView view) {
        this.view = view;
    }

    /**
     * 导航到下一页
     */
    public final void nextPage() {
        BrowserView view = this.view;
        view.setCurrentPage(view.getCurrentPage()+1);
    }

    /**
     * 导航到上一页
     */
    public final void previousPage() {
        BrowserView view = this.view;
        view.setCurrentPage(view.getCurrentPage()-1);
    }

}
