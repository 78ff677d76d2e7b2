/*
 * Builds the privacy centre as a vertical list of four fixed rows and routes a tap on each row by
 * its position. initData fills the shared list and hands it to the ProtocolAdapter. initWidget
 * attaches that adapter and maps positions 0 to 3 to the system permission screen, the privacy
 * policy and user agreement pages in DealActivity, and BaiduActivity. The row order in initData
 * and the when branches must stay aligned.
 */
package com.privetix.lgwietls.my.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.person.ProtocolBean
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.adapter.person.ProtocolAdapter
import com.privetix.lgwietls.base.BaseActivity

/*
 * description: 隐私中心界面
 */
class ProtocolSetActivity:BaseActivity<BaseContract.Presenter>() {
    var adapter: ProtocolAdapter = ProtocolAdapter()
    var list: MutableList<ProtocolBean> = mutableListOf<ProtocolBean>()
    companion object {
        fun start(c: Context) {
            val intent = Intent(c, ProtocolSetActivity::class.java)
            c.startActivity(intent)
        }
    }
    override fun initWidget() {
        super.initWidget()
        tv_title.text = "隐私"
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@ProtocolSetActivity, RecyclerView.VERTICAL, false)
            // Inside run, adapter means the RecyclerView's property, so the activity's field is
            // copied to adapter1 first and then assigned to the list.
            val adapter1 = this@ProtocolSetActivity.adapter
            adapter = adapter1
            adapter1.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        show(this@ProtocolSetActivity, SystemPermissionActivity::class.java)
                    }

                    1 -> {
                        DealActivity.show(
                            this@ProtocolSetActivity,
                            "隐私政策",
                            NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL
                        )
                    }
                    2-> {
                        DealActivity.show(
                            this@ProtocolSetActivity,
                            "用户协议",
                            NetWorkUrl.DOCUMENT_USER_PROTOCOL
                        )
                    }
                    3 -> {
                        BaiduActivity.start(this@ProtocolSetActivity)
                    }
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        // Clearing first keeps a repeated initData call from doubling the four rows.
        list.clear()
        list.add(ProtocolBean("系统权限","授权使用的手机权限"))
        list.add(ProtocolBean("隐私政策",""))
        list.add(ProtocolBean("用户协议",""))
        list.add(ProtocolBean("我有疑问",""))
        // The adapter is given this list itself, so the rows appear in the order added, which the
        // click positions above depend on.
        adapter.setNewInstance(list)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_protocolset_layout
    }
}
