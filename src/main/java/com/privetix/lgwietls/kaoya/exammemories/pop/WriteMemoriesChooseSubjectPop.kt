/*
 * Bottom sheet that lists ScoreBean entries, lets the user mark one as selected and hands that
 * entry's type to the callback on confirm. Row clicks change the isSelect flags of the shared
 * typeList objects in place and record the type. Confirm reports that type and dismisses; cancel
 * only dismisses. showPop builds the XPopup wrapper on the first call and reuses it after that.
 */
package com.privetix.lgwietls.kaoya.exammemories.pop

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.factory.data.person.ScoreBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.person.ScoreAdapter
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class WriteMemoriesChooseSubjectPop(
    context: Context,
    private var typeList: List<ScoreBean>,
    private val callBack: OnNormalCallBack<Int>
) : BottomPopupView(context) {

    /**
     * This is the value sent on confirm; it starts at 1, so confirming before any row click
     * reports 1, whatever row the list shows as selected.
     */
    private var type = 1
    var recyclerView: RecyclerView ?= null
    val adapter: ScoreAdapter by lazy { ScoreAdapter() }
    var show : BasePopupView ?= null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_write_memories_choose_subject
    }

    override fun initPopupContent() {
        super.initPopupContent()

        recyclerView = findViewById(R.id.scv_type)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        recyclerView?.adapter = adapter
        adapter.setList(typeList)
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = typeList[position]

            // Clicking the row that is already selected returns early, so neither the type nor the
            // list changes.
            if (data.isSelect) {
                return@setOnItemClickListener
            }

            // Sets every flag, so only the clicked row stays selected; for example, clicking
            // position 2 of 4 leaves only index 2 true.
            for (index in 0 until typeList.size) {
                typeList[index].isSelect = index == position
            }
            this.type = typeList[position].type
            // A full refresh is used because both the old row and the new row have changed.
            adapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callBack.onSuccess(type)
            dismiss()
        }
    }

    fun showPop() {
        // Later calls show the same popup again instead of building a new wrapper.
        if (show != null) {
            show()
        } else {
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(this)
                .show()
        }
    }
}
