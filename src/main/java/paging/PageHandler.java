package paging;

import com.solbeno.browser.model.ChapterList;
import com.solbeno.browser.render.BrowserView;
import com.solbeno.browser.render.RendEngine;

import app.reader.theme.TextPage;

/**
 * Steps the engine a page on or back: inside a chapter at once, across chapters through a load,
 * and past either end of the book to its listeners.
 */
public final class PageHandler {
    public final RendEngine engine;
    /** The page a turn started from, current again when the turn is called off. */
    public TextPage turnStart;

    public PageHandler(RendEngine engine) {
        this.engine = engine;
    }

    public final boolean nextPage() {
        TextPage page = engine.currentPage;
        if (page.state == 1) {
            // 点击重新加载
            engine.showChapterContent(page.chapterIndex);
            return false;
        }
        if (page.state == 0) {
            return false;
        }
        if (page.pageIndex + 1 < page.pageCount) {
            turnTo(engine.textParser.nextPage(page.chapterIndex, page.pageIndex));
            RendEngine.prefetchChapter(engine, true);
            return true;
        }
        ChapterList chapterList = engine.chapterData.getChapterList();
        if (chapterList != null && chapterList.isLastChapter(page.chapterIndex)) {
            // 全书读完
            if (engine.bookEndListener != null) {
                engine.bookEndListener.invoke();
            }
            return false;
        }
        engine.nextPage();
        return false;
    }

    public final boolean prevPage() {
        TextPage page = engine.currentPage;
        if (page.state == 0 || page.state == 1) {
            return false;
        }
        if (page.pageIndex > 0) {
            turnTo(engine.textParser.prevPage(page.chapterIndex, page.pageIndex));
            RendEngine.prefetchChapter(engine, false);
            return true;
        }
        if (page.chapterIndex <= 1) {
            // 已经是第一页
            if (engine.firstPageListener != null) {
                engine.firstPageListener.invoke();
            }
            return false;
        }
        engine.prePage();
        return false;
    }

    public final void cancel() {
        if (turnStart != null) {
            engine.currentPage = turnStart;
            turnStart = null;
        }
    }

    /** The outgoing page goes on the current bitmap and the incoming one on the next, as showNextPage does. */
    private void turnTo(TextPage page) {
        BrowserView view = (BrowserView) engine.browserView;
        engine.drawPage(view.curPageBitmap, engine.currentPage);
        turnStart = engine.currentPage;
        engine.currentPage = page;
        engine.drawPage(view.getNextPageBitmap(), page);
        view.postInvalidate();
    }
}
