/*
 * Shows a word pack's home screen. It reads the stored category id, asks the presenter for the
 * pack info, and fills the counters, the progress bar and the recite button label from the reply.
 * The result is kept in packInfoBean, with the words info and category id attached, and the recite
 * button routes on wordReciteInfo.type: 1 opens a mode dialog, 3 goes to review, 5 shows a
 * finished tip, and anything else goes to reciting. A dialog choice is sent through the presenter,
 * and setReciteOrderSuccess then opens recite or review.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.factory.data.word.PackInfoBean
import com.privetix.factory.data.word.WordHomeData
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.font.SingleLineZoomTextView
import com.privetix.lgwietls.word.WordPackageActivity
import com.privetix.lgwietls.word.mvp.WordHomeContract
import com.privetix.lgwietls.word.mvp.WordHomePresenter
import com.privetix.lgwietls.word.pop.DialogWordCommonTip
import com.privetix.lgwietls.word.pop.IDialogCallBack
import com.privetix.lgwietls.word.review.WordReviewSelectPackActivity
import com.privetix.mvvm.app.home.mobWordIndexPageLoad
import com.privetix.mvvm.app.home.mobWordPageBack
import kotlinx.android.synthetic.main.activity_word_home.*

class WordHomeActivity : BaseActivity<WordHomeContract.Presenter>(), WordHomeContract.View {
    // Re-read from IdentSPUtil in initBefore, initData and onResume; several click paths force it
    // non-null with !!.
    var categoryId: String? = null

    // Stays null until getPackInfoSuccess runs; while null, onResume does not refetch.
    var packInfoBean: PackInfoBean? = null

    // Created on first use and reused on every click; each click installs a new callback bound to
    // that click's item.
    private val dialog: DialogWordCommonTip by lazy { DialogWordCommonTip(this) }


    override fun initPresenter(): WordHomeContract.Presenter {
        return WordHomePresenter(this)
    }

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, WordHomeActivity::class.java))
        }
    }

    override fun initBefore() {
        super.initBefore()
        categoryId = IdentSPUtil.getWordCategoryId()
    }

    override fun onResume() {
        super.onResume()
        // Only refetches after a load has set packInfoBean, so a resume re-reads the stored
        // category id and refreshes the counts.
        if (null != packInfoBean) {
            categoryId = IdentSPUtil.getWordCategoryId()
            getWordInfo(categoryId)
        }
    }


    override fun onBackPressed() {
        mobWordPageBack()
        finish()
    }

    override fun initWidget() {
        super.initWidget()
        ivWordHomeBack.setOnClickListener {
            this.onBackPressed()
        }
        tvReview.setOnClickListener {
            WordReviewSelectPackActivity.show(this)
        }
        tvWordBook.setOnClickListener {
            show(this, WordNoteBookActivity::class.java)
        }
        rlToAppStore.setOnClickListener {
            WordPackageActivity.start(this)
        }

        tvVocab.setOnClickListener {
            VocabularyListActivity.show(this, categoryId!!)
        }

        btnWordRecite.setOnClickListener {
            dealDialogStatus(packInfoBean)

        }
    }

    override fun initData() {
        super.initData()
        categoryId = IdentSPUtil.getWordCategoryId()

        getWordInfo(categoryId)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_word_home
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    // Only type 1 opens the dialog. A null item or any other type goes straight to goToRecite,
    // where a null item ends in the empty-list toast.
    private fun dealDialogStatus(item: PackInfoBean?) {
        val type = item?.wordReciteInfo?.type
        if (item != null && type == 1) {
            // let the user choose between reciting and reviewing
            dialog.setDialogTitle("选择学习模式")
            dialog.setBtnText("继续背词")
            dialog.setBtnCancelText("复习单词")
            dialog.setCallBack(object : IDialogCallBack {
                override fun sure() {
                    // "Continue reciting" sets type 2 and "review" sets type 1 before the order
                    // goes to the presenter; setReciteOrderSuccess picks the screen from the
                    // returned bean's type.
                    item.wordReciteInfo!!.type = 2
                    setReciteOrder(item)
                }

                override fun dismiss() {
                    item.wordReciteInfo!!.type = 1
                    setReciteOrder(item)
                }
            })
            dialog.showPop()
        } else {
            goToRecite(item)
        }
    }

    private fun goToRecite(item: PackInfoBean?) {
        val type = item?.wordReciteInfo?.type
        if (type == 3) {
            // A non-null type 3 implies item is non-null, so this !! cannot fail here.
            val its = item!!.wordReciteInfo
            goToReview(its, item.categoryId)

        } else if (type == 5) {
            val tipPop = CommonTextTipAndClickPop(this)
            tipPop.setTitleAndContent("提示", "该词包已背完")
            tipPop.setRightListener("知道了") {
                tipPop.dismiss()
            }
            tipPop.showPop()
        } else {
            // Collects the ids of the recite entries in order; for example, three entries give
            // three ids, and an empty or absent list shows a toast instead.
            val wordList = ArrayList<Int>()
            item?.wordReciteInfo?.recite?.map {
                wordList.add(it.wordsId)
            }
            LogUtil.logI("WordHome", "数量是：${wordList.size}")
            if (wordList.size == 0) {
                LGWToastUtils.showShort("词组数量为0")
            } else {
                ReciteWordActivity.show(this, wordList, categoryId!!)
            }
        }
    }


    // Only entries whose hit is not 1 are reviewed; hits of 1, 0 and null give a list of two ids.
    private fun goToReview(its: PackInfoBean.WordReciteInfo?, catId: String) {
        val reviewList = ArrayList<Int>()
        its?.review?.map {
            if (it.hit != 1) reviewList.add(it.wordsId)
        }
        if (reviewList.size == 0) {
            LGWToastUtils.showShort("复习数量是：${reviewList.size}")
        } else {
            LogUtil.logI("WordHome", "复习数量是：${reviewList.size}")
            WordReviewActivity.show(this, reviewList, catId)
        }
    }

    private fun setReciteOrder(item: PackInfoBean) {
        mPresenter!!.setOrderRecite(item)
    }

    private fun getWordInfo(categoryId: String?) {
        mPresenter!!.getPackInfo(categoryId)
    }

    override fun getPackInfoSuccess(bean: WordHomeData?) {
        mobWordIndexPageLoad()
        // The words info from the reply is attached to the category bean so that later routing
        // reads both from packInfoBean.
        packInfoBean = bean?.userCategoryInfo
        packInfoBean?.wordReciteInfo = bean?.wordsInfo
        packInfoBean?.categoryId = categoryId
        bean?.userCategoryInfo?.apply {
            tvNewNum.text = newNum.toString()
            tvReviewNum.text = reviewNum
            tvNoStudyNum.text = notNum.toString()
            tvUserReciteNum.text = userRecite.toString()
            tvPackTotalNum.text = "/${bean?.userCategoryInfo?.wordsNum}"
            tvPackName.text = name
            tvReciteTime.text = "已背${times}次"
            tvReciteNum.text = "${reciteUserNum}人已背"
            // A null or empty wordsNum gives a max of 100; otherwise the text is parsed as the
            // total, e.g. "300" gives 300.
            progressRecite.max = if (bean?.userCategoryInfo?.wordsNum.isNullOrEmpty()) {
                100
            } else
                bean?.userCategoryInfo?.wordsNum!!.toInt()

            progressRecite.progress = bean?.userCategoryInfo?.userRecite!!
        }

        // The label follows wordsInfo.type: 0 is a first start, 4 means today's task is done, and
        // other non-null types continue.
        when (bean?.wordsInfo?.type) {
            // no recite info: the button text stays unchanged
            null -> {
            }
            0 -> btnWordRecite.text = "开始背单词"
            4 -> btnWordRecite.text = "今日任务已完成，继续背词"
            else -> btnWordRecite.text = "继续背词"
        }
        if (bean != null) {
            // Saves the pack name to shared preferences once a reply has arrived.
            IdentSPUtil.setWordPackInfo(bean.userCategoryInfo.name)
        }
    }


    override fun setReciteOrderSuccess(bean: PackInfoBean?) {
        bean?.categoryId = categoryId
        // Type 2 opens reciting; any other type, or a null bean, opens review.
        val isRecite = bean?.wordReciteInfo?.type == 2
        if (isRecite) {
            goToRecite(bean)
        } else {
            goToReview(bean)
        }
    }

    // Uses the activity's categoryId, not the bean's, and forces it non-null.
    private fun goToReview(bean: PackInfoBean?) {
        val its = bean?.wordReciteInfo
        goToReview(its, categoryId!!)
    }

}
