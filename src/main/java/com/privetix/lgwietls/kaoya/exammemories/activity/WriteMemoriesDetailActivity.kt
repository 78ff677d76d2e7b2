/*
 * Lets the user write their own answer for one exam memory, showing its first part and a link to a
 * model essay. The entry id comes from the "id" extra, which show() sets. Each onResume fetches
 * the entry again through the shared presenter, and setData then refreshes the prompt text and the
 * written-state indicator. If the id is 0, no request is made and the screen closes.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean
import com.privetix.factory.mvp.exammemories.ExamMemoriesConstruct
import com.privetix.factory.mvp.exammemories.ExamMemoriesPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_write_memories_detail.*

class WriteMemoriesDetailActivity : BaseActivity<ExamMemoriesConstruct.Presenter>(), ExamMemoriesConstruct.View {
    companion object {
        fun show(context: Context, id: Int) {
            val intent = Intent(context, WriteMemoriesDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    // Named "id" so it picks up the same extra key that show() writes.
    @Autowired(name = "id")
    @JvmField
    var id_2: Int = 0

    @Autowired
    @JvmField
    var type: Int = 0

    private var detailBean: ExamMemoriesDetailBean = ExamMemoriesDetailBean()

    override fun initPresenter(): ExamMemoriesConstruct.Presenter {
        return ExamMemoriesPresenter(this)
    }

    override fun initBefore() {
        super.initBefore()
    }

    override fun initWidget() {
        super.initWidget()
        setTitle(R.string.write_really_memories)

        ly_model_essay.setOnClickListener {
            // Passes whatever article detailBean holds at tap time. Before the first setData, that
            // is the empty bean's article.
            WriteMemoriesModelEssayActivity.show(this, detailBean.article)
        }

        ly_write.setOnClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than once at start means the data reloads every time the
        // user returns to this screen.
        if (id_2 != 0) {
            mPresenter.getData(id_2)
        } else {
            LGWToastUtils.showShort("数据错误，请重试！")
            finish()
        }
    }

    override fun setData(data: ExamMemoriesDetailBean) {
        detailBean = data
        tv_html.setText(StringUtil.stringIsEmpty(detailBean.part1, "测试测试，这儿没东西，暂未添加"))
        // tv_write is marked selected only when the user already has a non-empty userArticle.
        tv_write.isSelected = !TextUtils.isEmpty(detailBean.userArticle)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories_detail
    }
}
