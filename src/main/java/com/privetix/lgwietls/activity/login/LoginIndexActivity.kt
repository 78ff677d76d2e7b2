/*
 * Entry screen that offers register, login, close and browse-without-account actions. Register and
 * login both open LoginAndRegisterActivity with FROM_SPLASH and differ only in type, 0 for
 * register and 1 for login. The screen listens for LOGIN_SUCCESSFULL, posted by LoginFragment, and
 * finishes itself so it does not remain after a login. Close and go-to-main both end in
 * lookAround, which opens MainActivity only when from is 0.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * 临时登录入口，用于游客入口和登陆页面入口
 */
class LoginIndexActivity : BaseActivity<BaseContract.Presenter>(), View.OnClickListener {

    /**
     * Read from the intent in initBefore. It defaults to 0 when the extra is absent, and 0 is also
     * the value that makes lookAround open MainActivity.
     */
    var from: Int = 0

    override fun initBefore() {
        super.initBefore()

        from = intent.getIntExtra("from", 0)

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login_reward
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.tv_to_register).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_to_login).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_to_main).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The payload is ignored. Any post on this tag finishes the screen.
        RxBus.getDefault().subscribe(this,
            "LOGIN_SUCCESSFULL", object : RxBus.Callback<Boolean>(){
                override fun onEvent(t: Boolean?) {
                    Log.e("LoginIndexActivity", "收到登陆成功: ")
                    finish()
                }

            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_to_register -> {
                LoginAndRegisterActivity.show(
                    this,
                    LoginAndRegisterActivity.FROM_SPLASH, 0
                )
            }
            R.id.tv_to_login -> {
                LoginAndRegisterActivity.show(
                    this,
                    LoginAndRegisterActivity.FROM_SPLASH, 1
                )
            }
            R.id.iv_close -> {
                lookAround()
            }
            // Clears the stored login first. The close button leaves without doing this.
            R.id.tv_to_main -> {
                Account.setLogout()
                lookAround()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(c: Context, from: Int) {
            val intent = Intent(c, LoginIndexActivity::class.java)
            intent.putExtra("from", from)
            c.startActivity(intent)

        }
    }

    fun lookAround() {
        // For any nonzero from, the screen only finishes and opens nothing itself.
        if (from == 0) {
            show(
                this@LoginIndexActivity,
                MainActivity::class.java
            )
        }

        finish()
    }

}
