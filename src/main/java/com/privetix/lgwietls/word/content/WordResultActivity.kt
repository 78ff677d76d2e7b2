/*
 * Shows the result screen after a word session, built from a recite-info bean and a category id
 * passed as intent extras. show() packs both extras and starts this screen for a result with
 * request code 1000. initArgs reads the extras back before initWidget uses them to fill the
 * pack-name line and wire the buttons. The continue button picks the next screen by the bean's
 * type, starts it with the collected word ids, and finishes this one.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.factory.data.word.PackInfoBean
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

class WordResultActivity: BaseActivity<BaseContract.Presenter>() {

    private var infoBean: PackInfoBean.WordReciteInfo? = null
    private var catId: String? = null

    override fun initArgs(extras: Bundle?): Boolean {
        // The keys "data" and "catId" must match those written in show(); if the bean extra is
        // absent, infoBean stays null and the continue button does nothing.
        infoBean = intent.getSerializableExtra("data") as PackInfoBean.WordReciteInfo?
        catId = intent.getStringExtra("catId")
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()

        val btnContinue: Button = findViewById(R.id.btnContinue)
        btnContinue.setOnClickListener {
            infoBean?.let {
                // Types 2 and 4 go to recitation, 3 goes to review, and any other type just closes
                // the screen.
                when (it.type) {
                    2, 4 -> goToRecite(it)
                    3 -> goToReview(it)
                    else -> finish()
                }
            }
        }
        val btnRest: Button = findViewById(R.id.btnRest)
        btnRest.setOnClickListener {
            finish()
        }
        // With catId "x", userRecite 12 and wordsNum 50, the line reads "<pack>(12/50)"; a missing
        // or empty catId hides it instead.
        if (catId.isNullOrEmpty()) {
            val tvPackName: TextView = findViewById(R.id.tvPackName)
            tvPackName.visibility = View.GONE
        } else {
            val packName = IdentSPUtil.getWordPackInfo()
            val tvPackName: TextView = findViewById(R.id.tvPackName)
            tvPackName.text = "$packName(${infoBean?.userRecite}/${infoBean?.wordsNum})"
        }

    }

    /*显示的时候需要传递过来的数据*/
    companion object{
        fun show(context: Context, infoBean: PackInfoBean.WordReciteInfo, catId: String) {
            val intent = Intent(context, WordResultActivity::class.java)
            intent.putExtra("data", infoBean)
            intent.putExtra("catId", catId)
            (context as com.privetix.common.common.app.Activity).startActivityForResult(intent, 1000)
        }

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_result
    }


    /**
     * 去背单词
     */
    private fun goToRecite(item: PackInfoBean.WordReciteInfo?) {
        // Word ids keep the order of the recite list; a null list yields an empty one, which is
        // still passed on.
        var reciteList = arrayListOf<Int>()
        item?.let {
            it.recite?.forEach {
                reciteList.add(it.wordsId)
            }
        }
        LogUtil.logI("WordHome", "数量是：${reciteList.size}")
        // The !! throws if the catId extra was missing.
        ReciteWordActivity.show(this, reciteList, catId!!)
        finish()
    }

    /**
     * 去复习
     */
    private fun goToReview(item: PackInfoBean.WordReciteInfo?) {
        /*这里是真实的复习数据，包含了hit，需要过滤一下*/
        var reviewList = arrayListOf<Int>()
        item?.let {
            it.review?.forEach {
                // Words whose hit is 1 are left out; with none left, only a toast shows and this
                // screen stays.
                if (it.hit != 1) {
                    reviewList.add(it.wordsId)
                }
            }
        }
        if (reviewList.isEmpty()) {
            LGWToastUtils.showShort("没有需要复习的单词")
            return
        }
        LogUtil.logI("WordHome", "复习数量是：${reviewList.size}")
        // Finishing after the start means going back skips this result screen.
        WordReviewActivity.show(this, reviewList, catId!!)
        finish()
    }
}
