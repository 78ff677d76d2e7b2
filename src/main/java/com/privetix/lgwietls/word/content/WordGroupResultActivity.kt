/*
 * Shows the result screen after a word group is finished, fetching it from one of three endpoints
 * chosen by the intent extras: a comma-joined id list when catId is absent, a review result when
 * the "from" flag is set, or a recite result otherwise. Each success handler stores the response
 * in infoBean and calls setUI, which fills the header and replaces the adapter's list. The
 * continue button then reads infoBean.type to move on to reciting, another result screen or
 * review. The rest button, the title back click and the system back key return code 100 to the
 * caller, which started this screen with request code 1000.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.common.common.app.Activity
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.PackInfoBean.WordReciteInfo
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.word.content.adapter.WordResultListAdapter
import kotlinx.android.synthetic.main.activity_word_group_result.*

/**
 * 复习后结果页面
 *
 */
class WordGroupResultActivity : BaseActivity<BaseContract.Presenter>() {
    // Read from the "data" extra, but only sent to the server when catId is null or empty, after
    // getIds joins it.
    private var ids: ArrayList<Int>? = null
    private var catId: String? = null
    private var infoBean: WordReciteInfo? = null

    override fun initArgs(bundle: Bundle?): Boolean {
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId")
        // The flag picks the endpoint in getData and the title text in setUI.
        isFromReview = intent.getBooleanExtra("from", false)
        return super.initArgs(bundle)
    }

    override fun initWidget() {
        super.initWidget()
        // getData later sets isReview again: true when catId is empty or the flag is set, false
        // otherwise.
        wordListAdapter.isReview = isFromReview
        wordListAdapter.addChildClickViewIds(R.id.ivCollect)
        tv_title.text = ""

        recyclerWordList.layoutManager = LinearLayoutManager(this)
        recyclerWordList.adapter = wordListAdapter
        recyclerWordList.isNestedScrollingEnabled = false
        val emptyView = layoutInflater.inflate(R.layout.foot_word_result_emtpy_view, null)
        wordListAdapter.setFooterView(emptyView)
        // ivCollect is the only registered child view, so every child click toggles collection for
        // that row.
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = wordListAdapter.getItem(position)!!
            val wordId = item.wordsId
            setCollect(position, wordId)
        }

