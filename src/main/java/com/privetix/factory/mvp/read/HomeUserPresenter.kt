/*
 * Sends the user's target score, history score, role status and test time to the server and loads
 * the person's profile, forwarding each outcome to the HomeUserContract view. After a code 1
 * reply, target and test time are also written to IdentSPUtil, so the stored copy follows what the
 * server accepted. Failures in the target, record and status updates show a short toast and log
 * the ResponseThrowable message.
 */
package com.privetix.factory.mvp.read

import android.util.Log
import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.login.FillInfoNetBean
import com.privetix.factory.data.person.PersonResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.sp.IdentSPUtil
import io.reactivex.disposables.Disposable

class HomeUserPresenter(view: HomeUserContract.View) : BasePresenter<HomeUserContract.View>(
    view
), HomeUserContract.Presenter {
    override fun updateTargetScore(score: String) {
        HttpUtil
            .setTargetScore(score)
            .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>?>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onSuccess(t: BaseResult<FillInfoNetBean>?) {
                    // The server message is toasted before the code check, so it shows for both
                    // accepted and rejected replies.
                    LGWToastUtils.showShort(t?.message)
                    // Only code 1 updates the view and the stored target, and both get the same
                    // string that was sent.
                    if (t?.code == 1) {
                        view.showTarget(score)
                        IdentSPUtil.setTarget(score)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    // The base failure handling runs first, then a fixed toast and an error log
                    // with the throwable's message.
                    super.onFail(responseThrowable)
                    LGWToastUtils.showShort("设置失败")
                    Log.e("设置分数失败", "onFail: " + responseThrowable?.localizedMessage)
                }
            })
    }

    override fun updateRecordScore(score: Int) {
        HttpUtil
            .updateUserRecordScore(score)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // Only code 1 tells the view the history score was saved.
                    if (t?.code == 1) {
                        view?.saveHistoryScoreSucced()
                    } else {
                        // Any other code shows the server's own message instead.
                        LGWToastUtils.showShort(t?.message)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    LGWToastUtils.showShort("设置失败")
                    Log.e("设置历史记录失败", "onFail: " + responseThrowable?.localizedMessage)
                }
            })
    }

    override fun updateUserStatus(status: Int) {
        HttpUtil
            .updateUserStatus(status)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // Only code 1 tells the view the role was saved.
                    if (t?.code == 1) {
                        // Same code 1 rule as the record score; other codes toast the server
                        // message.
                        view?.saveRoleSucced()
                    } else {
                        LGWToastUtils.showShort(t?.message)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    LGWToastUtils.showShort("设置失败")
                    Log.e("设置角色失败", "onFail: " + responseThrowable?.localizedMessage)
                }
            })
    }

    override fun setTestTime(value: String) {
        HttpUtil
            .setTestTime(value)
            .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onSuccess(t: BaseResult<FillInfoNetBean>) {
                    LGWToastUtils.showShort(t.message)
                    if (t.code == 1) {
                        // value is read as a numeric timestamp string: it is parsed with toLong()
                        // and formatted by TimeUtil for display, while the raw string is what gets
                        // stored.
                        view.showTime(TimeUtil.getYYMMDDbyTimestamp(value.toLong()))
                        IdentSPUtil.setTestTime(value)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    // Unlike the other updates, a failure here adds no toast or log beyond the
                    // base handling.
                    super.onFail(responseThrowable)
                }
            })
    }

    override fun getUserInfo() {
        PersonHttpUtil.getPersonInfo()
            .subscribe(object : BaseObserver<PersonResult?>() {
                override fun onSuccess(t: PersonResult?) {
                    // Only the userexpand part of the PersonResult reaches the view, and a null
                    // result is ignored.
                    if (t != null) {
                        view.showUser(t.userexpand)
                    }
                }
            })
    }
}
