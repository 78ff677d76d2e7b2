/*
 * First step of writing an exam memory: the user picks a subject, an exam place and a date through
 * popups and types a room number. The right-hand title action then checks these and opens
 * WriteMemoriesSubjectActivity with them. The popup callbacks store the choices in the public
 * fields, which rightClick reads. An RxBus subscription on "ADD_EXAM_MEMORIES_SUCCESS" closes this
 * screen once that event is posted.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.person.ScoreBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.callback.OnNormalCallBack
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChooseDatePop
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChoosePlacePop
import com.privetix.lgwietls.kaoya.exammemories.pop.WriteMemoriesChooseSubjectPop

class WriteMemoriesActivity : BaseActivity<BaseContract.Presenter>() {

    override fun initWidget() {
        super.initWidget()
        setTitle(R.string.write_memories)
        tv_right.text = "下一步"
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.font_dark_dark))

        findViewById<TextView>(R.id.tv_choose_time).setOnClickListener {
            // The date popup returns milliseconds, which are stored unchanged in memoriesTime and
            // shown as yyyy-MM-dd.
            WriteMemoriesChooseDatePop(this, object : OnNormalCallBack<Long> {
                override fun onSuccess(t: Long) {
                    memoriesTime = t
                    findViewById<TextView>(R.id.tv_choose_time).text = TimeUtils.millis2String(memoriesTime, "yyyy-MM-dd")
                }

                override fun onFail() {
                }
            }).showPop()
        }

        findViewById<TextView>(R.id.tv_choose_place).setOnClickListener {
            WriteMemoriesChoosePlacePop(this, object : OnNormalCallBack<List<String>> {
                override fun onSuccess(t: List<String>) {
                    val list = t
                    // The place popup's list is read as city at index 0 and school at index 1.
                    // Both fields are stored even when empty, but the label changes only when both
                    // are set, and rightClick still rejects a partial choice.
                    chooseCity = list[0]
                    chooseSchool = list[1]
                    if (!TextUtils.isEmpty(chooseCity) && !TextUtils.isEmpty(chooseSchool)) {
                        findViewById<TextView>(R.id.tv_choose_place).text = chooseCity + "-" + chooseSchool
                    }
                }

                override fun onFail() {
                }
            }).showPop()
        }

        findViewById<TextView>(R.id.tv_choose_type).setOnClickListener {
            // Subject codes 1, 2 and 3 are listening, reading and speaking. The popup returns the
            // chosen code, and any other code clears the label.
            val types = mutableListOf(ScoreBean("听力", 1, true), ScoreBean("阅读", 2, false), ScoreBean("口语", 3, false))
            WriteMemoriesChooseSubjectPop(this, types, object : OnNormalCallBack<Int> {
                override fun onSuccess(t: Int) {
                    memoriesType = t
                    findViewById<TextView>(R.id.tv_choose_type).text = when (t) {
                        1 -> "听力"
                        2 -> "阅读"
                        3 -> "口语"
                        else -> ""
                    }
                }

                override fun onFail() {
                }
            }).showPop()
        }

        // When an event with this tag is posted, this screen finishes, so the user does not return
        // to the filled-in form.
        RxBus.getDefault().subscribe(this, "ADD_EXAM_MEMORIES_SUCCESS", object : RxBus.Callback<Int>() {
            override fun onEvent(t: Int) {
                finish()
            }
        })
    }

    /**
     * 0 and 0L mean nothing has been chosen yet, and rightClick treats them as missing.
     */
    var memoriesType = 0
    var memoriesTime = 0L
    var chooseCity = ""
    var chooseSchool = ""

    /**
     * Checks run in the order subject, place, date, room number; the first missing value shows a
     * toast and stops the check. A room number made only of spaces counts as missing, though the
     * untrimmed text is what gets passed on.
     */
    override fun rightClick() {
        if (memoriesType == 0) {
            LGWToastUtils.showShort("请选择单选类型")
            return
        }
        if (TextUtils.isEmpty(chooseCity) || TextUtils.isEmpty(chooseSchool)) {
            LGWToastUtils.showShort("请选择考场")
            return
        }
        if (memoriesTime <= 0) {
            LGWToastUtils.showShort("请选择回忆时间")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_room_number).text.trim())) {
            LGWToastUtils.showShort("请输入考场房间号")
            return
        }

        // memoriesTime is converted from milliseconds to whole seconds by integer division; for
        // example, 86,400,000 becomes 86,400.
        WriteMemoriesSubjectActivity.show(this, memoriesType, chooseCity, chooseSchool, findViewById<EditText>(R.id.tv_room_number).text.toString(), memoriesTime / 1000)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories_room
    }

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, WriteMemoriesActivity::class.java)
            context.startActivity(intent)
        }
    }

}
