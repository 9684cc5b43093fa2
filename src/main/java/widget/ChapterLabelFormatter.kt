package widget

import com.google.android.material.slider.LabelFormatter
import com.solbeno.browser.model.ChapterList

/** The reader menu's chapter slider label: the name of the chapter at the slider's value (from 1). */
class ChapterLabelFormatter(private val chapterList: ChapterList, private val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String =
        chapterList.chapters.getOrNull(value.toInt() - 1)?.name ?: value.toInt().toString()
}
