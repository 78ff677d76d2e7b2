/*
 * Shows a mock-test entry screen whose back button closes it and whose action button hands off to
 * AppHelper.goToMockWeChatProgram.
 */
package com.privetix.lgwietls.activity.study

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.helper.AppHelper
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

import kotlinx.android.synthetic.main.activity_mock_home.*

class MockMiniHomeActivity : BaseActivity<BaseContract.Presenter>(){



    override fun getContentLayoutId(): Int {
        return R.layout.activity_mock_home
    }

    // Gives 0 as the toolbar layout id, so no toolbar resource is supplied; the screen's own back
    // button closes it.
    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initWidget() {
        super.initWidget()
        ivBackBtn.setOnClickListener {
            finish()
        }
        ivDoBtn.setOnClickListener {
            toMiniProgram()
        }

    }

    private fun toMiniProgram() {
        AppHelper.goToMockWeChatProgram(this)
    }


}
