/*
 * Lets the user join a live room by typing a room number, a nickname and a password, with the
 * nickname filled in from the stored account. The enter button checks the three fields in that
 * order, shows a toast for the first empty one and stops there. When all are filled, it opens the
 * live room with the account's username and the typed values.
 */
package com.privetix.usrcenter.mycourse

import android.os.Bundle
import android.text.TextUtils
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.persistence.Account
import com.privetix.tencentlive.ui.LiveRoomActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.FragmentLiveIndexBinding
import com.privetix.usrcenter.viewmodel.UserViewModel

class LiveIndexFragment : BaseFragment<UserViewModel, FragmentLiveIndexBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_live_index
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a stored user the nickname field starts empty for the user to type.
        if (Account.getUser() != null) {
            mViewBind.etNickName.setText(Account.getUser().nickname)
        }
        mViewBind.tvEnter.setOnClickListener {
            if (TextUtils.isEmpty(mViewBind.etRoomId.text)) {
                LGWToastUtils.showShort("房间号不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mViewBind.etNickName.text)) {
                LGWToastUtils.showShort("昵称不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mViewBind.etPassword.text)) {
                LGWToastUtils.showShort("密码不能为空")
                return@setOnClickListener
            }
            // Even with all fields filled, a missing account makes the tap do nothing.
            val user = Account.getUser() ?: return@setOnClickListener
            LiveRoomActivity.launcherLiveActivity(
                requireContext(),
                user.username ,
                mViewBind.etNickName.text.toString(),
                mViewBind.etRoomId.text.toString(),
                mViewBind.etPassword.text.toString()
            )
        }
    }
}
