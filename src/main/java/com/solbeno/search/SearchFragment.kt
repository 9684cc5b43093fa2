/*
 * Runs a search screen built from two parts. Hot books and history words are views added to the
 * root ConstraintLayout and placed by Flow helpers, while suggestions and paged results each use a
 * RecyclerView. The view model is created in onCreate, before onCreateView inflates the binding,
 * wires listeners in initView and starts the LiveData observers in initData. requestSearch saves
 * the keyword to the preferences-backed history, posts that history back to the view model and
 * feeds the paged results into resultAdapter. The history observer then redraws the words.
 */
package com.solbeno.search

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.solbeno.activity.BaseFragment
import com.solbeno.search.adapter.SearchResultAdapter
import com.solbeno.search.adapter.SearchResultFooter
import com.solbeno.search.adapter.SearchSuggestionAdapter
import com.solbeno.search.databinding.FragmentSearchBinding
import com.solbeno.search.repository.SearchRepository
import com.solbeno.util.UtilInitialize
import click.HotBookClickListener
import com.solbeno.util.BookUtils
import app.prefs.SearchPrefs
import app.search.HistoryItemClickListener
import app.search.SearchClickListener
import listener.SearchEditorActionListener
import logging.LogConfig
import watcher.SearchTextWatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment() {

    /**
     * Paged adapter: requestSearch gives it PagingData through submitData, and initView wraps it
     * with a load-state footer before attaching it.
     */
    val resultAdapter = SearchResultAdapter()
    /**
     * Its items are replaced as a whole by the suggestions observer, and its click listener is set
     * in initView.
     */
    val suggestionAdapter = SearchSuggestionAdapter()

    /**
     * Assigned in onCreateView. Both the observers and the coroutine in requestSearch read it, so
     * it must be inflated before either runs.
     */
    lateinit var binding: FragmentSearchBinding

    /**
     * Scoped to this fragment by ViewModelProvider(this), so the same instance is returned while
     * the fragment's ViewModelStore lives.
     */
    lateinit var viewModel: SearchViewModel

    /**
     * Returns true when it handles the back press itself. While results are showing, it clears the
     * query and hides them. Otherwise false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {


        if(binding.searchResultRecycleView.visibility == View.VISIBLE){
            // A zero-length char range empties the field, which also passes through the
            // SearchTextWatcher added in initView.
            binding.searchEditText.setText("".toCharArray(), 0, 0)
            binding.searchResultRecycleView.visibility = View.GONE
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // attachToParent is false; the returned root is attached by the fragment's container.
        binding = FragmentSearchBinding.inflate(inflater,container,false)

        // Both calls need binding, so they must follow the inflate.
        initView()
        initData()

        return binding.root
    }

    private fun initView() {

        // Throws a RuntimeException if UtilInitialize.context has not been set; the same check
        // repeats below wherever a color or display metric is read.
        setStatusBarColor(ContextCompat.getColor(UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),com.solbeno.design.R.color.common_bg))

        //回退按钮
        binding.backId.setOnClickListener(SearchClickListener(this,0))

        //对输入框添加监听
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this,2))

        //回车事件
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

        //搜索结果相关
        binding.searchResultRecycleView.adapter = resultAdapter.withLoadStateFooter(SearchResultFooter(requireContext()))
        binding.searchResultRecycleView.addItemDecoration(SearchResultAdapter.SearchResultItemDecoration())
        binding.searchResultRecycleView.layoutManager = LinearLayoutManager(requireContext())

        //搜索词联想相关
        binding.searchSuggestRecycleView.adapter = suggestionAdapter
        binding.searchSuggestRecycleView.layoutManager = LinearLayoutManager(requireContext())

        // Receives the chosen suggestion text. It hides the keyboard and the suggestion list, then
        // runs the search for that text.
        suggestionAdapter.listener = {
            //收起软键盘
            val inputMethodManager = binding.searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
            binding.searchSuggestRecycleView.visibility = View.GONE
            requestSearch(it)
        }

    }

    private fun initData() {
        // Each non-empty list rebuilds the hot items from scratch: old item views are removed, new
        // ones are inflated and inserted after flowHotSearch, and their ids are handed to the
        // flow.
        viewModel.hotSearchResults.observe(viewLifecycleOwner) {
                // An empty or null list only hides the hot group; the items added earlier stay in the layout.
                if(it.isNullOrEmpty()){
                    binding.hotSearchGroup.visibility = View.GONE
                }else{



                    // Holds the ids of the items from the previous render, or an empty array on
                    // the first one.
                    val descendantIds = binding.flowHotSearch.referencedIds

                    val insertIndex = binding.root.indexOfChild(binding.flowHotSearch)

                    //有id  执行删除
                    if(descendantIds.isNotEmpty()){
                        // Items from the previous list were inserted right after the flow, so removing
                        // that many children after its index clears exactly those before the new
                        // set is added.
                        binding.root.removeViews(insertIndex + 1,binding.flowHotSearch.referencedIds.size)
                    }

                    binding.searchHistoryDelete.setOnClickListener(SearchClickListener(this,1))

                    //动态添加mHotSearch
                    val viewIds = IntArray(it.size)

                    for(i in it.indices){

                        // Inflated against binding.root without attaching, so it gets
                        // ConstraintLayout params and is added by hand below.
                        val root = LayoutInflater.from(context).inflate(R.layout.view_hot_book_item,binding.root,false) as ConstraintLayout

                        // Each lookup throws with the missing resource's name if the item layout
                        // lacks that child.
                        val coverView = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.cover)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cover))
                        val nameView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.name)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.name))
                        val numView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.num)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.num))
                        val popularityView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.popularity)
                            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.popularity))

                        coverView.let { view ->
                            Glide.with(view).load(it[i].cover).apply(BookUtils.coverOptions).into(view)
                        }

                        // Ranks are 1-based. The first two items, shown as 1 and 2, get a vertical
                        // gradient one line tall, and every later rank gets a flat color. Each
                        // item is freshly inflated, so a shader never carries over to another
                        // rank.
                        numView.let { view ->
                            view.text = (i+1).toString()
                            if(i == 0 || i == 1){
                                val startColor = ContextCompat.getColor(UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),R.color.search_hot_book_number_linear_gradient_start)
                                val endColor = ContextCompat.getColor(UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),R.color.search_hot_book_number_linear_gradient_end)
                                val shader: Shader = LinearGradient(
                                    0f, 0f, 0f, view.lineHeight.toFloat(), startColor, endColor, Shader.TileMode.REPEAT
                                )
                                view.paint.shader = shader
                            }else{
                                val color = ContextCompat.getColor(UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),com.solbeno.design.R.color.less_minor_text)
                                view.setTextColor(color)
                            }
                        }

                        nameView.let { view ->
                            view.text = it[i].bookName
                        }

                        popularityView.let { view ->
                            view.text = it[i].popularity
                        }

                        // The listener gets the whole list plus this item's index.
                        root.setOnClickListener(HotBookClickListener(it,i))

                        // A generated id is needed because the flow finds its items by id.
                        root.id = View.generateViewId()

                        viewIds[i] = root.id

                        // Inserting at insertIndex + 1 + i keeps the items in list order and
                        // directly after the flow, which the removal on the next update depends on.
                        binding.root.addView(root,insertIndex + 1 + i)

                    }
                    // Handing over the ids makes the flow lay out the new items, and it records
                    // them for the removal on the next update.
                    binding.flowHotSearch.referencedIds = viewIds
                    binding.hotSearchGroup.visibility = View.VISIBLE
                }
            }
        // An empty or null list only hides the suggestions; the adapter keeps its last items. A
        // non-empty list replaces them and rebinds every row.
        viewModel.suggestions.observe(viewLifecycleOwner) {
                if(it.isNullOrEmpty()){
                    binding.searchSuggestRecycleView.visibility = View.GONE
                }else{
                    binding.searchSuggestRecycleView.visibility = View.VISIBLE
                    suggestionAdapter.items = it
                    suggestionAdapter.notifyDataSetChanged()
                }
            }
        // Redraws the history words after flowSearchHistory. It also decides whether the flow
        // stays on one row or wraps, by comparing the words' total width with the screen width.
        viewModel.historyList.observe(viewLifecycleOwner) {
                if(it.isEmpty()){
                    binding.historyGroup.visibility = View.GONE
                }else{
                    binding.historyGroup.visibility = View.VISIBLE

                    val descendantIds = binding.flowSearchHistory.referencedIds

                    val insertIndex = binding.root.indexOfChild(binding.flowSearchHistory)

                    //有id  执行删除
                    if(descendantIds.isNotEmpty()){
                        // Same removal scheme as the hot list: old words sit directly after its flow, so
                        // referencedIds.size of them are removed.
                        binding.root.removeViews(insertIndex + 1,binding.flowSearchHistory.referencedIds.size)
                    }

                    // Reads the full screen width in pixels from the default display.
                    val displayMetrics = DisplayMetrics()
                    ((UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                        .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                    var wordsWidth = 0f
                    // Leaves 64dp of the screen width for the words. For example, at 1080px and
                    // density 3, 64dp is 192px, so maxW is 888.
                    val maxW = displayMetrics.widthPixels.toFloat() - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 64f, (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")).resources.displayMetrics
                    )
                    //动态添加Word
                    val viewIds = IntArray(it.size)

                    for(i in it.indices){
                        val view = (LayoutInflater.from(context).inflate(R.layout.view_search_history_word,binding.root,false) ?: throw NullPointerException("rootView")) as AppCompatTextView

                        view.text = it[i]
                        view.id = View.generateViewId()
                        viewIds[i] = view.id

                        // Added before measuring, so the view already has its ConstraintLayout
                        // params.
                        binding.root.addView(view,insertIndex + 1 + i)

                        view.setOnClickListener(HistoryItemClickListener(this,it,i))

                        // Measuring with UNSPECIFIED gives the word's natural width, not limited
                        // by any parent.
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        // Each word counts its width plus an 8dp gap. At density 3, three 200px
                        // words add up to 3 × (200 + 24) = 672, which is below 888.
                        wordsWidth += view.measuredWidth + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8f, (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")).resources.displayMetrics
                        )
                        val msg = "itemW : ${view.measuredWidth} wordsWidth:$wordsWidth maxW:$maxW"
                        if (LogConfig.isDebug) {
                            Log.i("SEARCH", msg)
                        }
                    }
                    //一行放不下时换行排列
                    if(wordsWidth >= maxW){
                        binding.flowSearchHistory.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.flowSearchHistory.setWrapMode(Flow.WRAP_ALIGNED)
                    }else{
                        binding.flowSearchHistory.layoutParams.width = 0
                        binding.flowSearchHistory.setWrapMode(Flow.WRAP_NONE)
                    }

                    binding.flowSearchHistory.referencedIds = viewIds
                }
            }
        //请求热词
        viewModel.loadHotSearch()

        // postValue hands the saved history to the observer on the main thread, so the words show
        // on first display.
        viewModel.historyList.postValue(SearchPrefs.loadHistory())
    }

    /** The shown search's results; the next search ends it. */
    private var searchJob: Job? = null

    /**
     * A blank keyword only hides the results; it saves nothing and starts no paging. Any other
     * keyword is saved to history and then searched.
     */
    fun requestSearch(keyword:String) {
        // Cancelling the earlier job stops its collection, so an older query cannot submit pages
        // after a newer one.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {

            if (keyword.isNotBlank()){

                //保存搜索记录，最多保留20条
                val history = ArrayList<String>()
                // A working copy: the list is edited here and then written back as a whole.
                history.addAll(SearchPrefs.loadHistory())
                if (!history.contains(keyword)) {
                    // History holds at most 20 words, newest first: the oldest, at the end, is
                    // dropped before the new word goes in at index 0. A word already present is
                    // neither added again nor moved.
                    if (20 <= history.size) {
                        history.removeAt(history.lastIndex)
                    }
                    history.add(0, keyword)
                    // The list is stored as a JSON array string under "sp_search_list_key"; apply
                    // queues the write without blocking the coroutine.
                    val json = Gson().toJson(history)
                    val editor = SearchPrefs.preferences.edit()
                    editor.putString("sp_search_list_key", json)
                    editor.apply()
                }

                // Republishing makes the history observer rebuild the words with this keyword.
                viewModel.historyList.postValue(SearchPrefs.loadHistory())

                // collectLatest cancels work on an earlier PagingData when a newer one is emitted;
                // submitData suspends while the adapter consumes the stream.
                SearchRepository.searchBookPager(keyword).collectLatest {
                    // Set on every emission, so the list appears once the first PagingData
                    // arrives.
                    binding.searchResultRecycleView.visibility = View.VISIBLE

                    resultAdapter.submitData(it)
                }
            }else{
                binding.searchResultRecycleView.visibility = View.GONE
            }
        }
    }
}
