/*
 * RendEngine holds the reader's style, paints and current page, and draws whole pages into the
 * view's bitmaps: a title bar with an optional back icon, the body lines, and a footer with time
 * text, a battery gauge and a progress percentage. Chapter loads and page turns are launched as
 * coroutines built by RendEngineJobs, while showNextPage and showPrevPage hand chapter content to
 * TextParser and draw the page it returns. A size change runs sizeChangeListener, then sizeChange
 * and updateSize, then either refreshPage, which re-splits the cached chapter, or
 * showChapterContent, which reloads it. currentPage is the shared state every draw reads;
 * refreshPage and redrawPage call initPaints before drawing.
 */
package com.solbeno.browser.render;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.solbeno.util.ResourceUtils;
import com.solbeno.browser.model.BrowserChapterContent;

import app.reader.theme.TextPage;
import app.reader.theme.ReaderStyle;

import app.route.interceptor.CoroutineBuildersKt;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import paging.PageHandler;

import widget.BrowserViewBase;
import parser.TextParser;
import config.ReaderConfig;

/**
 * Loads and draws chapters. Each load is launched on Dispatchers.Main, so currentPage and the
 * view are updated on the main thread.
 */
public final class RendEngine {
   // 章节基础数据
   public RenderChapterData chapterData;
   /**
    * Style shared by every layout step here; updateSize overwrites its width and height with the
    * view's size, so page splitting and line counts follow the view.
    */
   public final ReaderStyle layoutConfig;
   public BrowserViewBase browserView;
   // 当前章节信息
   public String bookId = "";
   public int chapterId; // 章节id,有序,第一章为1
   public int pageIndex;
   /**
    * Recomputed on each drawPage from batteryIntent, and 0 when there is no intent.
    */
   public int batteryLevel;
   public Function0<Unit> bookEndListener;
   public Function0<Unit> firstPageListener;
   public Function0<Unit> backListener;
   // 章节加载完成回调: receives the chapter index
   public Function1<Integer, Unit> chapterListener;
   public TextPaint textPaint;
   public TextPaint chapterTitlePaint;
   public Paint footerPaint;
   /**
    * X position where drawPage starts every body line.
    */
   public float lineStartOffset;
   public final Function0<Unit> sizeChangeListener;
   public final EngineActionListener touchListener;
   // 当前页面信息
   public TextPage currentPage;
   // 文章排版
   public final TextParser textParser;
   public PageHandler pageHandler;
   public Function0<Unit> menuListener;
   public String lastTitle;
   /**
    * Drawn as-is in the footer; its measured width also decides where the battery gauge starts.
    */
   public String timeText;
   public final SimpleDateFormat timeFormat;
   /**
    * Only its "level" and "scale" extras are read; with no intent the gauge shows 0 out of 100.
    */
   public Intent batteryIntent;

   /**
    * No paints are created here, so initPaints has to run before any drawing.
    */
   public RendEngine() {
      super();
      this.layoutConfig = ReaderConfig.getStyle();
      this.currentPage = TextPage.LOADING;
      this.lastTitle = "";
      this.timeText = "";
      this.timeFormat = new SimpleDateFormat("HH:mm");
      this.sizeChangeListener = () -> {
         this.sizeChange();
         return Unit.INSTANCE;
      };
      this.touchListener = new EngineActionListener(this);
      this.textParser = new TextParser(this);
   }

   /**
    * Going forward, caching is left to textParser.shouldCacheNext; going back, it happens only on
    * the chapter's first page (pageIndex 0). Both paths go through cacheChapter, which reads
    * currentPage.chapterIndex.
    */
   public static final void prefetchChapter(RendEngine engine, boolean forward) {
      if (forward && engine.textParser.shouldCacheNext(engine.currentPage)) {
         engine.cacheChapter();
      } else if (!forward && engine.currentPage.pageIndex == 0) {
         engine.cacheChapter();
      }
   }

