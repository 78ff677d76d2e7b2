/*
 * Shows the detail text of one PermissionBean passed in by start, with a button that opens the
 * system permission settings through PermissionUtil. Tapping the button sets isGoSetPermission
 * before leaving. The next onResume clears the flag and posts true on RxBus under
 * FRESH_PERMIISION_STATUS so listeners can refresh their status. A plain resume posts nothing.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.PermissionUtil
import com.privetix.factory.data.person.PermissionBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/*
 * description: 权限详情
 */
class PermissionDetailActivity: BaseActivity<BaseContract.Presenter>() {

    /**
     * True only between a tap on the permission button and the following onResume.
     */
    var isGoSetPermission: Boolean = false
    companion object {
        /**
         * The bean travels as a Serializable extra under the key "bean", which initBefore casts
         * back to PermissionBean.
         */
        fun start(c: Context, bean: PermissionBean) {
            c.startActivity(Intent(c, PermissionDetailActivity::class.java).apply {
                putExtra("bean", bean)
            })
        }
    }
    lateinit var mPermissionBean: PermissionBean
    override fun initBefore() {
        super.initBefore()
        mPermissionBean = intent.getSerializableExtra("bean") as PermissionBean
    }
    override fun initWidget() {
        super.initWidget()
        tv_title.text = "消息推送"
        findViewById<TextView>(R.id.permission).setOnClickListener {
            isGoSetPermission = true
            PermissionUtil.gotoPermission(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if(isGoSetPermission) {
            isGoSetPermission = false
            RxBus.getDefault().post(true,"FRESH_PERMIISION_STATUS")
        }
    }

    override fun initData() {
        super.initData()
        // Returns early if initBefore has not set the bean, leaving the layout's own text in
        // place.
        if(!this::mPermissionBean.isInitialized || mPermissionBean==null){
            return
        }
        findViewById<TextView>(R.id.title1).text = mPermissionBean.detailTitle
        findViewById<TextView>(R.id.info1).text = mPermissionBean.detailInfo
    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_permission_detail_layout
    }
}
