/*
 * A bottom popup for picking a topic to mention. It loads topics from the view model when it
 * opens, and again each time the search text changes, then shows them in a diffed list. Each
 * search stores its keyword in lastKeywords, so a reply that arrives after a newer search has
 * started is dropped. Tapping an existing topic sends its id and title to the listener. Tapping a
 * row built only from typed text first creates the topic, then sends the new id on success or
 * toasts the error.
 */
package com.drabenix.kit.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.TopicData
import com.norsarex.community.vm.TopicViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogMentionTopicSelectBinding
import com.drabenix.kit.util.ZInputLimitLengthFilter
import com.drabenix.kit.view.CenteredImageSpan
import kotlinx.coroutines.launch

class MentionTopicSelectDialog(context: Context, val topicViewModel: TopicViewModel,
        val listener: SelectListener
) : BottomPopupView(context) {
    private lateinit var mBinding: ZDialogMentionTopicSelectBinding

    /**
     * Keyword of the latest search, or null for the unfiltered load. It is used to skip repeated
     * searches and to drop stale replies.
     */
    private var lastKeywords: String? = null

    interface SelectListener {
        fun onSelected(topicId: Int,
                       topicName: String)
    }

    override fun createImplLayoutView(): View {
        mBinding = ZDialogMentionTopicSelectBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Assigned in initView, which runs from onCreate.
     */
    private lateinit var mAdapter: BaseQuickAdapter<TopicSelectData, BaseViewHolder>

    private fun initView() {
        mBinding.tvClose.setOnClickListener { dismiss() }
        //请求数据
        search(null)
        // Caps the search text at the z_topic_title_max integer resource, and the callback toasts
        // that limit when it is hit.
        mBinding.edtSearch.filters = arrayOf<InputFilter>(ZInputLimitLengthFilter(context.resources.getInteger(R.integer.z_topic_title_max), object : ZInputLimitLengthFilter.OutOfLengthCallback {
            override fun onLimitReached(length: Int) {
                ToastUtils.show(context.getString(R.string.topic_add_character_max_tip, length))
            }
        }))
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Runs on every edit, including the clear from tvDelete. Clearing therefore
                // searches with an empty string rather than null.
                mBinding.tvDelete.visibility = if (input.isNotEmpty()) View.VISIBLE else View.GONE
                //搜索
                search(input)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.tvDelete.setOnClickListener {
            mBinding.edtSearch.text?.clear()
        }
        mAdapter = object : BaseQuickAdapter<TopicSelectData, BaseViewHolder>(R.layout.z_dialog_mention_topic_select_item) {
            override fun convert(holder: BaseViewHolder,
                                 item: TopicSelectData,
                                 payloads: List<Any>) {
                // The payload variant just does a full bind, so rows rebound with the empty
                // payload from getChangePayload are redrawn in full.
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder,
                                 item: TopicSelectData) {
                if(item.isHot){
                    // The two trailing spaces leave room for the icon: for title "abc" the text
                    // "#abc#  " has length 7, and the span covers only index 6 to 7. The last
                    // space is drawn as the 16dp hot icon, and the space before it keeps the icon
                    // apart from the closing #.
                    val text= SpannableString("#${item.title}#  ")
                    text.setSpan(CenteredImageSpan(context, R.drawable.z_svg_hot_16, SizeUtils.dp2px(16f)), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.getView<TextView>(R.id.tv_topic).setText(text)
                }else{
                    holder.setText(R.id.tv_topic, "#${item.title}#")
                }
                holder.setVisible(R.id.tv_new, item.isNew)
                val clItem = holder.getView<View>(R.id.cl_item)
                // Set on every bind, so the click always acts on the item most recently bound to
                // this holder.
                clItem.setOnClickListener {
                    val selectTopic = item.topic
                    if (selectTopic != null) {
                        listener.onSelected(selectTopic.id, item.title)
                        dismiss()
                    } else {
                        //调用创建接口
                        lifecycleScope.launch {
                            // A row without a topic keeps the typed text in keywords, and its
                            // title falls back to that same text.
                            val addSuccess = topicViewModel.createCommon(item.keywords?:"")
                            if (addSuccess is HttpResult.Success) {
                                listener.onSelected(addSuccess.value.id, item.title)
                                dismiss()
                            } else {
                                ToastUtils.show(addSuccess.message)
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setDiffCallback(TopicSelectDiffCallBack())
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = mAdapter
    }

    class TopicSelectDiffCallBack : DiffUtil.ItemCallback<TopicSelectData>() {
        override fun areItemsTheSame(oldItem: TopicSelectData,
                                     newItem: TopicSelectData): Boolean {
            // Two topic-less rows never match, so the creatable row is removed and reinserted, not
            // moved.
            if (oldItem.topic == null && newItem.topic == null) return false
            // isNew is compared too, so a row whose id matches but whose new flag differs counts
            // as a different item.
            return oldItem.topic?.id == newItem.topic?.id && oldItem.isNew == newItem.isNew
        }

        override fun areContentsTheSame(oldItem: TopicSelectData,
                                        newItem: TopicSelectData): Boolean {
            // Contents always count as changed, so every matching row is rebound and shows the
            // title chosen for the new keyword.
            return false
        }

        override fun getChangePayload(oldItem: TopicSelectData,
                                      newItem: TopicSelectData): Any? {
            return mutableListOf<Any>()
        }
    }

    private fun search(input: String?) {
        // A repeated non-null keyword is ignored, but a null keyword always reloads.
        if (input != null && input == lastKeywords) return
        lastKeywords = input
        lifecycleScope.launch {
            val requestSuccess = topicViewModel.getCommons(input)
            // If the text changed while the request was pending, lastKeywords no longer equals
            // input and the result is discarded.
            if (input != lastKeywords) return@launch
            if (requestSuccess is HttpResult.Success) {
                val  list: MutableList<TopicSelectData> = ArrayList()
                val value = requestSuccess.value
                val records = value.originList
                records.forEachIndexed { index, topicData ->
                    list.add(TopicSelectData(topicData, input, false, input.isNullOrEmpty() && index <= 2))
                }
                // Only an exact match on either content field counts. Typing "cats" when the
                // results hold only "cats club" puts a new "#cats#" row at the top.
                val isContainsInput = records.any { it.content == input || it.contentEn == input }
                if (!input.isNullOrEmpty() && !isContainsInput) {
                    list.add(0, TopicSelectData(null, input, true, false))
                }
                mAdapter.setDiffNewData(list)
            }
        }
    }

    data class TopicSelectData(var topic: TopicData?,
                               var keywords: String?,
                               var isNew: Boolean,var isHot:Boolean) {
        /**
         * Returns the language field that alone contains the keyword. With content "sky news",
         * contentEn "news" and keyword "sky", it returns content. If both or neither field
         * contains the keyword, it uses zTitle. With no topic, it uses keywords, or an empty
         * string when that is null.
         */
        val title: String
            get() {
                return topic?.let { data ->
                    keywords?.let { keyWords ->
                        if (data.content.contains(keyWords) && !data.contentEn.contains(keyWords)) {
                            return data.content
                        }
                        if (!data.content.contains(keyWords) && data.contentEn.contains(keyWords)) {
                            return data.contentEn
                        }
                    }
                    data.zTitle
                } ?: keywords ?: ""
            }
    }
}
