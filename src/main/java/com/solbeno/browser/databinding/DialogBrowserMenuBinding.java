/*
 * Holds typed references to the 25 child views of the dialog_browser_menu layout and to its
 * LinearLayout root. inflate creates the layout and hands it to bind; bind can also wrap a tree
 * that is already inflated. bind looks each id up in a fixed order and stops at the first one that
 * is absent, so once an instance exists every field is non-null. The fields are final and point at
 * the views of the tree they were found in.
 */
package com.solbeno.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.solbeno.browser.R;

/** The views of dialog_browser_menu that BrowserMenuDialog binds. */
public final class DialogBrowserMenuBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns for
     * adding to a dialog.
     */
    public final LinearLayout rootView;
    public final AppCompatTextView addToBookShelf;
    public final AppCompatTextView addToBookShelf2;
    public final LinearLayout chapterLayer;
    public final LinearLayout chapterGroup;
    public final AppCompatTextView chapterPre;
    /**
     * The field is typed as a Material Slider, so callers work with Slider's float value API.
     */
    public final Slider seekBar;
    public final AppCompatTextView chapterNext;
    public final AppCompatTextView catalog;
    public final AppCompatTextView dayNightTheme;
    public final AppCompatTextView setting;
    public final LinearLayout settingLayer;
    public final LinearLayout settingGroup;
    public final AppCompatTextView minusFontSize;
    public final AppCompatTextView fontSize;
    public final AppCompatTextView addFontSize;
    public final AppCompatTextView background;
    /**
     * These four are declared as plain View, so bind accepts any view type under these ids.
     */
    public final View bgAdc9b0;
    public final View bgCdd8e2;
    public final View bgE7e1d5;
    public final View bgF4f5f7;
    public final AppCompatTextView turnPage;
    public final AppCompatTextView simulate;
    public final AppCompatTextView cover;
    public final AppCompatTextView translate;
    public final AppCompatTextView upDown;

    /**
     * Only bind creates instances, and it does so after every argument has been found. The
     * argument order here must match the call in bind, because most parameters share a type and a
     * swapped pair would still compile.
     */
    private DialogBrowserMenuBinding(LinearLayout rootView, AppCompatTextView addToBookShelf, AppCompatTextView addToBookShelf2, LinearLayout chapterLayer, LinearLayout chapterGroup, AppCompatTextView chapterPre, Slider seekBar, AppCompatTextView chapterNext, AppCompatTextView catalog, AppCompatTextView dayNightTheme, AppCompatTextView setting, LinearLayout settingLayer, LinearLayout settingGroup, AppCompatTextView minusFontSize, AppCompatTextView fontSize, AppCompatTextView addFontSize, AppCompatTextView background, View bgAdc9b0, View bgCdd8e2, View bgE7e1d5, View bgF4f5f7, AppCompatTextView turnPage, AppCompatTextView simulate, AppCompatTextView cover, AppCompatTextView translate, AppCompatTextView upDown) {
        this.rootView = rootView;
        this.addToBookShelf = addToBookShelf;
        this.addToBookShelf2 = addToBookShelf2;
        this.chapterLayer = chapterLayer;
        this.chapterGroup = chapterGroup;
        this.chapterPre = chapterPre;
        this.seekBar = seekBar;
        this.chapterNext = chapterNext;
        this.catalog = catalog;
        this.dayNightTheme = dayNightTheme;
        this.setting = setting;
        this.settingLayer = settingLayer;
        this.settingGroup = settingGroup;
        this.minusFontSize = minusFontSize;
        this.fontSize = fontSize;
        this.addFontSize = addFontSize;
        this.background = background;
        this.bgAdc9b0 = bgAdc9b0;
        this.bgCdd8e2 = bgCdd8e2;
        this.bgE7e1d5 = bgE7e1d5;
        this.bgF4f5f7 = bgF4f5f7;
        this.turnPage = turnPage;
        this.simulate = simulate;
        this.cover = cover;
        this.translate = translate;
        this.upDown = upDown;
    }

    /**
     * This returns the same LinearLayout that bind received, not a copy or a new wrapper.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * bind works on whatever LayoutInflater.inflate returns. With attachToParent true and a
     * non-null parent, that value is the parent itself, so the lookups and the root cast then run
     * against the parent.
     */
    public static DialogBrowserMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.dialog_browser_menu, parent, attachToParent));
    }

    /**
     * The precondition is that rootView is the root of a dialog_browser_menu tree. On success the
     * result has all 25 views. If an id is missing, it throws NullPointerException naming that id.
     * If the root is not a LinearLayout, the cast throws ClassCastException, and that only happens
     * after every lookup has succeeded.
     */
    public static DialogBrowserMenuBinding bind(View rootView) {
        // The value 0 is never reported, because every break comes after id has been set to the id
        // being searched.
        int id = 0;
        // A failed lookup breaks out of this labeled block straight to the throw. The block's last
        // statement is a return, so success never reaches the throw.
        missing:
        {
            // Lookups run in field order. For example, if the first four views are found but
            // chapter_pre is absent, id holds R.id.chapter_pre when the break happens, and the
            // message names that resource. Views later in the list are never searched.
            id = R.id.add_to_book_shelf;
            AppCompatTextView addToBookShelf = ViewBindings.findChildViewById(rootView, id);
            if (addToBookShelf == null) break missing;
            id = R.id.add_to_book_shelf_2;
            AppCompatTextView addToBookShelf2 = ViewBindings.findChildViewById(rootView, id);
            if (addToBookShelf2 == null) break missing;
            id = R.id.chapter_layer;
            LinearLayout chapterLayer = ViewBindings.findChildViewById(rootView, id);
            if (chapterLayer == null) break missing;
            id = R.id.chapter_group;
            LinearLayout chapterGroup = ViewBindings.findChildViewById(rootView, id);
            if (chapterGroup == null) break missing;
            id = R.id.chapter_pre;
            AppCompatTextView chapterPre = ViewBindings.findChildViewById(rootView, id);
            if (chapterPre == null) break missing;
            id = R.id.seek_bar;
            Slider seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missing;
            id = R.id.chapter_next;
            AppCompatTextView chapterNext = ViewBindings.findChildViewById(rootView, id);
            if (chapterNext == null) break missing;
            id = R.id.catalog;
            AppCompatTextView catalog = ViewBindings.findChildViewById(rootView, id);
            if (catalog == null) break missing;
            id = R.id.day_night_theme;
            AppCompatTextView dayNightTheme = ViewBindings.findChildViewById(rootView, id);
            if (dayNightTheme == null) break missing;
            id = R.id.setting;
            AppCompatTextView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) break missing;
            id = R.id.setting_layer;
            LinearLayout settingLayer = ViewBindings.findChildViewById(rootView, id);
            if (settingLayer == null) break missing;
            id = R.id.setting_group;
            LinearLayout settingGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingGroup == null) break missing;
            id = R.id.minus_font_size;
            AppCompatTextView minusFontSize = ViewBindings.findChildViewById(rootView, id);
            if (minusFontSize == null) break missing;
            id = R.id.font_size;
            AppCompatTextView fontSize = ViewBindings.findChildViewById(rootView, id);
            if (fontSize == null) break missing;
            id = R.id.add_font_size;
            AppCompatTextView addFontSize = ViewBindings.findChildViewById(rootView, id);
            if (addFontSize == null) break missing;
            id = R.id.background;
            AppCompatTextView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) break missing;
            id = R.id.bg_adc9b0;
            View bgAdc9b0 = ViewBindings.findChildViewById(rootView, id);
            if (bgAdc9b0 == null) break missing;
            id = R.id.bg_cdd8e2;
            View bgCdd8e2 = ViewBindings.findChildViewById(rootView, id);
            if (bgCdd8e2 == null) break missing;
            id = R.id.bg_e7e1d5;
            View bgE7e1d5 = ViewBindings.findChildViewById(rootView, id);
            if (bgE7e1d5 == null) break missing;
            id = R.id.bg_f4f5f7;
            View bgF4f5f7 = ViewBindings.findChildViewById(rootView, id);
            if (bgF4f5f7 == null) break missing;
            id = R.id.turn_page;
            AppCompatTextView turnPage = ViewBindings.findChildViewById(rootView, id);
            if (turnPage == null) break missing;
            id = R.id.simulate;
            AppCompatTextView simulate = ViewBindings.findChildViewById(rootView, id);
            if (simulate == null) break missing;
            id = R.id.cover;
            AppCompatTextView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missing;
            id = R.id.translate;
            AppCompatTextView translate = ViewBindings.findChildViewById(rootView, id);
            if (translate == null) break missing;
            id = R.id.up_down;
            AppCompatTextView upDown = ViewBindings.findChildViewById(rootView, id);
            if (upDown == null) break missing;
            // The root cast runs last, after all children are known to exist.
            return new DialogBrowserMenuBinding((LinearLayout) rootView, addToBookShelf, addToBookShelf2, chapterLayer, chapterGroup, chapterPre, seekBar, chapterNext, catalog, dayNightTheme, setting, settingLayer, settingGroup, minusFontSize, fontSize, addFontSize, background, bgAdc9b0, bgCdd8e2, bgE7e1d5, bgF4f5f7, turnPage, simulate, cover, translate, upDown);
        }
        // getResourceName returns the package:type/entry form, so the message ends with the entry
        // name of the id that failed, such as id/chapter_pre.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
