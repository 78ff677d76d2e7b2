/*
 * Collects the first step of an exam memory submission. Three popups let the user pick an exam
 * date, a city and school, and a written or computer-based type, and each popup writes its choice
 * into a field and its matching label. The top-right "next" action checks that a type and a place
 * were chosen. It then passes a params object holding those values and the date label's text to
 * the edit screen. An event bus subscription tied to this activity closes it when a success event
 * is posted.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.kaoya.SubExamMemoriesParams
import com.privetix.factory.data.person.ScoreBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChooseDatePop
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChoosePlacePop
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChooseSubjectPop

class SubExamMemoriesActivity : BaseActivity<BaseContract.Presenter>() {

    /**
     * 0 means no type has been chosen yet, and rightClick will not proceed while it stays 0. The
     * type popup replaces it with the code the user picked.
     */
    private var memoriesType = 0
    var chooseCity = ""
    var chooseSchool = ""
    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories
    }

    override fun initWidget() {
        super.initWidget()
        setTitle(R.string.exam_memories)
        tv_right.text = "下一步"
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.font_dark_dark))
        findViewById<TextView>(R.id.tv_choose_time).setOnClickListener {
            WriteMemoriesChooseDatePop(this, object : OnNormalCallBack<Long> {
                override fun onSuccess(t: Long) {
                    findViewById<TextView>(R.id.tv_choose_time).text =
                        TimeUtils.millis2String(t, "yyyy-MM-dd")
                }

                override fun onFail() {
                }

            }).showPop()
        }
        findViewById<TextView>(R.id.tv_choose_place).setOnClickListener {
            WriteMemoriesChoosePlacePop(this, object : OnNormalCallBack<List<String>> {
                override fun onSuccess(t: List<String>) {
                    // The place popup's list is read as city at index 0 and school at index 1.
                    // Both fields are stored before the emptiness check, so an empty part leaves
                    // the label unchanged but still makes rightClick reject the place.
                    chooseCity = t[0]
                    chooseSchool = t[1]
                    if (TextUtils.isEmpty(chooseCity) || TextUtils.isEmpty(chooseSchool)) {
                        return
                    }
                    findViewById<TextView>(R.id.tv_choose_place).text = "$chooseCity-$chooseSchool"
                }

                override fun onFail() {
                }

            }).showPop()
        }
        findViewById<TextView>(R.id.tv_choose_type).setOnClickListener {
            addExamTypeAction()
        }
        // Close this screen once the memory has been submitted
        RxBus.getDefault().subscribe(
            this@SubExamMemoriesActivity,
            "ADD_EXAM_MEMORIES_SUCCESS",
            object : RxBus.Callback<Int>() {
                // The posted integer is ignored, so any post of this tag closes the screen.
                override fun onEvent(t: Int) {
                    finish()
                }
            })
    }

    override fun rightClick() {
        if (memoriesType == 0) {
            LGWToastUtils.showShort("请选择单选类型")
            return
        }
        if (TextUtils.isEmpty(chooseCity) || TextUtils.isEmpty(chooseSchool)) {
            LGWToastUtils.showShort("请选择考场")
            return
        }

        // The date comes from the label's current text rather than from a stored field. If no date
        // was picked, whatever the label already shows is sent.
        val params = SubExamMemoriesParams(
            memoriesType,
            chooseCity,
            chooseSchool,
            findViewById<TextView>(R.id.tv_choose_time).text.toString(),
            null, null, null, null
        )
        SubExamMemoriesEditActivity.show(this, params)
    }


    private fun addExamTypeAction() {
        // The codes 1 and 2 must match the when branches below. Any other code returned by the
        // popup is still stored in memoriesType but blanks the label.
        val list = mutableListOf<ScoreBean>().apply {
            add(ScoreBean("笔试", 1, true))
            add(ScoreBean("机考", 2, false))
        }

        WriteMemoriesChooseSubjectPop(this, list, object : OnNormalCallBack<Int> {
            override fun onSuccess(t: Int) {
                memoriesType = t
                findViewById<TextView>(R.id.tv_choose_type).text = when (t) {
                    1 -> {
                        "笔试"
                    }
                    2 -> {
                        "机考"
                    }
                    else -> {
                        ""
                    }
                }
            }

            override fun onFail() {
            }

        }).showPop()
    }

    companion object {

        /**
         * No extras are passed, so each launch starts with type 0 and an empty place.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, SubExamMemoriesActivity::class.java))
        }
    }
}
