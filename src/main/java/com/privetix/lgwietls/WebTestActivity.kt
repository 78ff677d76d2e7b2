/*
 * Declares an activity that only shows the activity_web_test layout and adds nothing to the base
 * initData.
 */
package com.privetix.lgwietls

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.base.BaseActivity

class WebTestActivity : BaseActivity<BaseContract.Presenter>() {


    override fun getContentLayoutId(): Int {
        return R.layout.activity_web_test
    }

    override fun initData() {
        super.initData()
    }
}
