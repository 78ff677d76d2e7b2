/*
 * Hosts the login screen as a ViewPager with a code-login page at index 0 and a password-login
 * page at index 1, and opens on the password page. Before the widgets are built, it asks for
 * phone-state and storage permissions. Only when both are granted does it start one-click login
 * through OneLoginHelper. On success it closes the GY authorization screen, sets the info-dialog
 * flag and finishes. The fragments switch pages through showPasswordUI and showCodeUI.
 */
package com.privetix.lgwietls.login

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.g.gysdk.GYManager
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.eventstatistics.mobLoginClickClose
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 登陆界面
 */
class LoginIndexActivity : BaseActivity<BaseContract.Presenter>() {


    private lateinit var layoutFrame: ViewPager
    /**
     * The order of insertion fixes the page indices: 0 is code login and 1 is password login.
     */
    private val fragments = ArrayList<Fragment>()


    companion object {
        fun start(c: Context) {
            val intent = Intent(c, LoginIndexActivity::class.java)
            c.startActivity(intent)
        }
    }

    var loginCode = -1


    override fun initBefore() {
        super.initBefore()

        // RxPermissions emits true only when every requested permission is granted, so one denial
        // silently skips one-click login and leaves the pager usable.
        RxPermissions(this)
            .request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe {
                //不强制要求权限
                if (it) {
                    judgeIsGoOneClickLogin()
                }
            }

    }

    override fun initWidget() {
        super.initWidget()
        layoutFrame = findViewById(R.id.layout_frame)



        fragments.add(
            LoginPhoneFragment()
        )
        fragments.add(
            LoginPasswordFragment()
        )


        layoutFrame.adapter = ViewPagerAdapterAndroidX(supportFragmentManager, fragments)

        // 缓存所有页
        layoutFrame.offscreenPageLimit = fragments.size

        // Index 1 is LoginPasswordFragment, the second page added above.
        layoutFrame.currentItem = 1
    }


    /**
     * 发起一键登录
     */
    private fun judgeIsGoOneClickLogin() {
        OneLoginHelper(this, object : OneLoginHelper.OneLoginListener {
            override fun onLoginSuccessOk() {
                oneLoginSuccess()
            }

            override fun onQuite() {
                finish()
            }

            // Errors are ignored, so the user simply stays on this screen.
            override fun onError(message: String) {
            }
        })
            .oneLogin(this)

    }

    fun oneLoginSuccess() {
        GYManager.getInstance().finishAuthActivity()

        IdentSPUtil.setIsShowedInfoDia(true)

        finish()

    }


    override fun onBackPressed() {
        finish()
        // finish() only schedules destruction, so the close event is still recorded after it.
        mobLoginClickClose()
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login_and_register
    }

    /**
     * 一切完成 任务 跳转到主页
     */
    fun goMain() {
        show(this, MainActivity::class.java)
    }


    //-----------------------------------------------------------------------
    //------------------------------------布局调度------------------------------

    /**
     * 展示密码登录布局
     */
    fun showPasswordUI() {
        // Passing false switches pages without the scroll animation.
        layoutFrame.setCurrentItem(1, false)

    }

    /**
     * 展示验证码登录布局
     */
    fun showCodeUI() {
        layoutFrame.setCurrentItem(0, false)

    }

}
