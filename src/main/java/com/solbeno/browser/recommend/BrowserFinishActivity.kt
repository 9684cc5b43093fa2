/*
 * End-of-book screen: the isSerialize extra picks the finish texts, and the bookId extra is passed
 * to the view model to find a recommended book. Two LiveData observers then fill in the
 * recommendation card and its first chapter. The buttons go back, switch to a tab of the main
 * screen, or open the recommendation in the reader. The binding is inflated before initViewModel
 * because the observers write to its views, and setContentView runs last.
 */
package com.solbeno.browser.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.solbeno.util.BookUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solbeno.activity.BaseActivity
import com.solbeno.browser.R
import com.solbeno.browser.databinding.ActivityBrowserFinishBinding
import com.solbeno.util.UtilInitialize
import com.alibaba.android.arouter.launcher.ARouter

class BrowserFinishActivity : BaseActivity() {
	
	lateinit var viewModel: BrowserFinishViewModel
	lateinit var binding: ActivityBrowserFinishBinding
	
	companion object {
		const val DEFAULT_VALUE = 0
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		viewModel = ViewModelProvider(this)[BrowserFinishViewModel::class.java]
		
		binding = ActivityBrowserFinishBinding.inflate(layoutInflater)
		
		initViewModel()
		
		binding.backIcon.setOnClickListener {
			finish()
		}
		binding.backToShelf.setOnClickListener {
			// 0 selects the shelf tab, then the screen that owns the clicked view is finished.
			backToMain(0)
			(it.context as? Activity)?.finish()
		}
		binding.backToStore.setOnClickListener {
			backToMain(1)
			(it.context as? Activity)?.finish()
		}
		
		// DEFAULT_VALUE > 1 is false, so a missing extra shows the book-finish texts.
		val isSerializeBook = intent.getBooleanExtra("isSerialize", DEFAULT_VALUE > 1)
		
		if (isSerializeBook) {
			binding.readFinish.text = getString(R.string.browser_read_finish)
			binding.readFinishTip.text = getString(R.string.browser_read_finish_tip)
		} else {
			binding.readFinish.text = getString(R.string.browser_book_finish)
			binding.readFinishTip.text = getString(R.string.browser_book_finish_tip)
		}
		
		
		// A missing bookId falls back to "1".
		val bookId = intent.getStringExtra("bookId") ?: "1"
		viewModel.getRecommendBook(bookId)
		setContentView(binding.root)
	}
	
	/** Back to the main screen's tab (0 shelf, 1 store), closing the screens above it. */
	private fun backToMain(navigationPos: Int) {
		// With SINGLE_TOP, an existing MainActivity gets the tab index through onNewIntent instead
		// of being recreated.
		startActivity(Intent().setClassName(this, "com.solbeno.start.MainActivity").putExtra("navigation_pos", navigationPos)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
	}

	private fun initViewModel() {
		// 获取第一章数据
		viewModel.chapterContent.observe(this) {
			// A null chapter is ignored, so the views keep their earlier text.
			it?.let { content ->
				binding.chapterName.text = content.chapterName
				// The chapter text arrives in contentZipBase64 and is decoded by
				// BookUtils.unzipChapterText before it is shown.
				binding.chapterContent.text = BookUtils.unzipChapterText(content.contentZipBase64)
			}
		}
		viewModel.recommendBook.observe(this) {
			it?.let { book ->
				Glide.with(binding.cover).load(book.coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.cover)
				binding.bookName.text = book.name
				binding.author.text = book.author
				binding.score.text = book.score
				val scoreDesc = book.score
				val score = binding.score
				// Throws if UtilInitialize.appContext was never set.
				val scoreUnit = UtilInitialize.appContext?.getString(R.string.browser_score)
					?: throw RuntimeException("util context has not init!!! ")
				val spannableString = SpannableString(scoreDesc + scoreUnit)
				val start = DEFAULT_VALUE
				val end = scoreDesc.length
				// Only the score digits are enlarged: for "9.2" plus the unit, indices 0 to 3 get
				// 17 (dp-scaled), and the unit keeps the default size.
				spannableString.setSpan(AbsoluteSizeSpan(17, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				score.text = spannableString
				// Status and popularity are joined with a middle dot.
				binding.bookStatus.text = book.statusText + '·' + book.popularity
				// Opens the recommended book in the reader and returns its id to the caller with RESULT_OK.
				binding.continueRead.setOnClickListener { view ->
					ARouter.getInstance().build("/browser/activity").withString("bookId", book.id).withInt("chapterId", 1).navigation(view.context)
					(view.context as? Activity)?.apply {
						setResult(Activity.RESULT_OK, Intent().putExtra("bookId", book.id))
						finish()
					}
				}
			}
		}
	}
	
}
