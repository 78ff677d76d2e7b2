/*
 * Collects three choices from the user: a target score, a preparation cycle and a class mode. Each
 * choice is shown as a three-column grid of fixed options built in initList. Each grid's click
 * handler stores the tapped position in its tag field, marks the matching bean as selected and
 * re-evaluates the confirm button through setIsEnable. The confirm button sends the chosen values
 * through HttpUtil.commitInfo and closes the screen on a code of 1, while the skip control and a
 * back press send a blank submission instead. Every close posts a NOTIFY_JUMP_STATE event on RxBus
 * from onDestroy.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.login.FillInfoBean
import com.privetix.factory.data.login.FillInfoNetBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.adapter.FillInfoAdapter
import com.privetix.lgwietls.base.BaseActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_fill_info_layout.*

class FillInfoActivity : BaseActivity<BaseContract.Presenter>() , View.OnClickListener {

    // There is one adapter per grid, and each receives only the key labels of its list, which are
    // set in initWidget.
    var scoreAdapter = FillInfoAdapter()
    var cycleAdapter = FillInfoAdapter()
    var modeAdapter = FillInfoAdapter()
    var scoreList = arrayListOf<FillInfoBean>()
    var cycleList = arrayListOf<FillInfoBean>()
    var modeList = arrayListOf<FillInfoBean>()
    // Holds the adapter position of the chosen score, or -1 while nothing is chosen. Once set it
    // never returns to -1, because a repeat tap on the same item is ignored. The cycle and mode
    // tags follow the same rule.
    var scoreTag = -1
    var cycleTag = -1
    var modeTag = -1



    // Fills the option lists and routes both the confirm and skip controls to onClick.
    override fun initBefore() {
        super.initBefore()
        initList()
        info_ok.setOnClickListener(this)
        jumpTv.setOnClickListener(this)
    }

    // Clears each list before adding, so a second call rebuilds the same options instead of
    // doubling them. Values run from 1 upward in list order, which the click handlers rely on to
    // turn a position into a value.
    private fun initList(){
        scoreList.clear()
        scoreList.add(FillInfoBean("5.5",1,false))
        scoreList.add(FillInfoBean("6.0",2,false))
        scoreList.add(FillInfoBean("6.5",3,false))
        scoreList.add(FillInfoBean("7.5",4,false))
        scoreList.add(FillInfoBean("7.5以上",5,false))
        cycleList.clear()
        cycleList.add(FillInfoBean("1个月",1,false))
        cycleList.add(FillInfoBean("2个月",2,false))
        cycleList.add(FillInfoBean("3个月以上",3,false))
        cycleList.add(FillInfoBean("6个月以上",4,false))
        cycleList.add(FillInfoBean("很久",5,false))
        modeList.clear()
        modeList.add(FillInfoBean("自学",1,false))
        modeList.add(FillInfoBean("网课",2,false))
        modeList.add(FillInfoBean("线下课",3,false))
    }

    override fun initWidget() {
        super.initWidget()

        // Tapping the item that is already chosen returns early without redrawing. For example,
        // tapping position 2 sets scoreTag to 2 and selects only the bean with value 3, clearing
        // the flag on every other bean.
        scoreAdapter.setOnItemClickListener { adapter, view, position ->
            Log.e("点击事件", "onItemClick: "+position )
            if (scoreTag == position){
                return@setOnItemClickListener
            }
            scoreTag = position
            // item values start at 1, adapter positions at 0
            for (bean in scoreList){
                bean.isSelect = bean.value == position+1
            }
            scoreAdapter.notifyDataSetChanged()
            setIsEnable()
        }

        cycleAdapter.setOnItemClickListener { adapter, view, position: Int ->
            if (cycleTag == position){
                return@setOnItemClickListener
            }
            cycleTag = position
            for (bean in cycleList){
                bean.isSelect = bean.value == position+1
            }
            cycleAdapter.notifyDataSetChanged()
            setIsEnable()
        }

        modeAdapter.setOnItemClickListener { adapter, view, position ->
            if (modeTag == position){
                return@setOnItemClickListener
            }
            modeTag = position
            for (bean in modeList){
                bean.isSelect = bean.value == position+1
            }
            modeAdapter.notifyDataSetChanged()
            setIsEnable()
        }

        // Each grid lays out three options per row, so the five score options take two rows.
        // Nested scrolling is off for all three grids.
        score_rv.layoutManager = GridLayoutManager(this,3)
        score_rv.isNestedScrollingEnabled = false
        score_rv.adapter = scoreAdapter
        scoreAdapter.setNewData(scoreList.map { it.key }.toMutableList())

        cycle_rv.layoutManager = GridLayoutManager(this,3)
        cycle_rv.isNestedScrollingEnabled = false
        cycle_rv.adapter = cycleAdapter
        cycleAdapter.setNewData(cycleList.map { it.key }.toMutableList())

        mode_rv.layoutManager = GridLayoutManager(this,3)
        mode_rv.isNestedScrollingEnabled = false
        mode_rv.adapter = modeAdapter
        modeAdapter.setNewData(modeList.map { it.key }.toMutableList())
    }

    // Enables the confirm button only when all three tags are set, and switches its label to match
    // that state. The handlers call it after each new selection.
    fun setIsEnable(){
        info_ok.isEnabled = !(scoreTag == -1 || cycleTag == -1 || modeTag == -1)
        if (info_ok.isEnabled){
            info_ok.text = "确定"
        }else{
            info_ok.text = "开始学习"
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_fill_info_layout

    override fun getToolBarLayoutId(): Int = 0

    companion object {
        fun start(c:Context){
        }
        /**
         * Opens NewFillInfoActivity, not this class, with the extra "from" set to 1.
         */
        fun startFromIndex(c:Context){
            val intent = Intent(c,NewFillInfoActivity::class.java)
            intent.putExtra("from",1)
            c.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.jumpTv->{
                onBackPressed()
            }
            R.id.info_ok->{
                LGWToastUtils.showShort("目标分数=$scoreTag,备考周期=$cycleTag,上课模式=$modeTag")
                // These checks stop a submission before any index is used, so a -1 tag never
                // reaches the list lookups below.
                if(scoreTag == -1){
                    LGWToastUtils.showShort("请先选择目标分数哟")
                    return
                }
                if (cycleTag == -1){
                    LGWToastUtils.showShort("请先选择备考周期哟")
                    return
                }
                if (modeTag == -1){
                    LGWToastUtils.showShort("请先选择上课模式哟")
                    return
                }
                // The score is sent as its label, while mode and cycle are sent as their numeric
                // values. With scoreTag 2 and cycleTag 0, the call carries "6.5" and 1. The
                // request is bound to the activity lifecycle through provider.
                HttpUtil.commitInfo(scoreList[scoreTag].key,modeList[modeTag].value,cycleList[cycleTag].value,0)
                    .compose(provider.bindToLifecycle())
                    .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }
                        override fun onSuccess(t: BaseResult<FillInfoNetBean>?) {
                            hideLoading()
                            // Only a code of 1 closes the screen. Any other code just hides the
                            // loading view and leaves the form open.
                            if(t?.code==1){
                                LGWToastUtils.showShort("设置成功")
                                finish()
                            }
                        }
                        override fun onFail(responseThrowable: ResponseThrowable) {
                            super.onFail(responseThrowable)
                            hideLoading()
                        }
                    })
            }
        }
    }

    // Replaces the default back behaviour. Instead of closing at once, it sends a blank submission
    // with 1 as the last argument, then closes when the reply has code 1 or the request fails. A
    // reply with any other code keeps the screen open. The skip control reaches here too.
    override fun onBackPressed() {
        HttpUtil.commitInfo("",0,0,1)
            .compose(provider.bindToLifecycle())
            .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }
                override fun onSuccess(t: BaseResult<FillInfoNetBean>) {
                    hideLoading()
                    if(t.code==1){
                        finish()
                    }
                }
                override fun onFail(responseThrowable: ResponseThrowable) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    finish()
                }
            })
    }

    // Posts before super.onDestroy, and runs on every path that ends the activity, including both
    // the confirm and the back paths.
    override fun onDestroy() {
        RxBus.getDefault().post(true,"NOTIFY_JUMP_STATE")
        super.onDestroy()
    }
}
