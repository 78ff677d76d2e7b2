/*
 * Shows one exam-memory entry and its discussion, with a box for posting a new comment. The path
 * is initData, then the presenter's getData(id), then setData, which fills the header, rebuilds
 * the content list and swaps in the discussion fragment. A successful comment runs initData again,
 * so that whole path repeats. For this reason setUI and the fragment replace both start from a
 * clean state.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.factory.mvp.exammemories.ExamMemoriesConstruct
import com.privetix.factory.mvp.exammemories.ExamMemoriesPresenter
import com.privetix.found.wedgit.ExamMemoriesContentView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.kaoya.KaoYaNormalDiscussFragment
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper
import io.dcloud.H58E83894.ui.make.practice.fragment.DiscussPop
import kotlinx.android.synthetic.main.activity_exam_memories_detail_new.*

class ExamMemoriesDetailActivity : BaseActivity<ExamMemoriesConstruct.Presenter>(), ExamMemoriesConstruct.View {

    companion object {
        /**
         * Only the "id" extra is set here, so an activity started this way keeps type at 0.
         */
        fun show(context: Context, contentId: Int) {
            val intent = Intent(context, ExamMemoriesDetailActivity::class.java)
            intent.putExtra("id", contentId)
            context.startActivity(intent)
        }
    }

    @Autowired
    @JvmField
    var type: Int = 0

    // Read on first access rather than injected. A missing "id" extra gives 0, and 0 is then sent
    // to the presenter.
    val id by lazy { intent.getIntExtra("id", 0) }

    // Holds an empty bean until setData accepts a response. The comment callback reads its id, so
    // a comment posted before loading finishes uses this empty bean.
    var examMemoriesData: ExamMemoriesDetailBean = ExamMemoriesDetailBean()

    private var discussList: List<ExamMemoriesDiscussBean> = mutableListOf()

    override fun initPresenter(): ExamMemoriesConstruct.Presenter {
        return ExamMemoriesPresenter(this)
    }

    override fun initWidget() {
        super.initWidget()
        tv_write_discuss.text = SpanUtils()
                .appendImage(R.mipmap.detail_comment_edit)
                .append(" 说点什么吧")
                .setForegroundColor(ContextCompat.getColor(this, R.color.font_dark_light))
                .create()
        // On submit, the popup's text is posted against the loaded entry's id. On success the page
        // reloads through initData, and on failure it only shows a toast.
        tv_write_discuss.setOnClickListener {
            DiscussPop(this@ExamMemoriesDetailActivity, "发表评论", object : DiscussPop.OnContentListener {
                override fun onContent(content: String) {
                    KaoYaDiscussHelper.addDiscuss(0, content, examMemoriesData.id.toInt(), 4, 0, object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                        override fun onSuccess(mData: Any) {
                            LGWToastUtils.showShort("评论成功")
                            initData()
                        }

                        override fun onFail() {
                            LGWToastUtils.showShort("错误")
                        }

                    })
                }
            }).showPop()
        }

        iv_back.setOnClickListener { backClick() }
    }

    override fun initData() {
        super.initData()
        // Calls the same presenter method that WriteMemoriesDetailActivity uses. The result comes
        // back through setData.
        mPresenter.getData(id)
    }

    override fun setData(data: ExamMemoriesDetailBean) {
        // A null id is treated as a failed load, so the screen shows a toast and leaves through
        // backClick instead of drawing empty data.
        if (data.id != null) {
            examMemoriesData = data
            setUI(examMemoriesData)
            tv_main_title.text = StringUtil.stringIsEmpty(examMemoriesData.title, "")
            // memoryTime and createTime are multiplied by 1000 before formatting, which treats
            // them as seconds. For example, 1500 becomes 1,500,000 ms.
            tv_exam_time.text = if (examMemoriesData.memoryTime == null) "考试时间：未知" else "考试时间：${TimeUtils.millis2String(examMemoriesData.memoryTime.toLong() * 1000, "yyyy/MM/dd")}"
            val headUrl = "https://media.example" + examMemoriesData.image
            GlideUtil.load(headUrl, iv_head)
            // The second argument builds a placeholder name from "user***" plus the uid, or "000"
            // when the uid is empty. For example, uid "42" gives "user***42".
            tv_user_name.text = StringUtil.stringIsEmpty(examMemoriesData.username, "user***" + StringUtil.stringIsEmpty(examMemoriesData.uid, "000"))
            tv_release_time.text = "${TimeUtils.millis2String(examMemoriesData.createTime.toLong() * 1000, "M月d日")}发布"
            discussList = data.discuss
            //讨论
            supportFragmentManager.beginTransaction().replace(R.id.ly_discuss_container, KaoYaNormalDiscussFragment.getInstance(data.id.toInt(), 4, data.liked.toInt())).commit()
        } else {
            LGWToastUtils.showShort("数据获取错误，请重试！")
            backClick()
        }
    }

    private fun setUI(data: ExamMemoriesDetailBean) {
        // Clearing first keeps a reload from adding content views twice. One
        // ExamMemoriesContentView is then added per entry in data.list.
        layout_content.removeAllViews()
        for (s in data.list) {
            val contentView = ExamMemoriesContentView(this)
            contentView.setDataSource(s)
            layout_content.addView(contentView)
        }


    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_exam_memories_detail_new
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }
}
