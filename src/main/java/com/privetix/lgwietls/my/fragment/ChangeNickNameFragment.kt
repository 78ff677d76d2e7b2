/*
 * Lets the user edit and save a nickname. A text watcher toggles the clear icon and the save
 * button as the text changes. The save click sends the text through
 * PersonHttpUtil.updateUserNickName, with the request bound to the fragment lifecycle. A
 * successful result stores the name in Account, posts true on RxBus under "NOTIFY_PERSON_INFO" so
 * listeners can refresh, and finishes the host activity. A failed result shows the server's
 * message instead.
 */
package com.privetix.lgwietls.my.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_change_nickname_layout.*

class ChangeNickNameFragment : BaseFragment<BaseContract.Presenter>() {

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_change_nickname_layout
    }


    override fun initWidget(root: View) {
        super.initWidget(root)
        // Clearing the text fires onTextChanged with an empty string, so the clear icon hides
        // itself and save is disabled with no extra code here.
        deleteContentIv.setOnClickListener {
            nickNameEt.setText("")
        }
        nickNameEt.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val nickName = s.toString()
                val length = nickName.length
                if (length > 0) {
                    deleteContentIv.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the input does not
                    // shift as it appears and disappears.
                    deleteContentIv.visibility = View.INVISIBLE
                }
                // The clear icon shows from one character, but save needs at least two: "a" leaves
                // it disabled, "ab" enables it.
                saveTv.isEnabled = nickName.length > 1
            }

        })
        saveTv.setOnClickListener {
            val nickName = nickNameEt.text.toString()
            // The text is sent untrimmed, and the same string is written to Account on success, so
            // local and server values match.
            PersonHttpUtil.updateUserNickName(nickName)
                .compose(provider.bindToLifecycle())
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    // The loading indicator starts when the request is subscribed and is hidden in
                    // both result paths below.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        showLoading()
                    }

                    override fun onSuccess(t: BaseResult<Any>?) {
                        t?.run {
                            hideLoading()
                            // isSuccess and message are read from the result through the run
                            // receiver.
                            if (isSuccess) {
                                LGWToastUtils.showShort("修改成功")
                                Account.setNickName(nickName)
                                // Posted before finish so listeners of "NOTIFY_PERSON_INFO" can
                                // refresh the profile shown underneath.
                                RxBus.getDefault().post(true,"NOTIFY_PERSON_INFO")
                                activity?.finish()
                            } else {
                                LGWToastUtils.showShort(t.message)
                            }
                        }
                    }

                    // Errors are only logged; the user sees the loading indicator close but gets
                    // no toast.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hideLoading()
                        Log.d("修改昵称","onError: ${e.message}")
                    }

                })
        }
    }

}
