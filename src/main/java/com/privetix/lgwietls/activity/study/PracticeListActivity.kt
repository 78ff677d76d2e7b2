/*
 * Shows the practice items of one type (reading, speaking, writing or listening) for one category,
 * which the user picks from a toolbar popup. initArgs reads the type and restores the category id
 * last saved for that type in IdentSPUtil. bindData fetches the list for that type and category.
 * Inside the mapping step, dealData fills the popup with the response's categories on the first
 * load and saves the current id back to IdentSPUtil. PracticeDataHelper then flattens the data
 * into adapter rows. Choosing a category in the popup, or returning to the screen, triggers a new
 * load with the current catId.
 */
package com.privetix.lgwietls.activity.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.factory.constant.PracticeConstant.PRACTICE_TYPE_READING
import com.privetix.factory.constant.PracticeConstant.PRACTICE_TYPE_SPEAKING
import com.privetix.factory.constant.PracticeConstant.PRACTICE_TYPE_WRITING
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.factory.data.practice.QuestionCatBean
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.question.PracticeListAdapter
import com.privetix.lgwietls.base.BaseListActivity
import com.privetix.lgwietls.wedgit.SeleQuestionCatPop
import io.reactivex.Observable

class PracticeListActivity : BaseListActivity<PracticeListBean>() {
    /**
     * Starts this screen with the two extras that initArgs reads.
     */
    companion object {
        @JvmStatic
        fun show(
            context: Context,
            title: String,
            type: Int
        ) {
            val intent = Intent(context, PracticeListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var type = 0
    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String = ""
    /**
     * "0" means no category is chosen yet; dealData then picks one from the first response.
     */
    var catId: String = "0"
    /**
     * Without extras, type stays 0 and catId stays "0". If the title extra is missing, the !!
     * throws.
     */
    override fun initArgs(extras: Bundle?): Boolean {
        if (extras != null) {
            title = extras.getString("title")!!
            type = extras.getInt("type")
            catId = if (type == PRACTICE_TYPE_READING) {
                IdentSPUtil.readingCatId.toString()
            } else if (type == PRACTICE_TYPE_SPEAKING) {
                IdentSPUtil.spokenCatId.toString()
            } else if (type == PRACTICE_TYPE_WRITING) {
                IdentSPUtil.writeCatId.toString()
            } else {
                IdentSPUtil.listenCatId.toString()
            }
        }
        return super.initArgs(extras)
    }

    lateinit var catPop: SeleQuestionCatPop
    /**
     * The guard limits the reload to after initWidget has created catPop.
     */
    override fun onResume() {
        super.onResume()
        if (::catPop.isInitialized) {
            setBaseListRefresh()
        }
    }

    /**
     * The text label and the arrow icon share one listener, so either one opens the popup. The
     * guard stops a click before initWidget from touching the uninitialized lateinit property.
     */
    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = title
        setRightBtnIcon(R.mipmap.icon_arr_down)
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
        val clickListener = View.OnClickListener {
            if (::catPop.isInitialized) {
                catPop.showPop()
            }
        }
        tv_right.setOnClickListener(clickListener)
        ivRight.setOnClickListener(clickListener)
    }

    override fun initWidget() {
        super.initWidget()
        catPop = SeleQuestionCatPop(this)
        // Picking a category updates the label and catId, then reloads; the next dealData call
        // saves the new id.
        catPop.setCatListener(object : SeleQuestionCatPop.OnClickItemListener {
            override fun onSelect(data: QuestionCatBean) {
                tv_right.text = data.name
                catId = data.id
                setBaseListRefresh()
            }
        })
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this@PracticeListActivity)
    }

    /**
     * The page argument is not used; with isLoadMore false, each load fetches the whole list.
     * Every branch runs dealData on the response's categories before building rows, so the popup
     * and the saved id stay in step with the latest fetch.
     */
    override fun bindData(page: Int): Observable<List<PracticeListBean>> {
        if (type == PRACTICE_TYPE_SPEAKING)
            return HttpUtil.getSpeakingList(catId).map {
                dealData(it.category)
                return@map PracticeDataHelper.dealSpokenData(it)
            }
        else
            return if (type == PRACTICE_TYPE_READING) {
                HttpUtil.readingList(catId).map {
                    dealData(it.category)
                    return@map PracticeDataHelper.dealData(it)
                }
            } else if (type == PRACTICE_TYPE_WRITING) {
                HttpUtil.getWriteQuestionList(catId).map {
                    dealData(it.category)
                    return@map PracticeDataHelper.dealWriteData(it)
                }
            } else {
                HttpUtil.getListenList(catId).map {
                    dealData(it.category)
                    return@map PracticeDataHelper.dealData(it)
                }
            }
    }

    /**
     * True until the first response has filled the popup, so later loads keep the user's
     * selection.
     */
    var isFirst = true
    /**
     * On the first call, the label defaults to the last category's name. If no id was saved, that
     * last category is used. Then the loop finds the current id's position to set the label and
     * the popup selection. Example: ids [5, 7, 9] with catId "0" give catId "9" and position 2. If
     * a saved id is not in the list, the label stays on the last category and no position is set.
     * An empty list throws at it[it.size - 1].
     */
    fun dealData(it: List<QuestionCatBean>) {
        if (isFirst) {
            tv_right.text = it[it.size - 1].name
            catPop.setCatData(it)
            if (catId == "0") catId = it[it.size - 1].id
            isFirst = false
            var pos = 0
            for (bean in it) {
                if (bean.id == catId) {
                    tv_right.text = bean.name
                    catPop.setSelectPos(pos)
                    break
                }
                pos++
            }
        }
        // Saves the id on every load, not only the first, so the next launch of this type restores
        // the latest choice.
        if (type == PRACTICE_TYPE_READING) {
            IdentSPUtil.readingCatId = catId
        } else if (type == PRACTICE_TYPE_SPEAKING) {
            IdentSPUtil.spokenCatId = catId
        } else if (type == PRACTICE_TYPE_WRITING) {
            IdentSPUtil.writeCatId = catId
        } else {
            IdentSPUtil.listenCatId = catId
        }
    }

    /**
     * The adapter gets the type so it can pick layouts for that practice kind.
     */
    override fun getBaseAdapter(): BaseQuickAdapter<PracticeListBean, BaseViewHolder> =
        PracticeListAdapter(type)

    override fun isLoadMore(): Boolean = false
}
