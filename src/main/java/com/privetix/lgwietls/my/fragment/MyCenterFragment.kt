/*
 * Builds the personal-centre screen: a header with the user's name, avatar and question
 * statistics, a four-entry menu list, and shortcut views for messages, courses, records, orders
 * and profile. getMyInfo is the single place where profile data is loaded. It runs on first data
 * load, on resume once the adapter exists, on pull-to-refresh and on several RxBus events. A reply
 * with user data stores the account and fills the header in the logged-in style, while a reply
 * without it logs out and shows the logged-out style. Header and shortcut clicks first pass
 * judgeAccountLoginState, which opens the login screen when no account is logged in.
 */
package com.privetix.lgwietls.my.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.AppShareBean
import com.privetix.factory.data.person.PersonBottomBean
import com.privetix.factory.data.person.PersonResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.activity.login.FillInfoActivity
import com.privetix.lgwietls.activity.login.LoginIndexActivity
import com.privetix.lgwietls.adapter.person.PersonCenterAdapter
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.my.activity.FeedBackActivity
import com.privetix.lgwietls.my.activity.MessageActivity
import com.privetix.lgwietls.my.activity.MyCourseActivity
import com.privetix.lgwietls.my.activity.MyOrderActivity
import com.privetix.lgwietls.my.activity.PersonInfoActivity
import com.privetix.lgwietls.my.activity.QuestionRecordActivity
import com.privetix.lgwietls.my.activity.SettingActivity
import com.privetix.lgwietls.wedgit.ShareBean
import com.privetix.lgwietls.wedgit.SharePop

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_my_layout.*

class MyCenterFragment : BaseFragment<BaseContract.Presenter>(), View.OnClickListener {

    lateinit var adapter: PersonCenterAdapter
    // Limits the fill-in-profile screen to one launch per login cycle: it is set after that screen
    // is opened or once status is 1, and it is reset on the LOGIN_OUT event.
    var isFirst: Boolean = false

    var list: MutableList<PersonBottomBean> = mutableListOf()
    // These type codes are matched against PersonBottomBean.type in the item click handler, so
    // they must equal the third arguments used in initList (0 to 3).
    var FEED_BACK = 1;
    var SYS_SETTING = 2;
    var SERVICE = 3
    var SHARE_APP = 0;
    // Holds the activity image URL from the last successful profile reply; while it is empty, the
    // personCenterImg click does nothing.
    var imgUrl = ""

    override val contentLayoutId: Int
        get() = R.layout.fragment_my_layout