   /**
    * Title and body come from vo, but the progress percentage reads this.currentPage, so both
    * should be the same page when a footer is expected to match.
    */
   public final void drawPage(Bitmap canvasView, TextPage vo) {
      Canvas canvas = new Canvas(canvasView);
      ReaderStyle style = this.layoutConfig;
      canvas.drawColor(style.backgroundColor());
      String line0 = vo.text;
      Drawable icon = style.backIcon;
      float offsetY = style.offsetY;
      float marginX = style.marginRight;
      float titleX;
      // With an icon, it is drawn 20dp square and centred in the title bar, and the title starts
      // 16dp past it. Example: if 20dp is 40px, 16dp is 32px and marginX is 24, titleX is 96.
      if (icon != null) {
         canvas.save();
         icon.setTint(style.textColor());
         icon.setBounds(0, 0, (int) ResourceUtils.dpToPx(20), (int) ResourceUtils.dpToPx(20));
         canvas.translate(marginX, (style.titleBarHeight - ResourceUtils.dpToPx(20)) / 2 + offsetY);
         icon.draw(canvas);
         canvas.restore();
         float iconWidth = ResourceUtils.dpToPx(20);
         titleX = (int) (ResourceUtils.dpToPx(16) + iconWidth) + marginX;
      } else {
         titleX = marginX;
      }

      TextPaint paint = this.getChapterTitlePaint();
      char[] chars = line0.toCharArray();
      // Counts how many title characters, in the title's paint, fit between titleX and the right margin.
      int fitCount = paint.breakText(chars, 0, line0.length(), (int) (style.width - marginX - titleX), null);
      Paint.FontMetrics font = this.getChapterTitlePaint().getFontMetrics();
      float barHeight = style.titleBarHeight;
      // baseline that centres the title vertically inside the top bar
      float titleBaseline = offsetY + barHeight - (barHeight - (font.bottom - font.top)) / 2;
      // If the title does not fit, four characters are dropped from the fitting count to make room
      // for "...". Example: 30 characters with 20 fitting draws the first 16 plus "...".
      if (fitCount == line0.length()) {
         canvas.drawText(line0, titleX, titleBaseline, this.getChapterTitlePaint());
      } else {
         fitCount -= 4;
         String shortTitle = line0.substring(0, fitCount);
         canvas.drawText(shortTitle.concat("..."), titleX, titleBaseline, this.getChapterTitlePaint());
      }

      // The first baseline is one text size below the title bar plus paddingHorizontal; each later
      // baseline adds the text size plus a gap of 0.78 of it, truncated. Example: size 40 gives a
      // gap of 31, so lines are 71 apart, the same divisor getPageLineCount uses.
      if (!vo.items.isEmpty()) {
         float lineY = offsetY + style.titleBarHeight + style.paddingHorizontal;
         for (String txt : vo.items) {
            float baseline = style.textSizePx() + lineY;
            canvas.drawText(txt, this.lineStartOffset, baseline, this.getTextPaint());
            lineY = (int) (style.textSizePx() * 0.78) + baseline;
         }
      }

      // footer: time text on the left, then the battery icon
      int viewHeight = ((BrowserView) this.browserView).viewHeight;
      int marginBottom = style.paddingVertical;
      int bottomY = viewHeight - marginBottom;
      int plw = (int) this.footerPaint.measureText(this.timeText);
      String dateStr = this.timeText;
      float footerY = bottomY;
      // Raising the baseline by half the descent keeps descenders close to bottomY.
      float timeY = footerY - this.footerPaint.getFontMetrics().descent / 2;
      canvas.drawText(dateStr, marginX, timeY, this.footerPaint);
      Intent levelIntent = this.batteryIntent;
      this.batteryLevel = levelIntent != null ? levelIntent.getIntExtra("level", 0) : 0;
      Intent scaleIntent = this.batteryIntent;
      int scale = scaleIntent != null ? scaleIntent.getIntExtra("scale", 100) : 100;
      // Example: level 45 with scale 100 gives 0.45.
      float levelFraction = (float) this.batteryLevel / scale;
      // The gauge starts 4dp to the right of the time text.
      float batteryLeft = ResourceUtils.dpToPx(4) + (plw + marginX);
      float batteryWidth = ResourceUtils.dpToPx(20);
      float stroke = style.strokeWidth;
      float batteryHeight = ResourceUtils.dpToPx(10);
      RectF rt = new RectF();
      // Outer body, its width reduced by one stroke, with its bottom on the footer line.
      rt.set(batteryLeft, footerY - batteryHeight, batteryWidth - stroke + batteryLeft, footerY);
      RectF rt1 = new RectF();
      rt1.set(rt.left + stroke, rt.top + stroke, rt.right - stroke, rt.bottom - stroke);
      // battery outline
      canvas.save();
      // Excluding the inner rectangle turns the filled drawRect into a frame one stroke thick.
      canvas.clipRect(rt1, Region.Op.DIFFERENCE);
      canvas.drawRect(rt, this.footerPaint);
      canvas.restore();
      // charge level
      float levelLeft = rt1.left += stroke;
      // rt1.width() is taken after left has moved in by one more stroke. Example: inner width 14
      // and levelFraction 0.45 give a bar 6.3 wide.
      rt1.right = rt1.width() * levelFraction + levelLeft;
      // Top and bottom move in one more stroke, so the fill sits a stroke inside the frame on
      // every side.
      rt1.top += stroke;
      rt1.bottom -= stroke;
      canvas.drawRect(rt1, this.footerPaint);
      // battery cap
      float capLeft = rt1.left = rt.right;
      float top = rt.top;
      float capInset = batteryHeight / 2 / 2;
      rt1.top = top + capInset;
      rt1.right = capLeft + stroke;
      rt1.bottom = rt.bottom - capInset;
      canvas.drawRect(rt1, this.footerPaint);

      // reading progress on the right
      float pageNumber = this.currentPage.pageIndex + 1;
      Object[] args = new Object[]{pageNumber / this.textParser.totalPages * 100};
      String progressText = String.format("%.1f%%", Arrays.copyOf(args, args.length));
      int rightBottomY = ((BrowserView) this.browserView).viewHeight - marginBottom;
      float progressRight = style.width - marginX;
      // Right-aligned by subtracting the measured text width from the right margin.
      float progressX = (int) (progressRight - this.footerPaint.measureText(progressText));
      float percentBottom = rightBottomY;
      float percentY = percentBottom - this.footerPaint.getFontMetrics().descent / 2;
      canvas.drawText(progressText, progressX, percentY, this.footerPaint);
   }

