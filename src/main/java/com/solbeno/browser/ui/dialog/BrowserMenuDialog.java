/*
 * Builds and styles the reader's bottom-sheet menu, with chapter navigation, a chapter slider,
 * font size, theme swatches, page-mode choices, a day/night toggle and add-to-bookshelf. The host
 * sets the public state fields (night mode, theme, page mode, chapter list and index, font size,
 * bookshelf flag) and the nullable callbacks before the view is created, because onCreateView
 * reads them once to wire and style the views. Styling is layered: applyTextColors colours the
 * panels and swatches, applyBackgrounds resets the four page-mode items, and then one item is
 * drawn as selected. onStart then pins the dialog window to the bottom at full width.
 */
package com.solbeno.browser.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.solbeno.browser.R;
import com.solbeno.browser.databinding.DialogBrowserMenuBinding;
import com.solbeno.browser.model.ChapterItem;
import com.solbeno.browser.model.ChapterList;
import com.solbeno.util.UtilInitialize;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.LogConfig;
import browser.menu.MenuClickListener;
import browser.menu.SeekBarTouchListener;
import app.reader.theme.BlueTheme;
import app.reader.theme.DefaultTheme;
import app.reader.theme.GreenTheme;
import app.reader.theme.NightTheme;
import app.reader.theme.SepiaTheme;

/**
 * Every control gets a MenuClickListener built with this dialog and a distinct integer code, so
 * click handling lives in that listener and reaches the dialog through these public members.
 */
