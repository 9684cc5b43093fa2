/*
 * Shows one book's detail screen. After ARouter injects bookId, it asks BookDetailViewModel for
 * the book detail and a chapter's content, and LiveData observers render each one as it arrives.
 * The cover colour sets the status bar style, the score becomes stars, categories become tag
 * views, and the chapter text is unzipped from Base64 and indented. Reading opens the browser
 * route for the same bookId with request code 101, and each return with that code reloads the
 * detail, so chapterId and shelf state stay current. goToBrowser picks the start chapter and asks
 * at most once per day whether to resume.
 */
package com.solbeno.bookdetail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solbeno.util.BookUtils
import com.solbeno.activity.BaseActivity
import com.solbeno.bookdetail.databinding.ActivityBookDetailBinding
import com.solbeno.bookdetail.dialog.ConfigJumpProgressDialog
import com.solbeno.bookdetail.dialog.DetailCatalogDialog
import com.solbeno.design.R as DesignR
import com.solbeno.util.UtilInitialize
import com.solbeno.util.showToast
import com.alibaba.android.arouter.launcher.ARouter
import listener.AppBarOffsetListener
import listener.ClickActionListener
import listener.CoverLoadListener
import logging.LogConfig
import preference.PreferenceHolder
import statusbar.StatusBarHelper
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.zip.ZipInputStream

/**
 * Throws instead of returning null when UtilInitialize has no context, so every string and colour
 * lookup below fails at once before that setup.
 */
private val appContext: Context
    get() = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")

private fun stringWrapIn(id: Int): String = appContext.getString(id)

@Route(path = "/bookdetail/activity")
class BookDetailActivity : BaseActivity() {

    // The ARouter injector writes this field directly from the "bookId" extra. It stays "0" when
    // the intent carries none, and every browser navigation and view-model request passes it on.
    @JvmField
    var bookId: String = "0"

    // Cover luminance on a 0–255 scale; at or above it the status bar icons turn dark, and above
    // it the bar and background switch to black_gray.
    private val luminanceThreshold = 210

    private lateinit var binding: ActivityBookDetailBinding

    @JvmField
    val viewModel: BookDetailViewModel = BookDetailViewModel()

    // The last chapter reported by the book detail. goToBrowser treats 0 and 1 as the start of the
    // book and skips the resume prompt for them.
    private var chapterId: Int = 1
    // Holds the last colour handed back by the cover loader.
    private var bgColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject the route arguments
        ARouter.getInstance().inject(this)

        // Inflated before any observer is registered because every observer writes into binding.
        binding = ActivityBookDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fires after an add-to-shelf request; only a true result shows the toast and greys out
        // the shelf button.
        viewModel.addShelfResult.observe(this) {
            if (it!!) {
                stringWrapIn(R.string.book_detail_add_book_shelf_ok).showToast()
                showAlreadyOnShelf()
            }
        }