   /**
    * The page being left is drawn into curPageBitmap first, then the chapter is added to the
    * parser and the page it returns is drawn into the next-page bitmap before the view is
    * invalidated.
    */
   public final void showNextPage(BrowserChapterContent vo) {
      Bitmap bitmap = ((BrowserView) this.browserView).curPageBitmap;
      this.drawPage(bitmap, this.currentPage);
      this.textParser.addChapter(vo);
      this.currentPage = this.textParser.nextPage(vo.getChapterId(), -1);
      this.drawPage(((BrowserView) this.browserView).getNextPageBitmap(), this.currentPage);
      ((BrowserView) this.browserView).postInvalidate();
   }

   /**
    * Same order as showNextPage, but textParser.prevPage chooses the new page.
    */
   public final void showPrevPage(BrowserChapterContent vo) {
      Bitmap bitmap = ((BrowserView) this.browserView).curPageBitmap;
      this.drawPage(bitmap, this.currentPage);
      this.textParser.addChapter(vo);
      this.currentPage = this.textParser.prevPage(vo.getChapterId(), -1);
      this.drawPage(((BrowserView) this.browserView).getNextPageBitmap(), this.currentPage);
      ((BrowserView) this.browserView).postInvalidate();
   }

   /**
    * Centres the text horizontally between the two margins using the body paint, and puts the
    * baseline at half of the height left after all the insets.
    */
   public final void drawTitle(String title, Bitmap canvasView) {
      Canvas canvas = new Canvas(canvasView);
      canvas.drawColor(this.layoutConfig.backgroundColor());
      float contentWidth = (float)((int)(this.layoutConfig.width - (float)2 * this.layoutConfig.marginRight));
      float titleX;
      titleX = this.layoutConfig.marginRight + (contentWidth - this.getTextPaint().measureText(title)) / (float)2;
      int baseline;
      baseline = (int)(this.layoutConfig.height - this.layoutConfig.offsetY - this.layoutConfig.titleBarHeight - this.layoutConfig.paddingHorizontal - this.layoutConfig.paddingVertical - this.layoutConfig.iconSize) / 2;
      canvas.drawText(title, 0, title.length(), titleX, baseline, this.getTextPaint());
      ((BrowserView) this.browserView).postInvalidate();
   }

   public final TextPaint getChapterTitlePaint() {
      return this.chapterTitlePaint;
   }

   /**
    * Example: height 1000 with insets totalling 290 leaves 710, and at text size 40 (line step 71)
    * that gives 10 lines.
    */
   public final int getPageLineCount() {
      ReaderStyle style = this.layoutConfig;
      // height is the view height (set in updateSize). This subtracts the same insets as
      // drawTitle.
      int contentHeight = (int)(style.height - style.offsetY - style.titleBarHeight - style.paddingHorizontal - style.paddingVertical - style.iconSize);
      return (int)(contentHeight / (style.textSizePx() + (int)(style.textSizePx() * 0.78)));
   }

   public final TextPaint getTextPaint() {
      return this.textPaint;
   }

