/*
 * Hosts either the register or the login fragment in one container, picked by the type that
 * initArgs reads from the intent and that initWidget then uses. It subscribes to two bus tags.
 * SHOW_REGISTER_FRAGMENT swaps the container to RegisterFragment. GO_FILL_INFO_PAGE opens
 * MainActivity and closes this screen. The from value is handed to RegisterFragment, and switching
 * through the bus overwrites it with FROM_LOGIN.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.fragment.login.LoginFragment
import com.privetix.lgwietls.activity.login.fragment.register.RegisterFragment
import com.privetix.lgwietls.base.BaseActivity

/**
 * 登录注册页面，通过 Fragment 切换登录与注册
 */
class LoginAndRegisterActivity : BaseActivity<BaseContract.Presenter>() {

    /**
     * Where the screen was opened from: one of the FROM_ constants, or -1 when the intent has no
     * "from" extra. It is passed on to RegisterFragment.
     */
    var from = 0
    /**
     * Type 0 shows the register fragment. Any other value shows the login fragment.
     */
    var type: Int = 0

    companion object {
        /**
         * 从注册页面进入
         */
        const val FROM_REGISTER = 1000
        /**
         * 从登录页面进入
         */
        const val FROM_LOGIN =1001
        /**
         * 从启动页进入
         */
        const val FROM_SPLASH = 1002

        /**
         * 可能是其他界面
         */
        const val FROM_OTHER =1003


        /**
         * 登录注册页面，type =0 注册；type=1 登录
         */
        @JvmStatic
        fun show(context: Context, from: Int, type: Int) {
            // The extra keys "from" and "type" must match the ones read back in initArgs.
            val intent = Intent(context, LoginAndRegisterActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // LoginFragment posts false here after a successful login. The Boolean does not change
        // what goToInfoPage does, and a null payload is ignored.
        RxBus.getDefault().subscribe(this,
            "GO_FILL_INFO_PAGE", object : RxBus.Callback<Boolean>(){
                override fun onEvent(t: Boolean?) {
                    Log.e("收到跳转", "onEvent: ${t}")
                    if (t != null) {
                        goToInfoPage(t)
                    }
                }

            })
        // The payload is ignored, so any post on this tag switches to the register fragment.
        RxBus.getDefault().subscribe(this,
            "SHOW_REGISTER_FRAGMENT", object : RxBus.Callback<Boolean>(){
                override fun onEvent(t: Boolean?) {
                    showRegisterFragment()
                }

            })
    }

    /**
     * 切换登录注册
     */
    private fun showRegisterFragment() {
        // Marks the switch as coming from the login fragment before the register fragment is
        // created with it.
        from = FROM_LOGIN
        // Uses replace rather than add, so the login fragment is taken out of the container
        // instead of being stacked under the register one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_fl,RegisterFragment.newInstance(from)).commit()
    }

    override fun initArgs(bundle: Bundle?): Boolean {
        if (intent == null) {
            return super.initArgs(bundle)
        }

        // A missing "from" extra gives -1, which matches none of the FROM_ constants. A missing
        // "type" extra gives 0, which means register.
        from = intent.getIntExtra("from", -1)
        type = intent.getIntExtra("type",0)
        return super.initArgs(bundle)
    }

    override fun initWidget() {
        super.initWidget()

        // Example: show(ctx, FROM_SPLASH, 1) stores type 1, so the else branch adds LoginFragment.
        if(type==0){
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_fl,RegisterFragment.newInstance(from)).commit()
        }else{
            supportFragmentManager.beginTransaction().add(R.id.fragment_fl, LoginFragment()).commit()
        }

    }

    fun closeActivity(){
        finish()
    }

    override fun initData() {
        super.initData()

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login_and_register_layout
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    fun needRegister(): Boolean {
        return true
    }

    fun goToInfoPage(isRegiser: Boolean) {

        // The isRegiser argument is not used. Every call opens MainActivity and finishes this
        // activity.
        show(this, MainActivity::class.java)
        finish()
    }

}
