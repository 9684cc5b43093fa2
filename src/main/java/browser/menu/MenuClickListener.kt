/*
 * Routes a click on one item of the browser menu dialog to the matching dialog callback or styling
 * action, chosen by the menuId fixed at construction. Most branches call an optional callback, or
 * restyle the clicked TextView and mark it selected, then dismiss the dialog with state loss
 * allowed. Case 10 keeps the dialog open and swaps the visible groups to show the settings panel.
 * Cases 11 and 12 change the font size and also leave the dialog open.
 */
package browser.menu

import android.view.View
import android.widget.TextView
import com.solbeno.browser.ui.dialog.BrowserMenuDialog

/**
 * 菜单点击监听器，根据 menuId 分发处理。
 */
class MenuClickListener(
    val dialog: BrowserMenuDialog,
    val menuId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (menuId) {
            0 -> {
                dialog.onChapterPre?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                // Cases 1 to 4 pass their own id to applyItemStyle; the clicked view must be a
                // TextView, or the cast throws ClassCastException.
                dialog.applyItemStyle(v as TextView, 1)
                v.isSelected = true
                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                dialog.applyItemStyle(v as TextView, 2)
                v.isSelected = true
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                dialog.applyItemStyle(v as TextView, 3)
                v.isSelected = true
                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                dialog.applyItemStyle(v as TextView, 4)
                v.isSelected = true
                dialog.dismissAllowingStateLoss()
            }

            5 -> {
                // Cases 5 and 6 both run the same bookshelf callback.
                dialog.onBookShelfAction?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            6 -> {
                dialog.onBookShelfAction?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            7 -> {
                dialog.onCatalog?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            8 -> {
                // The callback gets the inverse of the current flag, so with isNightMode true it
                // is asked for day mode (false).
                dialog.onDayNightTheme?.invoke(!dialog.isNightMode)
                dialog.dismissAllowingStateLoss()
            }

            9 -> {
                dialog.onChapterNext?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            10 -> {
                // 切换到设置面板，不关闭对话框
                dialog.binding.chapterGroup.visibility = View.GONE
                // The second add-to-shelf button shows only when the book is not already on the
                // shelf, and the first one is always hidden.
                dialog.binding.addToBookShelf2.visibility = if (dialog.isInBookShelf) View.GONE else View.VISIBLE
                dialog.binding.addToBookShelf.visibility = View.GONE
                dialog.binding.settingGroup.visibility = View.VISIBLE
            }

            11 -> {
                // Neither font size branch dismisses the dialog, so the settings panel stays up
                // for repeated presses.
                dialog.onFontSizeDown?.invoke()
            }

            12 -> {
                dialog.onFontSizeUp?.invoke()
            }

            13, 14, 15 -> {
                // Cases 13 to 15 and every unmatched id hand the clicked view to
                // dispatchThemeChange, so the view must not be null here.
                dialog.dispatchThemeChange(v!!)
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                dialog.dispatchThemeChange(v!!)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
