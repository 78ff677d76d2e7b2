/*
 * Shows comments on one piece of content, three at a time, and loads more when the show-all button
 * is pressed. initWidget attaches the adapter and makes the first request through
 * KaoYaDiscussHelper with a page size of 3; setData handles that result, and addData handles each
 * later page. page moves forward only when a full page of 3 arrives, and a shorter page hides the
 * button, which ends paging. getInstance sets contentId, type and articleLike before the view is
 * built.
 */
package com.privetix.lgwietls.kaoya

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.kaoya.adapter.KaoyaNormalDiscussAdapter
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper

class KaoYaNormalDiscussFragment : BaseFragment<BaseContract.Presenter>() {
    private var contentId = 0
    private var articleLike = 0
    /**
     * Sent with every request; it stays 4 unless getInstance sets another value.
     */
    private var type = 4
    private var page = 1
    /**
     * Blocks a second button request while one is in flight, and is cleared on both success and
     * failure.
     */
    private var isLoading = false

    private var discussData: List<ExamMemoriesDiscussBean> = ArrayList()
    private var discussCount = 0
    var adapter = KaoyaNormalDiscussAdapter()
    override fun initWidget(root: View) {
        super.initWidget(root)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_kaoya_normal_discuss_empty, null)
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<TextView>(R.id.tv_show_all).setOnClickListener {
            if (isLoading) return@setOnClickListener
            isLoading = true
            // Requests the current page, which only a full previous page has moved forward.
            KaoYaDiscussHelper.getDiscuss(
                contentId, page, type, 0, 3,
                object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                    override fun onSuccess(t: Any) {
                        isLoading = false
                        // The view may be gone by the time the reply arrives, and addData calls
                        // requireView, which would throw.
                        if (view == null) return
                        val result = t as BaseResult<List<ExamMemoriesDiscussBean>>
                        addData(result.data)
                    }

                    override fun onFail() {
                        isLoading = false
                        LGWToastUtils.showShort("暂无更多评论")
                    }
                })
        }
        // The first load, normally page 1, fills the list through setData.
        KaoYaDiscussHelper.getDiscuss(
            contentId, page, type, 0, 3,
            object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                override fun onSuccess(t: Any) {
                    if (view == null) return
                    val result = t as BaseResult<List<ExamMemoriesDiscussBean>>
                    setData(result)
                }

                override fun onFail() {
                    LGWToastUtils.showShort("暂无评论")
                }
            })
    }

    fun setData(data: BaseResult<List<ExamMemoriesDiscussBean>>) {
        // data.data must not be null, or the !! throws.
        discussData = data.data!!
        if (discussData.size > 0) {
            for (i in discussData.indices) {
                // Counts each top-level comment plus its son replies; for example, two comments
                // with 0 and 2 replies give 1 + (1 + 2) = 4.
                discussCount++
                if (discussData[i].son != null && discussData[i].son.size > 0) {
                    discussCount += discussData[i].son.size
                }
            }
        }
        // The title shows the server's count field, not discussCount.
        requireView().findViewById<TextView>(R.id.tv_discuss_count).text = "评论(" + data.count + ")"
        adapter.setList(discussData)
        // Fewer than 3 items means the last page: 2 results hide the button and leave page at 1,
        // while 3 results move page to 2 for the next click.
        if (discussData.size < 3) {
            requireView().findViewById<TextView>(R.id.tv_show_all).visibility = View.GONE
        } else {
            page++
            requireView().findViewById<TextView>(R.id.tv_show_all).visibility = View.VISIBLE
        }
    }

    fun addData(data: List<ExamMemoriesDiscussBean>) {
        if (data.size < 3) {
            requireView().findViewById<TextView>(R.id.tv_show_all).visibility = View.GONE
        } else {
            page++
            requireView().findViewById<TextView>(R.id.tv_show_all).visibility = View.VISIBLE
        }
        // Appends instead of replacing, so earlier pages stay in the list.
        adapter.addData(data)
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_new_kaoya_normal_discuss

    companion object {
        /**
         * The values are kept in plain fields, so a fragment the system recreates starts from the
         * defaults (contentId 0, type 4, articleLike 0).
         */
        fun getInstance(
            contentId: Int,
            type: Int,
            articleLike: Int
        ): KaoYaNormalDiscussFragment {
            val instance = KaoYaNormalDiscussFragment()
            instance.contentId = contentId
            instance.articleLike = articleLike
            instance.type = type
            return instance
        }
    }
}
