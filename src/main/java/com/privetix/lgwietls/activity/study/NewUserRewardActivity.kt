/*
 * Shows how many new-user reward portions remain, reading the count from IdentSPUtil once when the
 * activity is created; each tap on the get button takes one off while any remain, saves the count
 * back, refreshes the label and opens the WeChat program through AppHelper.
 */
package com.privetix.lgwietls.activity.study

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_account_new_user_reward.*

class NewUserRewardActivity : BaseActivity<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int = R.layout.activity_account_new_user_reward

    var num = IdentSPUtil.getNewUserNum()

    override fun getToolBarLayoutId(): Int = 0
    override fun initWidget() {
        super.initWidget()
        tvRewardNum.text = "$num"+"份"
        ivNewBackBtn.setOnClickListener {
            finish()
        }
        ivNewGetBtn.setOnClickListener {
            // At zero only the toast is added: the unchanged count is still saved, the label
            // redrawn and WeChat still opened.
            if (num >0){
                num -= 1
            }else{
                LGWToastUtils.showShort("今日福利已经领取完了")
            }
            IdentSPUtil.setNweUserNum(num)
            tvRewardNum.text = "$num"+"份"
            AppHelper.goToWeChatProgram(this)
        }
    }
}