        // Ignores null emissions. Otherwise it fills the header, stars, tags and shelf state and
        // refreshes chapterId, and it runs again after each reload triggered by a return from the
        // browser.
        viewModel.bookDetail.observe(this) {
            if (null == it) return@observe
            val msg = "showBookDetailInfo ${it.chapterId} name ${it.chapterName}"
            // logged only while the debug switch is on
            if (LogConfig.isDebug) {
                Log.i("http", msg)
            }
            with(binding) {
                val coverUrl = it.cover
                // The CoverLoadListener callback receives a colour that drives the status bar
                // styling below.
                Glide.with(appContext).asBitmap().load(coverUrl)
                    .apply(BookUtils.coverOptions)
                    .into(CoverLoadListener(root, coverView, coverUrl) { color ->
                        val colorMatrix = ColorMatrix()
                        // setRGB2YUV puts the luma weights (about 0.299, 0.587 and 0.114) in the
                        // first row, so the dot product below is the colour's brightness; white
                        // gives 255 and pure red about 76.
                        colorMatrix.setRGB2YUV()
                        val arr = colorMatrix.array
                        val r = Color.red(color)
                        val g = Color.green(color)
                        val b = Color.blue(color)
                        var lum = (arr[0] * r + arr[1] * g + arr[2] * b).toInt()
                        if (lum > 255) {
                            lum = 255
                        }
                        // Below the threshold the bar keeps light icons. At exactly 210 the icons
                        // turn dark while the next branch still paints the bar in the cover
                        // colour.
                        if (lum < luminanceThreshold) {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        } else {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        bgColor = color
                        if (lum > luminanceThreshold) {
                            binding.root.setBackgroundColor(ContextCompat.getColor(appContext, DesignR.color.black_gray))
                            StatusBarHelper.setStatusBarColor(this@BookDetailActivity, ContextCompat.getColor(appContext, DesignR.color.black_gray))
                        } else {
                            StatusBarHelper.setStatusBarColor(this@BookDetailActivity, color)
                        }
                    })
                name.text = it.title
                // Only the leading score characters are enlarged to 17dp; the appended suffix
                // keeps its normal size.
                score.text = SpannableString(it.score + stringWrapIn(R.string.book_detail_score)).apply {
                    setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        it.score.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                author.text = it.author
                chapterId = it.chapterId

                val intro = stringWrapIn(R.string.book_detail_brief_introduction)
                // Bolds just the introduction label so the description reads as a label followed
                // by plain text.
                val descSp = SpannableString("$intro${it.desc}")
                descSp.setSpan(StyleSpan(Typeface.BOLD), 0, intro.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.desc.text = descSp

                title.text = it.title

                try {
                    // Truncates the score, clamps it to 0–10 and lights one star per two points,
                    // so "7.8" gives 7 and three stars. A score that cannot be parsed, or too few
                    // star views, lands in the empty catch and leaves the stars as laid out.
                    var score = it.score.toFloat().toInt()
                    score = when {
                        score > 10 -> 10
                        score < 0 -> 0
                        else -> score
                    }
                    val ids =
                        starFlow.referencedIds
                    for (i in 0 until score / 2) {
                        root.findViewById<ImageView>(ids[i]).alpha = 1f
                    }
                } catch (ig: Exception) {
                }

                val categories = it.categories.map { category ->
                    category.name
                }
                // At most the first three categories become tags.
                if (categories.size > 3) {
                    showTags(categories.subList(0, 3))
                } else {
                    showTags(categories)
                }

                // LiveData delivers only once the activity has started, so for books already on
                // the shelf these listeners replace the BookDetailClickListener ones set at the
                // end of onCreate.
                if (it.bookshelf) {
                    showAlreadyOnShelf()
                    addBookShelfBg.setOnClickListener(
                        ClickActionListener(1)
                    )
                    addBookShelf.setOnClickListener(
                        ClickActionListener(2)
                    )
                }
            }
        }

        // Ignores null. Otherwise it shows the chapter name and text and arms the scroll view to
        // open the next chapter once the reader reaches the bottom.
        viewModel.chapterContent.observe(this) {
            if (null == it) return@observe
            binding.chapterName.text = it.chapterName
            val contentZipBase64Str = it.contentZipBase64
            // The payload is Base64 of a zip archive. The bytes of every entry are appended in
            // order into one buffer, 1 KB at a time.
            val byteArray = Base64.decode(contentZipBase64Str, Base64.DEFAULT)
            val inputZip = ZipInputStream(byteArray.inputStream())
            val baos = ByteArrayOutputStream()
            val buf = ByteArray(1024)
            var num: Int
            var en = inputZip.nextEntry
            while (null != en) {
                while (inputZip.read(buf).apply { num = this } > 0) {
                    baos.write(buf, 0, num)
                }
                en = inputZip.nextEntry
            }
            inputZip.closeEntry()
            inputZip.close()
            // Decodes the bytes with the platform default charset; a blank result shows an empty
            // view.
            binding.chapterContent.text = baos.toString().run {
                if (isBlank()) {
                    return@run ""
                }
                val space = "\r\n\u3000\u3000"
                // Each line break plus any whitespace after it becomes CRLF and two ideographic
                // spaces, and NUL characters are dropped. A missing first-line indent is then
                // added, so "A\n  B" becomes an indented "A", a break and an indented "B".
                val content = replace("\n\\s*".toRegex(), space).replace("\u0000", "")
                if (!content.startsWith("\u3000\u3000")) {
                    return@run "\u3000\u3000$content"
                }
                content
            }

            binding.readContentSv.enAbleScroll = true
            // Opens the chapter after the one shown, using request code 101 so that returning
            // reloads the detail; a non-positive number falls back to chapter 1.
            binding.readContentSv.setScrollBottom {
                val chapterId = it.chapterId + 1

                ARouter.getInstance().build("/browser/activity")
                    .withString(
                        "bookId",
                        bookId
                    )
                    .withInt(
                        "chapterId",
                        if (chapterId > 0) chapterId else 1
                    )
                    .navigation(
                        this@BookDetailActivity
                        , 101
                    )
            }
        }

        // Each new catalogue list first removes any catalogue dialog still attached under the same
        // tag, then shows a fresh one on the back stack, so only one is open.
        viewModel.chapterList.observe(this) {
            if (null == it) return@observe
            val fragmentManager: FragmentManager = this.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment = fragmentManager.findFragmentByTag("CatalogDialog")
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.addToBackStack(null)
            val catalog = DetailCatalogDialog(it)
            // Chapter picks open the browser without a request code, so returning from them does
            // not reload the detail.
            catalog.onChapterSelected = { chapterId ->
                ARouter.getInstance().build("/browser/activity")
                    .withString(
                        "bookId",
                        bookId
                    )
                    .withInt("chapterId", chapterId)
                    .navigation()
            }
            catalog.show(transaction, "CatalogDialog")
        }

        // Issued after injection and after all observers exist, so both responses are rendered and
        // both requests use the injected bookId.
        viewModel.getBookDetail(bookId)
        viewModel.getChapterContent(bookId)

        with(binding) {
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@BookDetailActivity))
            backIcon.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    0
                )
            )
            desc.setOnClickListener(
                ClickActionListener(0)
            )
            startReadBg.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    1
                )
            )
            startRead.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    2
                )
            )
            addBookShelfBg.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    3
                )
            )
            addBookShelf.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    4
                )
            )
            catalogBg.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    5
                )
            )
            catalog.setOnClickListener(
                BookDetailClickListener(
                    this@BookDetailActivity,
                    6
                )
            )
        }
    }

    // Chooses the chapter to open. Chapters 0 and 1 open directly; otherwise a resume choice saved
    // today is reused, and if there is none a dialog asks and stores the answer with today's date.
    // For example, with chapterId 12 a stored true from today opens chapter 12 and a stored false
    // opens chapter 1.
    fun goToBrowser() {
        if (chapterId == 0 || chapterId == 1) {
            ARouter.getInstance().build("/browser/activity")
                .withString(
                    "bookId",
                    bookId
                )
                .withInt(
                    "chapterId",
                    if (chapterId > 0) chapterId else 1
                )
                .navigation(
                    this
                    , 101
                )
            return
        }
        val share = PreferenceHolder.preferences
        // Saving uses the same pattern, so the check is an exact string match of the date. A new
        // day or an empty stored value brings the dialog back.
        val date = SimpleDateFormat(
            "dd/MM/yyy"
        ).format(Calendar.getInstance().time)
        val spDate = share.getString("sp_book_detail_read_process_date", "")

        if (date == spDate) {
            val result = share.getBoolean("sp_book_detail_read_process", false)
            ARouter.getInstance().build("/browser/activity")
                .withString(
                    "bookId",
                    bookId
                )
                .withInt(
                    "chapterId",
                    if (result) {
                        if (chapterId > 0) {
                            chapterId
                        } else
                            1
                    } else {
                        1
                    }
                )
                .navigation(
                    this
                    , 101
                )
            return
        }
        // Removes any earlier prompt under the same tag so two are never shown at once.
        val fragmentManager: FragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = fragmentManager.findFragmentByTag("ConfigJumpProgressDialog")
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.addToBackStack(null)
        val dialog = ConfigJumpProgressDialog(chapterId)
        // Saves today's date with the answer before navigating, so later calls on the same day
        // skip the dialog.
        dialog.callback = { jump2Process: Boolean ->
            val e = share.edit()
            e.putString(
                "sp_book_detail_read_process_date", SimpleDateFormat(
                    "dd/MM/yyy"
                ).format(Calendar.getInstance().time)
            )
            e.putBoolean("sp_book_detail_read_process", jump2Process)
            e.apply()
            ARouter.getInstance().build("/browser/activity")
                .withString(
                    "bookId",
                    bookId
                )
                .withInt(
                    "chapterId",
                    if (jump2Process) {
                        if (chapterId > 0) chapterId else 1
                    } else {
                        1
                    }
                )
                .navigation(
                    this
                    , 101
                )
        }
        dialog.show(transaction, "ConfigJumpProgressDialog")
    }

    // Tag views sit in bookDetail directly after tagFlow and are tracked by tagFlow.referencedIds.
    // Old tags are removed by counting from tagFlow's index, then new ones are inserted in list
    // order. For example, with tagFlow at index 4 and two old tags, indexes 5–6 are removed and
    // three new tags land at 5, 6 and 7. An empty list returns early and leaves any existing tags
    // in place.
    fun showTags(list: List<String>) {
        if (list.isEmpty()) return
        var num = binding.bookDetail.indexOfChild(binding.tagFlow)
        with(binding) {
            if (tagFlow.referencedIds.isNotEmpty()) {
                bookDetail.removeViews(num + 1, binding.tagFlow.referencedIds.size)
            }
            val ids: IntArray = IntArray(list.size)
            for (i in list.indices) {
                val attr = LayoutInflater.from(this@BookDetailActivity)
                    .inflate(R.layout.view_bookdetail_tag_word, bookDetail, false) as AppCompatTextView
                attr.text = list[i]
                // Each tag needs a fresh id because tagFlow references its members by id.
                attr.id = View.generateViewId()
                ids[i] = attr.id
                bookDetail.addView(attr, ++num)
            }
            tagFlow.referencedIds = ids
        }
    }

    // 101 is the request code of the browser launches from goToBrowser and the scroll-bottom
    // handler. Returning from them refreshes chapterId and shelf state.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (101 == requestCode) {
            viewModel.getBookDetail(bookId)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // Greys the shelf button's text and tint, removes its icons and shows the already-added label;
    // it leaves the button's listeners unchanged.
    fun showAlreadyOnShelf() {
        binding.addBookShelf.setTextColor(ContextCompat.getColor(appContext, DesignR.color.un_click_able_text))
        binding.addBookShelf.setCompoundDrawables(null, null, null, null)
        binding.addBookShelf.compoundDrawableTintList =
            ColorStateList.valueOf(ContextCompat.getColor(appContext, DesignR.color.un_click_able_text))
        binding.addBookShelf.text = stringWrapIn(R.string.book_detail_already_add_book_shelf)
    }
}