    override fun initWidget(root: View?) {
        super.initWidget(root)
        initRv()
        rlUserInfo.setOnClickListener(this)
        personCenterImg.setOnClickListener(this)

        llMyMsg.setOnClickListener(this)
        llCollectRecord.setOnClickListener(this)
        llDoRecord.setOnClickListener(this)
        llMyOrder.setOnClickListener(this)

        // Pull-to-refresh reloads the profile; setNoLoginUiStyle disables the swipe layout, so
        // this only fires in the logged-in style.
        swipeRefreshLayout.setOnRefreshListener {
            getMyInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is created in initRv from initWidget, so this guard keeps a resume that
        // comes before the views are set up from refreshing them.
        if(::adapter.isInitialized){
            getMyInfo()
        }

    }



    private fun getMyInfo() {
        // Composing with provider.bindToLifecycle() ties the request to the fragment's lifecycle,
        // so callbacks stop reaching views after it ends.
        PersonHttpUtil.getPersonInfo().compose(provider.bindToLifecycle()).subscribe(object : BaseObserver<PersonResult>() {

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // The refresh spinner starts here and is stopped in both onSuccess and onFail, so
                // it cannot be left spinning after a reply.
                swipeRefreshLayout.isRefreshing = true
            }

            override fun onSuccess(t: PersonResult?) {
                swipeRefreshLayout.isRefreshing = false

                // A null reply or a code other than 1 only stops the spinner and leaves the header
                // as it was.
                if (t != null && t.code == 1) {
                    if (t.userData != null) {
                        var result = t.userData
                        // Stores the returned user data as the current account before the header
                        // is filled from it.
                        Account.login(result)

                        userName.text = result.nickname
                        // Concatenating with an empty string turns the total into the text shown
                        // in the view.
                        dayTv.text = "" + t.questionData.todayTotal
                        numTv.text = t.questionData.todayRatio

                        rateTv.text = "" + t.questionData.total
                        rankTv.text = t.questionData.totalRatio

                        setLoginUiStyle()

                        // The photo path is appended to a fixed host, and the default head icon is
                        // passed along as the image to use.
                        GlideUtil.load("https://app.example" + t.userData.photo, head_iv, R.mipmap.icon_default_user_head)

                        //保存活动图片地址
                        t.image?.let {
                            // The URL is only replaced when an image object is present, so a reply
                            // without one keeps the previous URL.
                            this@MyCenterFragment.imgUrl = it.url
                        }

                        //如果用户还没有填写个人资料
                        if (t.status == 0 && !isFirst) {
                            context?.let {
                                FillInfoActivity.start(it)
                            }
                            // For example, a first reply with status 0 opens the form; a later
                            // refresh still returning status 0 skips it because the flag is
                            // already set.
                            isFirst = true
                        }

                        //如果有填写过个人信息 更新状态
                        if (t.status == 1) {
                            isFirst = true
                        }

                        // TextUtils.isEmpty is also true for null, so a missing test time is saved
                        // as an empty string rather than null; target is handled the same way
                        // below.
                        if (TextUtils.isEmpty(t.userData.testTime)) {
                            IdentSPUtil.setTestTime("")
                        } else {
                            IdentSPUtil.setTestTime(t.userData.testTime)
                        }

                        if (TextUtils.isEmpty(t.userData.target)) {
                            IdentSPUtil.setTarget("")
                        } else {
                            IdentSPUtil.setTarget(t.userData.target)
                        }

                    } else {
                        // A code-1 reply without user data is treated as a session that has ended:
                        // the account is logged out and the screen switches to the logged-out
                        // style.
                        Account.setLogout()
                        setNoLoginUiStyle()
                    }
                }
            }

            // A failed request only stops the spinner and leaves the displayed data unchanged.
            override fun onFail(responseThrowable: ResponseThrowable?) {
                super.onFail(responseThrowable)
                swipeRefreshLayout.isRefreshing = false
            }
        })
    }



