/*
 * Runs a three-step exam-preparation questionnaire in a ViewPager, with one fragment per step, and
 * submits the answers to the server from the last step. The next-step button asks the current
 * page's fragment to validate itself through checkInfo, copies the accepted fields into the shared
 * fillBean and advances. Page selection then moves the top indicator and relabels the button.
 * fillBean is created only when the first page passes, so the later pages write into it, and the
 * request reads from it, only while it is non-null. A successful submission opens MainActivity and
 * closes this screen.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.FillInfoBeanV2
import com.privetix.factory.data.login.FillInfoNetBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.fragment.info.EnglishLevelFragment
import com.privetix.lgwietls.activity.login.fragment.info.InfoHistoryFragment
import com.privetix.lgwietls.activity.login.fragment.info.TargetScoreFragment
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.dialog.SendCodeDialog

import kotlinx.android.synthetic.main.activity_commit_info_layout.*

class CommitInfoActivity : BaseActivity<BaseContract.Presenter>() {

    // Holds the answers gathered across pages. A fresh instance replaces it each time the first
    // page passes validation, so going back to page 0 and continuing starts a new one.
    var fillBean : FillInfoBeanV2? = null

    val historyFragment : InfoHistoryFragment by lazy { InfoHistoryFragment() }

    val englishLevel : EnglishLevelFragment by lazy { EnglishLevelFragment() }

    val targetScore : TargetScoreFragment by lazy { TargetScoreFragment() }

    var fragments = mutableListOf<Fragment>()


    override fun initWidget() {
        super.initWidget()
        // Views are added in page order, so indicators[i] belongs to page i as setTopIndicator
        // expects.
        indicators.add(findViewById(R.id.indicatorOne))
        indicators.add(findViewById(R.id.indicatorTwo))
        indicators.add(findViewById(R.id.indicatorThree))
        fragments.add(historyFragment)
        fragments.add(englishLevel)
        fragments.add(targetScore)
        tv_title.text = "备考信息"
        // A limit equal to the page count (3) keeps every fragment alive, so entries on pages the
        // user has left are still there when checkInfo reads them.
        viewpager.offscreenPageLimit = fragments.size
        val viewAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        viewpager.adapter = viewAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                setTopIndicator(position)
                setNextStepTv(position)
            }
        })
        // each page validates its part before moving on; the last page submits the collected data
        nextStep.setOnClickListener {
            if (viewpager.currentItem == 0){
                val fillHistoryBean = historyFragment.checkInfo()
                if (fillHistoryBean.errorCode == 0){
                    fillBean = FillInfoBeanV2()
                    fillBean!!.testPurpose = fillHistoryBean.testPurpose
                    fillBean!!.history = fillHistoryBean.history
                    viewpager.setCurrentItem(1,true)
                }else{
                    showEnterInFoDia("请填写备考信息!")
                }
            }else if (viewpager.currentItem == 1){
                // errorCode 1 and 2 map to their own messages. Any other nonzero code neither
                // advances the page nor shows a message.
                val fillLevelBean = englishLevel.checkInfo()
                if (fillLevelBean.errorCode == 0){
                    fillBean?.also {
                        it.testTime = fillLevelBean.testTime
                        it.isLevelFour = fillLevelBean.isLevelFour
                    }

                    viewpager.setCurrentItem(2,true)
                }else if (fillLevelBean.errorCode == 1){
                    showEnterInFoDia("请设置是否通过四六级!")
                }else if (fillLevelBean.errorCode == 2){
                    showEnterInFoDia("预计考试时间设置有误!")
                }
            }else if (viewpager.currentItem == 2){
                val fillTargetBean = targetScore.checkInfo()
                // Only errorCode 3 blocks submission. Every other value, not just 0, falls through
                // to the request.
                if (fillTargetBean.errorCode == 3){
                    showEnterInFoDia("请设置目标成绩!")
                }else{
                    // With a null fillBean nothing is stored or sent, and the click has no visible
                    // effect.
                    fillBean?.also {bean->
                        bean.scoreDetail = fillTargetBean.scoreDetail
                        bean.targetScore = fillTargetBean.targetScore
                        Log.d("设置完毕的数据","$bean")
                        // testTime is divided by 1000 and narrowed to Int before sending; for
                        // example, 1500000000000 becomes 1500000000.
                        HttpUtil.setExamPreparInfo(bean.testPurpose,bean.history,
                            bean.isLevelFour,(bean.testTime/1000).toInt(),bean.scoreDetail,bean.targetScore)
                            .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>>(){
                                override fun onSuccess(t: BaseResult<FillInfoNetBean>) {

                                    // On a non-success result the server's message is shown, and
                                    // the user stays on the last page.
                                    if (t.isSuccess()){
                                        LGWToastUtils.showShort("设置成功")
                                        show(this@CommitInfoActivity, MainActivity::class.java)
                                        finish()
                                    }else {
                                        LGWToastUtils.showShort(t.message)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    private fun showEnterInFoDia(content: String) {

        SendCodeDialog.Builder(this).create(content,R.mipmap.icon_error).show()
    }


    // The last page (index 2) gets the final label, and earlier pages get the next-step label.
    private fun setNextStepTv(position: Int) {
        if (position == 2) {
            nextStep.text = "开始学习"
        } else {
            nextStep.text = "下一步"
        }
    }


    var indicators = mutableListOf<View>()
    fun setTopIndicator( pos : Int) {
        // Exactly one indicator is visible, and a pos outside 0..2 hides all three. This relies on
        // initWidget having already put three views into indicators.
        for (index in 0..2){
            if (index == pos){
                indicators[index].visibility = View.VISIBLE
            }else{
                indicators[index].visibility = View.INVISIBLE
            }
        }
    }

    companion object{
        fun start(c:Context){
            c.startActivity(Intent(c,CommitInfoActivity::class.java))
        }
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_commit_info_layout
    }

    override fun onBackPressed() {

        // On the first page, back leaves for MainActivity. On later pages it steps back one page
        // and keeps fillBean as it is.
        if (viewpager.currentItem == 0){
            finish()
            show(this, MainActivity::class.java)
        }else{
            viewpager.setCurrentItem(viewpager.currentItem-1)
        }
    }
}
