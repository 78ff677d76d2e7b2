/*
 * Bottom sheet that lists text options for one question and reports the one chosen. Callers pass
 * the options and question number through setCatData and a listener through setCatListener before
 * showPop. Then init loads the list into the adapter and sets the title. Back press and outside
 * touches are disabled, so the sheet closes only through the close icon or a selection.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.question.QuestionOptionAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class QuestionOpitonPop(context: Context) : BottomPopupView(context) {
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: QuestionOptionAdapter
    lateinit var optionTitle: TextView
    var data: List<String>? = null
    var show: BasePopupView? = null
    var listener: OnClickItemListener? = null
    var titleNumber: String? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivPopClose).setOnClickListener { dismiss() }
        recyclerView = findViewById(R.id.pop_recyclerView)
        optionTitle = findViewById(R.id.optionTitle)
        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager
        mAdapter = QuestionOptionAdapter()
        recyclerView.adapter = mAdapter
        // With no listener set, taps do nothing. With one, the option text and its index go to the
        // listener, the row is marked selected and the popup is dismissed.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.let {
                it.onSelect(mAdapter.data[position], position)
                mAdapter.setOnSelect(position)
                show?.dismiss()
            }
        }
    }

    override fun init() {
        super.init()
        data?.let {
            mAdapter.setList(it)
        }
        titleNumber?.let {
            optionTitle.text = "请选择Q${it}"
        }
    }

    fun setCatData(catData: List<String>, titleNumber: String) {
        this.data = catData
        this.titleNumber = titleNumber
    }

    fun setCatListener(onSelect: OnClickItemListener) {
        listener = onSelect
    }


    /**
     * The first call creates the XPopup around this view and keeps it, and later calls re-show
     * that same instance.
     */
    fun showPop() {
        if (show == null) {
            show = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this@QuestionOpitonPop).show()
        } else {
            show!!.show()
        }
    }

    interface OnClickItemListener {
        fun onSelect(opStr: String, index: Int)
    }

    /**
     * Caps the sheet at half the screen height, so a 2400 px screen gives 1200 px.
     */
    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.5).toInt()


    override fun getImplLayoutId() = R.layout.pop_layout_select_question_opoition
}
