package parser;

import android.text.TextPaint;

import com.solbeno.browser.model.BrowserChapterContent;
import com.solbeno.browser.render.RendEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.reader.theme.TextPage;

/**
 * Lays a chapter out in pages: each paragraph indented and broken into lines that fit the content
 * width at the current font size, the lines cut into pages of as many lines as the page holds.
 */
public final class TextParser {
    public final RendEngine engine;
    /** Pages by chapter index. */
    public final HashMap<Integer, List<TextPage>> pageCache = new HashMap<>();
    public final HashMap<Integer, BrowserChapterContent> chapters = new HashMap<>();
    /** The chapter last laid out or paged in, and its number of pages. */
    public int chapterId;
    public int totalPages;

    public TextParser(RendEngine engine) {
        this.engine = engine;
    }

    public final void addChapter(BrowserChapterContent chapter) {
        chapters.put(chapter.getChapterId(), chapter);
        chapterId = chapter.getChapterId();
        pageCache.put(chapterId, splitPages());
    }

    /** The pages of the current chapter. */
    public final List<TextPage> splitPages() {
        BrowserChapterContent chapter = chapters.get(chapterId);
        if (chapter == null) {
            return new ArrayList<>();
        }
        TextPaint paint = engine.getTextPaint();
        float width = engine.layoutConfig.getContentWidth();
        int linesPerPage = Math.max(1, engine.getPageLineCount());
        List<String> lines = new ArrayList<>();
        List<Integer> offsets = new ArrayList<>();
        int offset = 0;
        for (String paragraph : chapter.getContent().split("\n")) {
            String text = paragraph.trim();
            if (!text.isEmpty()) {
                text = "\u3000\u3000" + text;
                for (int start = 0; start < text.length(); ) {
                    int count = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
                    lines.add(text.substring(start, start + count));
                    offsets.add(offset + start);
                    start += count;
                }
            }
            offset += paragraph.length() + 1;
        }
        List<TextPage> pages = new ArrayList<>();
        int pageCount = Math.max(1, (lines.size() + linesPerPage - 1) / linesPerPage);
        for (int i = 0; i < pageCount; i++) {
            TextPage page = new TextPage();
            page.state = 2;
            page.chapterIndex = chapterId;
            page.pageIndex = i;
            page.pageCount = pageCount;
            page.text = chapter.getChapterName();
            int from = i * linesPerPage;
            int to = Math.min(lines.size(), from + linesPerPage);
            page.offset = from < to ? offsets.get(from) : 0;
            page.items.addAll(lines.subList(Math.min(from, to), to));
            pages.add(page);
        }
        totalPages = pageCount;
        return pages;
    }

    /** The page after pageIndex in the chapter (-1: its first page). */
    public final TextPage nextPage(int chapterIndex, int pageIndex) {
        List<TextPage> pages = pages(chapterIndex);
        return pages.get(Math.min(pageIndex + 1, pages.size() - 1));
    }

    /** The page before pageIndex in the chapter (-1: its last page). */
    public final TextPage prevPage(int chapterIndex, int pageIndex) {
        List<TextPage> pages = pages(chapterIndex);
        return pages.get(pageIndex < 0 ? pages.size() - 1 : Math.max(pageIndex - 1, 0));
    }

    /** The next chapter is fetched once the last page of this one is reached. */
    public final boolean shouldCacheNext(TextPage page) {
        return page.pageIndex + 1 >= page.pageCount;
    }

    private List<TextPage> pages(int chapterIndex) {
        List<TextPage> pages = pageCache.get(chapterIndex);
        if (pages == null) {
            chapterId = chapterIndex;
            pages = splitPages();
            pageCache.put(chapterIndex, pages);
        }
        chapterId = chapterIndex;
        totalPages = pages.size();
        return pages;
    }
}