   /**
    * Paints are rebuilt from the current style on each call, so colour and size changes take
    * effect. The footer's text size comes from marginLeft.
    */
   public final void initPaints() {
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.getTextPaint().setTextSize(this.layoutConfig.textSizePx());
      this.getTextPaint().setColor(this.layoutConfig.textColor());
      this.chapterTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.getChapterTitlePaint().setTextSize(this.layoutConfig.titleSize);
      this.getChapterTitlePaint().setColor(this.layoutConfig.textColor());
      this.footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.footerPaint.setTextSize(this.layoutConfig.marginLeft);
      this.footerPaint.setTextAlign(Paint.Align.LEFT);
      this.footerPaint.setColor(this.layoutConfig.textColor());
   }

   public final void updateSize()
   {
      BrowserViewBase br = this.browserView;
      this.layoutConfig.height = ((BrowserView) br).viewHeight;
      this.layoutConfig.width = ((BrowserView) br).viewWidth;
   }

   /**
    * The whole page cache is cleared and only the current chapter is split again, so other
    * chapters have to be split anew when reached.
    */
   public final void refreshPage()
   {
      this.initPaints();
      TextParser calc = this.textParser;
      HashMap pages = calc.pageCache;
      pages.clear();
      pages.put(calc.chapterId, calc.splitPages());
      calc = this.textParser;

      int i = this.currentPage.pageIndex;
      List list = (List) calc.pageCache.get(calc.chapterId);
      TextPage found = null;
      if (list != null) {
         // first page whose range contains the previous page index
         for (Object element : list) {
            TextPage it = (TextPage) element;
            // Example: an old index of 7 matches a page with pageIndex 6 and pageCount 9.
            if (it.pageIndex <= i && it.pageCount >= i) {
               found = it;
               break;
            }
         }
      }

      // If no page matches or nothing is cached, it falls back to FAILED.
      this.currentPage = found != null ? found : TextPage.FAILED;
      this.drawPage(((BrowserView) this.browserView).getNextPageBitmap(), this.currentPage);
      ((BrowserView) this.browserView).postInvalidate();
   }

   /**
    * Unlike refreshPage, the text is not split again, so a paint change that alters line widths
    * leaves the old page breaks in place.
    */
   public final void redrawPage() {
      this.initPaints();
      this.drawPage(((BrowserView) this.browserView).getNextPageBitmap(), this.currentPage);
      ((BrowserView) this.browserView).postInvalidate();
   }

   /**
    * 当前章节数据 加载完 生成的bitmap 调用这个方法来 绘制当前页面
    * 用于章节跳转 ,章节加载重绘
    */
   public final void showChapterContent(int index) {
      // Stored before the launch so that sizeChange can reload this chapter later.
      this.chapterId = index;
      CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(Dispatchers.getMain()), null, null, RendEngineJobs.showChapterContent(this, index), 3);
      // While currentPage is in state 0, its status message is drawn centred into the next-page
      // bitmap in place of page content.
      if (this.currentPage.state == 0) {
         Bitmap bitmap = ((BrowserView) this.browserView).getNextPageBitmap();
         this.drawTitle(this.currentPage.statusMessage(), bitmap);
      }

   }

   public final void cacheChapter() {
      this.chapterData.cachePreNextChapters(this.currentPage.chapterIndex);
   }

   /**
    * 页面跳转,只加载 之后 和之前的章节数据
    */
   public final void nextPage() {
      // The job built by RendEngineJobs.nextPage runs on the main dispatcher.
      CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(Dispatchers.getMain()), null, null, RendEngineJobs.nextPage(this), 3);
   }

   public final void prePage() {
      CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(Dispatchers.getMain()), null, null, RendEngineJobs.prePage(this), 3);
   }

   /**
    * 页面尺寸变化,重新布局文本数据
    */
   public final void sizeChange() {
      // 更新页面大小
      this.updateSize();
      // A page in a non-zero state is re-laid out in place; in state 0 the chapter is loaded
      // again.
      if (this.currentPage.state != 0) {
         this.refreshPage();
      } else if (!this.bookId.isBlank() && this.chapterId > 0 && this.layoutConfig.width > 0 && this.layoutConfig.height > 0) {
         // Re-layout needs a book, a requested chapter, and a positive width and height. If any
         // is missing, nothing is redrawn.
         //重新排版当前章节
         this.browserView.setTurnPageMode(this.layoutConfig.turnPageMode);
         this.showChapterContent(this.chapterId);
      }
   }
}