    private fun initRv() {
        adapter = PersonCenterAdapter()
        initList()
        recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerview.adapter = adapter
        // The adapter receives the same list that the click handler indexes by position, so list
        // order and click positions stay in step.
        adapter.setList(list)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var type=list.get(position).type
                if(type==SHARE_APP){
                    // Share data is fetched on every tap. With code 1 it is wrapped in a ShareBean
                    // with shareType 2 and shown in a SharePop; any other reply shows a toast.
                    HttpUtil.getAppShareUrl().subscribe(object :BaseObserver<AppShareBean>(){
                        override fun onSuccess(t: AppShareBean?) {
                            if(t!=null&&t.code==1){
                                context?.let {
                                    var pop=SharePop(it)
                                    var shareData=ShareBean()
                                    shareData.shareUrl=t.android
                                    shareData.shareType=2
                                    shareData.title=t.title
                                    shareData.description=t.keyword
                                    pop.setData(shareData)
                                    pop.showPop()
                                }
                            }else{
                                ToastUtils.showShort("获取分享信息失败,请重新获取")
                            }
                        }
                    })

                }
                else if(type==FEED_BACK){
                    // Feedback requires login, while settings and service open without any check.
                    if (judgeAccountLoginState()) {
                        context?.let {
                            FeedBackActivity.start(it)
                        }
                    }
                }
                else if(type==SYS_SETTING){
                    context?.let {
                        SettingActivity.start(it)
                    }
                }
                else if(type==SERVICE){
                    context?.let {
                        BaiduActivity.start(it)
                    }
                }
            }

        });
    }

    private fun initList() {
        // Clearing first means repeated calls rebuild the four entries instead of appending
        // duplicates.
        list?.clear()
        list?.add(PersonBottomBean(R.mipmap.my_share_icon,"分享APP",0))
        list?.add(PersonBottomBean(R.mipmap.my_suggestion_icon,"意见反馈",1))
        list?.add(PersonBottomBean(R.mipmap.my_setting_icon,"系统设置",2))
        list?.add(PersonBottomBean(R.mipmap.my_service_icon,"我需要服务",3))

    }

    override fun initData() {
        super.initData()
        // A logged-out start makes no request and shows the placeholder header straight away.
        if (Account.isLogin()) {
            getMyInfo()
        } else {
            setNoLoginUiStyle()
        }

        //登出时候清除个人数据
        RxBus.getDefault().subscribe(this, "LOGIN_OUT", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                // The event is only acted on if the account really reports logged out. Resetting
                // isFirst lets the fill-in prompt appear again after the next login.
                if (!Account.isLogin()) {
                    isFirst = false
                    setNoLoginUiStyle()
                }
            }
        });
        //刷新状态
        RxBus.getDefault().subscribe(this, "NOTIFY_JUMP_STATE", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                // This event, LOGIN_SUCCESSFULL and NOTIFY_PERSON_INFO all trigger a full profile
                // reload through getMyInfo.
                getMyInfo()
            }
        });
        //登录成功刷新数据
        RxBus.getDefault().subscribe(this, "LOGIN_SUCCESSFULL", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                getMyInfo()
            }
        });

        //个人信息变更
        RxBus.getDefault().subscribe(this, "NOTIFY_PERSON_INFO", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                getMyInfo()
            }
        });
    }

    // Shows "/" placeholders, disables the stat views, hides the arrow and suffix views, resets
    // the avatar and turns off pull-to-refresh.
    fun setNoLoginUiStyle() {
        userName.text = "立即登录"
        dayTv.text = "/"
        numTv.text = "/"
        rateTv.text = "/"
        rankTv.text = "/"
        dayTv.isEnabled = false
        numTv.isEnabled = false
        rateTv.isEnabled = false
        rankTv.isEnabled = false
        numTvAfter.visibility = View.GONE
        rankTvAfter.visibility = View.GONE
        topArrow.visibility = View.GONE
        head_iv.setImageResource(R.drawable.default_icon_bg)
        swipeRefreshLayout.isEnabled = false
    }

    // Only re-enables the views that setNoLoginUiStyle disabled or hid; name, stats and avatar are
    // filled in by getMyInfo.
    fun setLoginUiStyle() {
        dayTv.isEnabled = true
        numTv.isEnabled = true
        rateTv.isEnabled = true
        rankTv.isEnabled = true
        topArrow.visibility = View.VISIBLE
        numTvAfter.visibility = View.VISIBLE
        rankTvAfter.visibility = View.VISIBLE
        swipeRefreshLayout.isEnabled = true
    }

    // Returns true when an account is logged in. Otherwise it starts LoginIndexActivity with
    // argument 1 and returns false, so callers skip their own action.
    internal fun judgeAccountLoginState(): Boolean {
        if (!Account.isLogin()) {
            context?.let {
                LoginIndexActivity.start(it, 1)
            }
            return false
        }
        return true
    }


    override fun onClick(v: View?) {
        // Every view handled here, the activity image included, needs a logged-in account first;
        // ids not listed fall through without any action.
        if (judgeAccountLoginState()) {
            when (v?.id) {
                R.id.llMyMsg -> {

                    context?.let {
                        show(it, MessageActivity::class.java)
                    }
                }
                R.id.llCollectRecord -> {
                    context?.let {
                        show(it, MyCourseActivity::class.java)
                    }
                }
                R.id.llDoRecord -> {
                    context?.let {
                        show(it, QuestionRecordActivity::class.java)
                    }
                }
                R.id.llMyOrder -> {
                    context?.let {
                        show(it, MyOrderActivity::class.java)
                    }
                }
                R.id.personCenterImg -> {
                    // The banner opens DealActivity only after a profile reply has supplied an
                    // image URL.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        context?.let {
                            DealActivity.show(it, "示例课堂", this@MyCenterFragment.imgUrl)
                        }
                    }
                }
                R.id.rlUserInfo -> {
                    context?.let {
                        show(it, PersonInfoActivity::class.java)
                    }
                }
            }
        }
    }
}
