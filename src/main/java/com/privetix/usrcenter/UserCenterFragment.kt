/*
 * Renders the user center tab and routes its clicks. initView wires the function lists,
 * pull-to-refresh and click routes. initData requests profile data only when logged in, otherwise
 * resetting to the logged-out UI, and requests banners in every case. Results arrive through two
 * UserViewModel LiveData observers: userModel either persists and renders the profile or falls
 * back to the logged-out UI, and bannerModel filters banners and rebuilds the carousel. The user
 * observer, errorResult and setUNLoginUI each stop the refresh spinner; the banner path does not.
 * Navigation goes through ARouter paths.
 */
package com.privetix.usrcenter

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.view.NeedLoginPop
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.Factory
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.BannerBean
import com.privetix.factory.persistence.Account
import com.privetix.usrcenter.databinding.FragmentUserCenterBinding
import com.privetix.usrcenter.eventstatistics.mobMessageClick
import com.privetix.usrcenter.eventstatistics.mobMineClassClick
import com.privetix.usrcenter.eventstatistics.mobMyCouponClick
import com.privetix.usrcenter.eventstatistics.mobMyOrderClick
import com.privetix.usrcenter.eventstatistics.mobSettingClick
import com.privetix.usrcenter.ext.initSystemFunction
import com.privetix.usrcenter.ext.saveTestPlan
import com.privetix.usrcenter.ext.saveUserData
import com.privetix.usrcenter.model.CenterUserModel
import com.privetix.usrcenter.model.CenterUserStata
import com.privetix.usrcenter.model.LGWUserData
import com.privetix.usrcenter.viewmodel.UserViewModel
import com.youth.banner.listener.OnBannerListener

