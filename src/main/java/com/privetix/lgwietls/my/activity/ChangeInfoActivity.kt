/*
 * Hosts either the nickname editor or a two-step phone number flow in one frame, chosen by the
 * type extra that start passes in. In phone mode both fragments are added once and toggled with
 * show and hide, so each keeps its state. exchangeToChangePhoneNum moves forward to the change
 * step, and the back key steps back before it finally closes the screen.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.my.fragment.ChangeNickNameFragment
import com.privetix.lgwietls.my.fragment.ChangePhoneNumFragment
import com.privetix.lgwietls.my.fragment.ShowPhoneNumFragment

class ChangeInfoActivity : BaseActivity<BaseContract.Presenter>() {
    /**
     * 0 为修改昵称
     * 1为修改手机号
     */
    var mType = 0
    override fun initBefore() {
        super.initBefore()
        // A missing extra falls back to 0, the nickname mode; any value other than 0 selects phone
        // mode.
        mType = intent.getIntExtra("type", 0)
    }


    /**
     * Both stay null in nickname mode, and onBackPressed relies on that to tell the two modes
     * apart.
     */
    var showPhoneFragment: ShowPhoneNumFragment? = null
    var changePhoneFragment: ChangePhoneNumFragment? = null

    override fun initWidget() {
        super.initWidget()
        if(mType==0){
            tv_title.text = "修改昵称"
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, ChangeNickNameFragment()).commit()
        }else{
            tv_title.text = "手机号码"
            showPhoneFragment = ShowPhoneNumFragment()
            changePhoneFragment = ChangePhoneNumFragment()
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, showPhoneFragment!!)
                    .add(R.id.frameLayout, changePhoneFragment!!).show(showPhoneFragment!!)
                    .hide(changePhoneFragment!!).commit()
        }
    }

    /**
     * Must only be called in phone mode, where both fragments exist.
     */
    fun exchangeToChangePhoneNum() {
        supportFragmentManager.beginTransaction().show(changePhoneFragment!!).hide(showPhoneFragment!!).commit()
    }

    override fun onBackPressed() {
        if(showPhoneFragment!=null){
            Log.d("查看状态", "showPhoneFragment: ${showPhoneFragment!!.isVisible}")
            Log.d("查看状态", "changePhoneFragment: ${changePhoneFragment!!.isVisible}")
            // Back on the current-number view closes the screen, while back on the change step
            // returns to the current-number view instead.
            if (showPhoneFragment!!.isVisible) {
                finish()
            } else {
                //如果是显示的修改手机号，那么切换显示成原手机号
                supportFragmentManager.beginTransaction().show(showPhoneFragment!!).hide(changePhoneFragment!!).commit()
            }
        }else{
            super.onBackPressed()
        }

    }

    companion object {
        fun start(c: Context, type: Int) {
            val intent = Intent(c, ChangeInfoActivity::class.java)
            intent.putExtra("type", type)
            c.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_change_info_layout
    }

}