public final class BrowserMenuDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until onCreateView inflates it; every method except applyTextColors dereferences it
     * without a check, so they must run only after view creation.
     */
    public DialogBrowserMenuBinding binding;

    // --- 回调 ---
    public Function0 onChapterPre;
    /**
     * Each callback is nullable; in this class only onPageModeSelected and onThemeChanged are
     * invoked, and both are null-checked first.
     */
    public Function0 onChapterNext;
    public Function0 onCatalog;
    public Function1<Boolean, Object> onDayNightTheme;
    public Function0 onFontSizeDown;
    public Function0 onFontSizeUp;

    /**
     * onThemeChanged receives a DefaultTheme (or subclass). onPageModeSelected receives the page-mode
     * index passed to applyItemStyle.
     */
    public Function1<DefaultTheme, Object> onThemeChanged;
    public Function1 onFontSizeChanged;
    public Function1<Integer, Object> onPageModeSelected;

    public Function0 onBookShelfAction;

    /**
     * 是否已经在书架
     */
    public boolean isInBookShelf;

    /**
     * 是否处于夜间模式
     */
    public boolean isNightMode;

    /**
     * 章节列表
     */
    public ChapterList chapterList;

    public Function1<Integer, Object> onSeekChanged;

    /**
     * 当前字号大小
     */
    public int fontSize = 18;

    /**
     * 当前阅读主题
     */
    public DefaultTheme readTheme;

    /**
     * 翻页模式
     */
    public int pageMode;

    /**
     * 当前章节序号（从 1 开始）
     */
    public int currentChapterIndex = 1;

    /**
     * Fails fast with a RuntimeException if UtilInitialize.appContext is still null, because the
     * default theme needs a context before any fragment context exists.
     */
    public BrowserMenuDialog() {
        super();
        Context context = UtilInitialize.appContext;
        if (context == null) {
            throw new RuntimeException("util context has not init!!! ");
        }

        // Starting values are a DefaultTheme and page mode 1, which onCreateView maps to the
        // simulate item.
        this.readTheme = new DefaultTheme(context);
        this.pageMode = 1;
        this.currentChapterIndex = 1;
    }

    /**
     * 设置翻页模式 Item 的选中样式，并通知外部回调
     *
     * @param itemView 目标控件
     * @param index    业务索引
     */
    public final void applyItemStyle(TextView itemView, int index) {
        // 先把所有翻页模式 Item 恢复为未选中背景
        applyBackgrounds();
        // This must come after applyBackgrounds, which clears the selected flag on all four items;
        // reversing the order would leave none selected.
        itemView.setSelected(true);

        // The night style comes from fixed resources loaded through the app context, not from
        // readTheme; requireContext is called only for its check and throws IllegalStateException
        // if the fragment is detached.
        if (isNightMode) {
            // 夜间模式：描边背景 + #D5D5D5 文字
            requireContext();
            int bg_select_shape_rect_stroke_d5d5d5_16 = R.drawable.bg_select_shape_rect_stroke_d5d5d5_16;
            Context context = UtilInitialize.appContext;
            if (context == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            itemView.setBackground(ContextCompat.getDrawable(context, bg_select_shape_rect_stroke_d5d5d5_16));
            int read_bg_font_color_d5d5d5 = R.color.read_bg_font_color_d5d5d5;
            Context context1 = UtilInitialize.appContext;
            if (context1 == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            itemView.setTextColor(ContextCompat.getColor(context1, read_bg_font_color_d5d5d5));
        } else {
            // 日间模式：使用当前主题的选中样式
            itemView.setBackground(readTheme.selectedStrokeDrawable());
            itemView.setTextColor(readTheme.accentColor());
        }

        // 通知外部回调
        if (onPageModeSelected != null) {
            // The callback gets the caller's index unchanged; this method does not store it in
            // pageMode.
            onPageModeSelected.invoke(index);
        }
    }

    /**
     * 根据点击的主题色块创建对应主题并回调给外部
     */
    public final void dispatchThemeChange(View view) {
        // Without a callback nothing is created. The new theme is only passed out; readTheme is
        // not changed here, so the host must assign it and restyle if the swatches should follow.
        Function1<DefaultTheme, Object> callback = this.onThemeChanged;
        if (callback != null) {
            DefaultTheme theme;
            // Views are matched by identity against the four swatches, for example tapping
            // bgCdd8e2 yields a BlueTheme.
            if (view == binding.bgAdc9b0) {
                theme = new GreenTheme(view.getContext());
            } else if (view == binding.bgCdd8e2) {
                theme = new BlueTheme(view.getContext());
            } else if (view == binding.bgE7e1d5) {
                theme = new SepiaTheme(view.getContext());
            } else if (view == binding.bgF4f5f7) {
                theme = new DefaultTheme(view.getContext());
            } else {
                // Any view that is not a swatch also falls back to DefaultTheme, so a wrong view
                // still produces a theme.
                theme = new DefaultTheme(view.getContext());
            }
            callback.invoke(theme);
        }
    }

    /**
     * Only clears state; applyTextColors marks the swatch that should be selected afterwards.
     */
    public final void clearThemeSelection() {
        // 清除所有主题的选中状态
        binding.bgAdc9b0.setSelected(false);
        binding.bgCdd8e2.setSelected(false);
        binding.bgE7e1d5.setSelected(false);
        binding.bgF4f5f7.setSelected(false);
    }

    /**
     * 设置翻页模式 item 的背景 (and resets the items to unselected)
     */
    public final void applyBackgrounds() {
        // Night mode ignores readTheme and builds a fresh NightTheme for its card drawables.
        if (isNightMode) {
            Context context = this.requireContext();
            NightTheme theme = new NightTheme(context);
            binding.simulate.setBackgroundDrawable(theme.cardDrawable());
            binding.cover.setBackgroundDrawable(theme.cardDrawable());
            binding.translate.setBackgroundDrawable(theme.cardDrawable());
            binding.upDown.setBackgroundDrawable(theme.cardDrawable());
        } else {
            binding.simulate.setBackgroundDrawable(readTheme.cardDrawable());
            binding.cover.setBackgroundDrawable(readTheme.cardDrawable());
            binding.translate.setBackgroundDrawable(readTheme.cardDrawable());
            binding.upDown.setBackgroundDrawable(readTheme.cardDrawable());
        }
        // and each item's unselected state and text colour, so one item alone looks selected
        int textColor = isNightMode ? new NightTheme(requireContext()).majorTextColor() : readTheme.majorTextColor();
        // Resetting selection and text colour on all four items lets a caller then style exactly
        // one as selected, as applyItemStyle and onCreateView do.
        for (TextView item : new TextView[]{binding.simulate, binding.cover, binding.translate, binding.upDown}) {
            item.setSelected(false);
            item.setTextColor(textColor);
        }
    }

    /**
     * 设置背景色与字体颜色
     */
    public final void applyTextColors() {

        // 如果 binding 未初始化，直接返回（防止空指针）
        if (this.binding == null) {
            // This is the only styling method that tolerates a missing binding, so it can be
            // called before the view exists without effect.
            return;
        }

        // The two branches set the same views and differ only in the colour source: a fresh
        // NightTheme here, readTheme in the else branch.
        if (isNightMode) {
            Context context = this.requireContext();
            NightTheme nightTheme = new NightTheme(context);

            binding.chapterLayer.setBackgroundColor(nightTheme.whiteColor());
            binding.settingLayer.setBackgroundColor(nightTheme.whiteColor());

            // 设置进度条颜色
            ColorStateList activeTintList = ColorStateList.valueOf(nightTheme.primaryColor());
            binding.seekBar.setTrackActiveTintList(activeTintList);
            ColorStateList inactiveTintList = ColorStateList.valueOf(nightTheme.commonBgColor());
            binding.seekBar.setTrackInactiveTintList(inactiveTintList);

            // 设置文本颜色
            binding.chapterPre.setTextColor(nightTheme.majorTextColor());
            binding.chapterNext.setTextColor(nightTheme.majorTextColor());
            binding.catalog.setTextColor(nightTheme.majorTextColor());
            ColorStateList drawableTint = ColorStateList.valueOf(nightTheme.headingTextColor());
            binding.catalog.setCompoundDrawableTintList(drawableTint);
            binding.dayNightTheme.setTextColor(nightTheme.majorTextColor());
            // In night mode the toggle shows the sun icon and the day-theme label, so the button
            // names the mode it switches to.
            Drawable originalIcon = com.solbeno.util.ResourceUtils.getDrawable(com.solbeno.design.R.drawable.ic_sun);
            if (originalIcon != null) {
                // 设置图标尺寸为 24dp
                originalIcon.setBounds(0, 0, (int) com.solbeno.util.ResourceUtils.dpToPx(24), (int) com.solbeno.util.ResourceUtils.dpToPx(24));
                binding.dayNightTheme.setCompoundDrawables(null, originalIcon, null, null);
            }
            // 设置文本为"白天主题"
            String dayThemeText = com.solbeno.util.ResourceUtils.getString(R.string.browser_day_theme);
            // The else branch sets neither this label nor the icon, so day mode keeps whatever the
            // layout or an earlier call left on the button.
            binding.dayNightTheme.setText(dayThemeText);

            // 颜色跟随 iconFontColor
            ColorStateList dayNightTint = ColorStateList.valueOf(nightTheme.headingTextColor());
            binding.dayNightTheme.setCompoundDrawableTintList(dayNightTint);

            binding.setting.setTextColor(nightTheme.majorTextColor());
            ColorStateList settingTint = ColorStateList.valueOf(nightTheme.headingTextColor());
            binding.setting.setCompoundDrawableTintList(settingTint);

            // 字号文本框
            binding.fontSize.setBackgroundDrawable(nightTheme.roundRectDrawable());
            binding.fontSize.setTextColor(nightTheme.blackColor());

            // In night mode no swatch is marked selected, since the swatches describe day themes.
            this.clearThemeSelection();

            binding.background.setTextColor(nightTheme.minorTextColor());
            binding.turnPage.setTextColor(nightTheme.minorTextColor());

            binding.simulate.setTextColor(nightTheme.majorTextColor());
            binding.cover.setTextColor(nightTheme.majorTextColor());
            binding.translate.setTextColor(nightTheme.majorTextColor());
            binding.upDown.setTextColor(nightTheme.majorTextColor());
        } else {
            // Day mode takes every colour and drawable from readTheme, so the host must set
            // readTheme before calling this method.
            int themeBackgroundColor = this.readTheme.whiteColor();
            binding.chapterLayer.setBackgroundColor(themeBackgroundColor);
            int settingBackgroundColor = this.readTheme.whiteColor();
            binding.settingLayer.setBackgroundColor(settingBackgroundColor);

            // 设置进度条颜色
            ColorStateList activeTintList = ColorStateList.valueOf(this.readTheme.primaryColor());
            binding.seekBar.setTrackActiveTintList(activeTintList);
            ColorStateList inactiveTintList = ColorStateList.valueOf(this.readTheme.commonBgColor());
            binding.seekBar.setTrackInactiveTintList(inactiveTintList);

            // 设置文本颜色
            binding.chapterPre.setTextColor(this.readTheme.majorTextColor());
            binding.chapterNext.setTextColor(this.readTheme.majorTextColor());
            binding.catalog.setTextColor(this.readTheme.majorTextColor());
            ColorStateList drawableTint = ColorStateList.valueOf(this.readTheme.headingTextColor());
            binding.catalog.setCompoundDrawableTintList(drawableTint);
            binding.dayNightTheme.setTextColor(this.readTheme.majorTextColor());
            ColorStateList compoundDrawableTint = ColorStateList.valueOf(this.readTheme.headingTextColor());
            binding.dayNightTheme.setCompoundDrawableTintList(compoundDrawableTint);
            binding.setting.setTextColor(this.readTheme.majorTextColor());
            ColorStateList drawableTint1 = ColorStateList.valueOf(this.readTheme.headingTextColor());
            binding.setting.setCompoundDrawableTintList(drawableTint1);

            // 字号文本框
            Drawable roundRectDrawable = this.readTheme.roundRectDrawable();
            binding.fontSize.setBackgroundDrawable(roundRectDrawable);
            binding.fontSize.setTextColor(this.readTheme.blackColor());

            // 清除所有主题选中状态，并设置当前主题为选中
            this.clearThemeSelection();
            View selectedThemeView;
            // instanceof picks the swatch for the theme's class; any other DefaultTheme, including
            // the base class, selects the bgF4f5f7 swatch.
            if (readTheme instanceof GreenTheme) {
                selectedThemeView = binding.bgAdc9b0;
            } else if (readTheme instanceof BlueTheme) {
                selectedThemeView = binding.bgCdd8e2;
            } else if (readTheme instanceof SepiaTheme) {
                selectedThemeView = binding.bgE7e1d5;
            } else {
                // 默认
                selectedThemeView = binding.bgF4f5f7;
            }
            // Exactly one swatch ends up selected, because clearThemeSelection ran just before.
            selectedThemeView.setSelected(true);

            binding.background.setTextColor(this.readTheme.minorTextColor());
            binding.turnPage.setTextColor(this.readTheme.minorTextColor());

            binding.simulate.setTextColor(this.readTheme.majorTextColor());
            binding.cover.setTextColor(this.readTheme.majorTextColor());
            binding.translate.setTextColor(this.readTheme.majorTextColor());
            binding.upDown.setTextColor(this.readTheme.majorTextColor());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because DialogFragment attaches the returned root
        // itself.
        binding = DialogBrowserMenuBinding.inflate(inflater, container, false);
        binding.chapterPre.setOnClickListener(new MenuClickListener(this, 0));
        binding.chapterNext.setOnClickListener(new MenuClickListener(this, 9));

        // 章节数 > 1 时启用进度条
        List<ChapterItem> chapters;
        int chapterSize;
        // A null chapter list or a null chapter list inside it counts as zero chapters.
        if (chapterList != null && (chapters = chapterList.getChapters()) != null) {
            chapterSize = chapters.size();
        } else {
            chapterSize = 0;
        }
        // The slider is enabled only with two or more chapters; with one chapter there is nothing
        // to seek.
        binding.seekBar.setEnabled(chapterSize > 1);
        // Visibility and range are set only when chapterList exists; with a null list the slider
        // is disabled but keeps its layout visibility.
        if (chapterList != null) {
            if (binding.seekBar.isEnabled()) {
                binding.seekBar.setVisibility(View.VISIBLE);
                // The range is 1 to getChapterCount, matching the 1-based currentChapterIndex.
                // Material Slider requires the value to fall inside that range, so for example
                // index 5 with 3 chapters would fail when the slider validates.
                binding.seekBar.setValueFrom((float) 1);
                binding.seekBar.setValue((float) currentChapterIndex);
                binding.seekBar.setValueTo((float) chapterList.getChapterCount());

                // 设置悬浮气泡格式化器
                binding.seekBar.setLabelFormatter(new widget.ChapterLabelFormatter(chapterList, 8));

                // 设置触摸监听器
                binding.seekBar.addOnSliderTouchListener(new SeekBarTouchListener(this));
            } else {
                // With one chapter the slider is removed from the layout rather than shown
                // disabled.
                binding.seekBar.setVisibility(View.GONE);
            }
        }

        binding.setting.setOnClickListener(new MenuClickListener(this, 10));
        binding.minusFontSize.setOnClickListener(new MenuClickListener(this, 11));

        binding.addFontSize.setOnClickListener(new MenuClickListener(this, 12));
        // The binding was assigned above, so this check always passes; the font size shown is the
        // fontSize field, 18 by default.
        if (binding != null) {
            binding.fontSize.setText(String.valueOf(fontSize)); // 显示初始字号
        }
        binding.bgAdc9b0.setOnClickListener(new MenuClickListener(this, 13));

        binding.bgCdd8e2.setOnClickListener(new MenuClickListener(this, 14));

        binding.bgE7e1d5.setOnClickListener(new MenuClickListener(this, 15));
        binding.bgF4f5f7.setOnClickListener(new MenuClickListener(this, 16));

        // 初始化背景色与字体颜色
        applyTextColors();

        // 翻页模式
        binding.simulate.setOnClickListener(new MenuClickListener(this, 1));
        binding.cover.setOnClickListener(new MenuClickListener(this, 2));
        binding.translate.setOnClickListener(new MenuClickListener(this, 3));
        binding.upDown.setOnClickListener(new MenuClickListener(this, 4));

        // 初始化翻页模式 item 背景
        applyBackgrounds();

        // This repeats applyItemStyle's selected look without calling it, so opening the menu does
        // not fire onPageModeSelected.
        Drawable selectDrawable;
        if (isNightMode) {
            Context context = this.requireContext();
            int bg_select_shape_rect_stroke_d5d5d5_16 = R.drawable.bg_select_shape_rect_stroke_d5d5d5_16;
            Context context1 = UtilInitialize.appContext;
            if (context1 == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            selectDrawable = ContextCompat.getDrawable(context1, bg_select_shape_rect_stroke_d5d5d5_16);
        } else {
            selectDrawable =
                    readTheme.selectedStrokeDrawable()
                    ;
        }
        int selectedTextColor;
        if (isNightMode) {
            Context context = this.requireContext();
            int read_bg_font_color_d5d5d5 = R.color.read_bg_font_color_d5d5d5;
            Context context1 = UtilInitialize.appContext;
            if (context1 == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            selectedTextColor = ContextCompat.getColor(context1, read_bg_font_color_d5d5d5);
        } else {
            selectedTextColor = readTheme.accentColor();
        }
        // 设置初始选中的翻页模式
        TextView initialTarget;
        // The page-mode values 1 to 4 match the MenuClickListener codes of the four items. Any
        // other value, for example 0, falls back to the simulate item.
        switch (pageMode) {
            case 1:
                initialTarget = binding.simulate;
                break;
            case 2:
                initialTarget = binding.cover;
                break;
            case 3:
                initialTarget = binding.translate;
                break;
            case 4:
                initialTarget = binding.upDown;
                break;
            default:
                initialTarget = binding.simulate;
                break;
        }
        // applyBackgrounds ran just before, so this is the only page-mode item marked selected.
        initialTarget.setSelected(true);
        initialTarget.setBackgroundDrawable(selectDrawable);
        initialTarget.setTextColor(selectedTextColor);

        // add to bookshelf
        String msg = " addToBookShelf 2 " + isInBookShelf + " ";
        // Logged only when LogConfig.isDebug is set.
        if (LogConfig.isDebug) Log.i("defautl tag", msg);

        // 适配夜间模式背景色
        if (isNightMode) {
            // 夜间模式：背景色 #212121
            binding.addToBookShelf.setBackgroundResource(R.drawable.shape_rect_212121_tl_bl_20);
            binding.addToBookShelf2.setBackgroundResource(R.drawable.shape_rect_212121_tl_bl_20);
        } else {
            // 白天模式：背景色 #FFFFFF
            binding.addToBookShelf.setBackgroundResource(R.drawable.shape_rect_ffffff_tl_bl_20);
            binding.addToBookShelf2.setBackgroundResource(R.drawable.shape_rect_ffffff_tl_bl_20);
        }
        // The add button is hidden once the book is already on the shelf; the second button stays
        // hidden in every case here and is only given a listener.
        binding.addToBookShelf.setVisibility(isInBookShelf ? View.GONE : View.VISIBLE);
        binding.addToBookShelf2.setVisibility(View.GONE);
        binding.addToBookShelf.setOnClickListener(new MenuClickListener(this, 5));
        binding.addToBookShelf2.setOnClickListener(new MenuClickListener(this, 6));
        binding.catalog.setOnClickListener(new MenuClickListener(this, 7));
        binding.dayNightTheme.setOnClickListener(new MenuClickListener(this, 8));


        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog and getWindow are each null-checked, so a fragment with no dialog or window
        // skips the window setup.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Runs after super.onStart, when the dialog window exists. Zero decor padding and a
            // transparent window background let the full-width layout's own rounded backgrounds
            // reach the screen edges.
            if (window != null) {
                // 设置对话框显示在底部
                window.setGravity(Gravity.BOTTOM);
                // 设置宽度填满屏幕，高度自适应内容
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置内边距为0
                window.getDecorView().setPadding(0, 0, 0, 0);
                // 设置透明背景
                window.setBackgroundDrawableResource(com.solbeno.design.R.color.transparent);
            }
        }
    }
}
