/*
 * Shows the signed-in user's phone number from Account and, when the change button is tapped, asks
 * the host ChangeInfoActivity to switch to the phone-change screen.
 */
package com.privetix.lgwietls.my.fragment

import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.my.activity.ChangeInfoActivity
import kotlinx.android.synthetic.main.fragment_show_phone_layout.*

class ShowPhoneNumFragment : BaseFragment<BaseContract.Presenter>() {

    override fun getContentLayoutId(): Int = R.layout.fragment_show_phone_layout


    override fun initWidget(root: View) {
        super.initWidget(root)
        showPhoneTv.text = Account.getUser().phone
        // The cast requires the host to be ChangeInfoActivity; any other host throws
        // ClassCastException on tap.
        changePhoneNum.setOnClickListener {
            (activity as ChangeInfoActivity).exchangeToChangePhoneNum()
        }
    }

}