@Route(path = "/app/fragment/userCenter")
class UserCenterFragment  constructor() : BaseFragment<UserViewModel, FragmentUserCenterBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_user_center
    }

    override fun initView(savedInstanceState: Bundle?) {
        val centerRvFunction: RecyclerView = this@UserCenterFragment.mViewBind.centerRvFunction
        val centerRvOther: RecyclerView = this@UserCenterFragment.mViewBind.centerRvOther
        // Hands both RecyclerViews to initSystemFunction, which fills the function and other-entry
        // lists.
        initSystemFunction(centerRvFunction, centerRvOther)
        // A pull re-runs the same login check and both requests as the first load; the spinner
        // stays on until the user result, an error or setUNLoginUI clears it.
        this@UserCenterFragment.mViewBind.centerSwipe.setOnRefreshListener {
            this@UserCenterFragment.initData()
        }
        this@UserCenterFragment.addClickEvent()
        // Pads the top layout so its content sits below the status bar.
        MyStatusBarUtil.setPaddingSmart(this@UserCenterFragment.requireContext(), this@UserCenterFragment.mViewBind.layoutCenter)
    }

    /**
     * When logged out, no user request is sent, so the logged-out UI is set right away. The banner
     * request is sent either way, so banners fill for logged-out users too.
     */
    override fun initData() {
        if (Account.isLogin()) {
            this@UserCenterFragment.mViewModel.getUserData()
        } else {
            this@UserCenterFragment.setUNLoginUI()
        }
        this@UserCenterFragment.mViewModel.getCenterBanner()
    }

    /**
     * Delegates so a reload from the base class runs exactly the same logic as the first load.
     */
    override fun refreshLoadData() {
        this@UserCenterFragment.initData()
    }

    override fun createObserver() {
        super.createObserver()
        this@UserCenterFragment.mViewModel.userModel.observe(this, Observer {
            // The cast assumes userModel only ever posts CenterUserModel; any other type throws
            // ClassCastException.
            val result: CenterUserModel = it as CenterUserModel
            this@UserCenterFragment.mViewBind.centerSwipe.isRefreshing = false
            // Any code other than 1 shows the logged-out UI, even if Account.isLogin() was true
            // when the request went out.
            if (result.code == 1) {
                // User data is saved before the UI is drawn. The test plan is saved only when
                // userExpand is present.
                saveUserData(result.userData)
                this@UserCenterFragment.setUI(result.userData, result.data)
                if (result.userExpand != null) {
                    saveTestPlan(result.userExpand)
                }
            } else {
                this@UserCenterFragment.setUNLoginUI()
            }
        })
        this@UserCenterFragment.mViewModel.bannerModel.observe(this, Observer {
            val tempData: MutableList<BannerBean> = ArrayList()
            // This cast lets the loop below treat it as a list; a value of another type throws
            // ClassCastException.
            it as List<BannerBean>
            for (bean in it) {
                // Drops only banners whose answer is exactly "1". For answers "1", "2" and null,
                // the last two are kept, because TextUtils.equals(null, "1") is false.
                if (!TextUtils.equals(bean.answer, "1")) {
                    tempData.add(bean)
                }
            }
            this@UserCenterFragment.initBanner(tempData)
        })
    }

    override fun errorResult(errorResult: ErrorResult) {
        super.errorResult(errorResult)
        // The spinner stops on any error, whether or not the user is still logged in.
        this@UserCenterFragment.mViewBind.centerSwipe.isRefreshing = false
        // A request error resets to the logged-out UI only when the user is no longer logged in.
        if (!Account.isLogin()) {
            this@UserCenterFragment.setUNLoginUI()
        }
    }

    /**
     * Logged-out state: a login prompt as the name, "/" in each of the three counters, and the
     * default avatar decoded from resources.
     */
    private fun setUNLoginUI() {
        this@UserCenterFragment.mViewBind.centerSwipe.isRefreshing = false
        this@UserCenterFragment.mViewBind.centerUserName.text = "立即登录"
        this@UserCenterFragment.mViewBind.inNum.centerTvNoteNum.text = "/"
        this@UserCenterFragment.mViewBind.inNum.centerTvFollowNum.text = "/"
        this@UserCenterFragment.mViewBind.inNum.centerTvSubscribeNum.text = "/"
        this@UserCenterFragment.mViewBind.centerHeadIv.setImageBitmap(BitmapFactory.decodeResource(this@UserCenterFragment.resources, R.mipmap.ic_ai_sp_head_default))
    }

    private fun setUI(t: LGWUserData, userStata: CenterUserStata) {
        // SpanUtils applies setFontSize and setForegroundColor to the last appended piece. So only
        // the second line, carrying userStata.day, gets the 12dp size and lighter color, while the
        // nickname keeps the view's own style.
        SpanUtils.with(this@UserCenterFragment.mViewBind.centerUserName)
            .append(t.nickname)
            .append("\n启航雅思陪伴你的第" + userStata.day + "天")
            .setFontSize(SizeUtils.dp2px(12F))
            .setForegroundColor(resources.getColor(R.color.font_dark_light))
            .create()
        // The subscribe counter shows follow, the follow counter shows fans, and the note counter
        // shows notes.
        this@UserCenterFragment.mViewBind.inNum.centerTvSubscribeNum.text = userStata.follow.toString()
        this@UserCenterFragment.mViewBind.inNum.centerTvFollowNum.text = userStata.fans.toString()
        this@UserCenterFragment.mViewBind.inNum.centerTvNoteNum.text = userStata.notes.toString()
        GlideUtil.load("https://media.example" + t.image, this@UserCenterFragment.mViewBind.centerHeadIv, R.mipmap.ic_ai_sp_head_default)
    }

    /**
     * Called for every banner result: a new adapter is built, filled with the filtered list and
     * set on the banner, replacing the previous one. The gallery effect and lifecycle observer are
     * applied again on each call.
     */
    private fun initBanner(data: List<BannerBean>) {
        val mCenterBanner: CenterBannerAdapter = CenterBannerAdapter(ArrayList())
        mCenterBanner.setImageRadius(0F)
        mCenterBanner.setDatas(data)
        this@UserCenterFragment.mViewBind.centerBanner.setBannerGalleryEffect(0, 12, 1f)
        this@UserCenterFragment.mViewBind.centerBanner.addBannerLifecycleObserver(this)
        mCenterBanner.setOnBannerListener(OnBannerListener { _, p1 ->
            var bean: BannerBean = mCenterBanner.getData(p1) as BannerBean
            // Banners with null or empty alternatives ignore clicks.
            if (!bean.alternatives.isNullOrEmpty()) {
                // Only answer "2" combined with this exact portal URL opens the liuxue screen. Any
                // other non-empty link opens the web route with that URL and a fixed title.
                if (TextUtils.equals(bean.answer, "2") && TextUtils.equals(bean.alternatives, "http://portal.example/#/indexB")) {
                    // This path matches the @Route on LiuXueActivity.
                    ARouter.getInstance()
                        .build("/user/center/liuxue")
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/user/center/web")
                        .withString("url", bean.alternatives)
                        .withString("title", "启航雅思")
                        .navigation()
                }
            }
        })
        this@UserCenterFragment.mViewBind.centerBanner.setAdapter(mCenterBanner)
    }

    /**
     * Each view maps to one ARouter path. Message, setting, course record, coupon and order clicks
     * first log a statistics event. Only the scan button checks login before navigating.
     */
    private fun addClickEvent() {
        this@UserCenterFragment.mViewBind.centerNotification.setOnClickListener(View.OnClickListener {
            mobMessageClick()
            ARouter.getInstance()
                .build("/app/activity/homeMessage")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.centetSetting.setOnClickListener(View.OnClickListener {
            mobSettingClick()
            ARouter.getInstance()
                .build("/app/center/setting")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.centerLlUser.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/app/center/userInfo")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inNum.centerLlFollow.setOnClickListener(View.OnClickListener {
            // Both follow-list rows open this same route and differ only in the flag extra.
            ARouter.getInstance()
                .build("/app/center/follow")
                .withString("flag", PageFlagConstant.Flag_My_Subscribe)
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inNum.centerLlFans.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/app/center/follow")
                .withString("flag", PageFlagConstant.Flag_My_Followed)
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inNum.centerLlSubNote.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/app/center/note/Status")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inPart.centerCourse.setOnClickListener(View.OnClickListener {
            ARouter.getInstance()
                .build("/user/center/myVideoCourse")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inPart.centerCourseRecord.setOnClickListener(View.OnClickListener {
            mobMineClassClick()
            ARouter.getInstance()
                .build("/user/center/myCourse")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inPart.centerCoupon.setOnClickListener(View.OnClickListener {
            mobMyCouponClick()
            ARouter.getInstance()
                .build("/app/center/coupon")
                .navigation()
        })
        this@UserCenterFragment.mViewBind.inPart.centerOrder.setOnClickListener(View.OnClickListener {
            mobMyOrderClick()
            ARouter.getInstance()
                .build("/app/center/order")
                .navigation()
        })
        // 扫码听书
        this@UserCenterFragment.mViewBind.ivSaomiao.setOnClickListener(View.OnClickListener {
            // Scanning requires login. Otherwise a NeedLoginPop is shown, and its action opens the
            // login route, navigating with Factory.app() as the context.
            if (Account.isLogin()) {
                ARouter.getInstance()
                    .build("/user/center/listenBook/Scan")
                    .navigation()
            } else {
                NeedLoginPop(this@UserCenterFragment.requireContext()) {
                    ARouter.getInstance()
                        .build("/app/login/index")
                        .navigation(Factory.app())
                }
                    .showPop()
            }
        })
    }
}