        btnRest.setOnClickListener {
            setResult(100)
            finish()
        }
        btnContinue.setOnClickListener {
            // With no catId there is no group to continue, so the caller gets code 101 instead.
            if (catId.isNullOrEmpty()) {
                setResult(101)
                finish()
            } else {
                //需要判断  是随机背诵还是  组单

                if (infoBean != null) {
                    // Type 2 recites, type 4 opens WordResultActivity, type 3 reviews, and any
                    // other type closes the screen; while infoBean is still null, a tap does
                    // nothing.
                    if (infoBean!!.type == 2) {
                        goToRecite(infoBean)
                    } else if (infoBean!!.type == 4) {
                        WordResultActivity.show(this, infoBean!!, catId!!)
                        finish()

                    } else if (infoBean!!.type == 3) {
                        goToReview(infoBean)

                    } else {
                        finish()

                    }
                }

            }
        }
        // Runs after the adapter is attached, so setUI can fill it whenever the response arrives.
        getData()
    }


    private fun setCollect(position: Int, wordId: String) {
        WordHttpUtils.setWordCollect(wordId)
            .subscribe(object : BaseObserver<BaseResult<*>>() {
                // The new state is taken from the row's current isCollect: null or empty becomes
                // "1", any other value becomes null.
                override fun onSuccess(result: BaseResult<*>?) {
                    //调用刚成功的接口
                    val item = wordListAdapter.getItem(position)!!
                    if (item.isCollect.isNullOrEmpty()) {
                        item.isCollect = "1"
                        LGWToastUtils.showShort("收藏成功，可在单词本中可查看")
                    } else {
                        LGWToastUtils.showShort("取消收藏成功")
                        item.isCollect = null
                    }
                    wordListAdapter.notifyDataSetChanged()
                }

            })
    }

    private var isFromReview = false

    private fun getData() {
        // Empty catId means the ids path; otherwise the "from" flag chooses review over recite.
        if (catId.isNullOrEmpty()) {
            showLoading()
            val ids = getIds(ids)
            WordHttpUtils.getReviewResultGroup(ids).subscribe(object :
                BaseObserver<BaseResult<WordReciteInfo>>() {
                override fun onSuccess(info: BaseResult<WordReciteInfo>?) {
                    infoBean = info!!.data
                    setUI(infoBean)
                }
            })
            wordListAdapter.isReview = true
        } else if (isFromReview) {
            //组单复习
            showLoading()
            wordListAdapter.isReview = true
            WordHttpUtils.getReciteReviewResultGroup(catId).subscribe(object :
                BaseObserver<BaseResult<WordReciteInfo>>() {
                override fun onSuccess(info: BaseResult<WordReciteInfo>?) {
                    infoBean = info!!.data
                    setUI(infoBean)
                }
            })
        } else {
            //组单背诵
            showLoading()
            wordListAdapter.isReview = false
            WordHttpUtils.getReciteResultGroup(catId).subscribe(object :
                BaseObserver<BaseResult<WordReciteInfo>>() {
                override fun onSuccess(info: BaseResult<WordReciteInfo>) {
                    infoBean = info.data
                    setUI(infoBean)
                }
            })
        }
    }

    // Joins with commas and no trailing comma, e.g. [3, 7, 9] gives "3,7,9"; a null or empty list
    // gives null.
    private fun getIds(ids: MutableList<Int>?): String? {
        if (ids.isNullOrEmpty()) {
            return null
        }
        var id: String? = ""
        for (i in 0..ids.size - 1) {
            if (i == ids.size - 1) {
                id += ids[i]
            } else {
                id += ids[i]
                id += ","
            }

        }
        return id
    }

    private fun setUI(infoBean: WordReciteInfo?) {
        hideLoading()
        // With a catId the header shows the stored pack info and progress, e.g. "(12/50)" from
        // userRecite and wordsNum.
        if (catId.isNullOrEmpty()) {
            tvResultName.text = "完成本组单词复习"
            tvPackName.visibility = View.GONE
        } else {
            val wordPackInfo = IdentSPUtil.getWordPackInfo()
            tvPackName.text = "${wordPackInfo}(${infoBean?.userRecite}/${infoBean?.wordsNum})"

        }
        // The review flag sets the completion text even when a catId is present.
        if (isFromReview) {
            tvResultName.text = "完成本组单词复习"

        }
        // A null response leaves the list as it was, though loading has already been hidden.
        infoBean?.let {
            wordListAdapter.replaceData(it.list)
        }
    }

    // Passes every recite word id, even an empty list; catId is non-null here because this is
    // reached only through the non-empty branch.
    private fun goToRecite(item: WordReciteInfo?) {
        val data = ArrayList<Int>()
        if (item?.recite != null) {
            item.recite!!.forEach {
                data.add(it.wordsId)
            }
        }

        LogUtil.logI("WordHome", "数量是：" + data.size)
        ReciteWordActivity.show(this, data, catId!!)
        finish()
    }

    private fun goToReview(its: WordReciteInfo?) {
        val data = ArrayList<Int>()
        if (its?.review != null) {
            its.review!!.forEach {
                // Only words with hit other than 1 go on to the next review; with none left, only
                // a toast shows and this screen stays.
                if (it.hit != 1) {
                    data.add(it.wordsId)
                }
            }
        }
        if (data.isEmpty()) {
            LGWToastUtils.showShort("没有需要复习的单词")
            return
        }
        LogUtil.logI("WordHome", "复习数量是：" + data.size)
        // catId is non-empty on this path, so the screen is always opened before finish.
        catId?.let {
            WordReviewActivity.show(this, data, it)
        }
        finish()

    }


    // Built at construction, so it exists before initWidget and getData use it.
    private val wordListAdapter = WordResultListAdapter()

    override fun backClick() {
        setResult(100)
        finish()
    }

    // Same result as the rest button, so the caller cannot tell the two apart.
    override fun onBackPressed() {
        setResult(100)
        finish()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_group_result
    }

    companion object {
        /**
         * The context is cast to the common Activity class, so calling from any other context
         * throws; the caller receives code 100 or 101 back under request code 1000.
         */
        fun show(
            context: Context,
            ids: ArrayList<Int>,
            catId: String,
            isFromReview: Boolean = false
        ) {
            val intent = Intent(context, WordGroupResultActivity::class.java)
            intent.putExtra("data", ids)
            intent.putExtra("catId", catId)
            intent.putExtra("from", isFromReview)
            (context as Activity).startActivityForResult(intent, 1000)
        }
    }

}
