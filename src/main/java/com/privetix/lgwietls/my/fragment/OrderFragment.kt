/*
 * Lists the user's orders of one type, taken from the "type" argument (default 0) and loaded a
 * page at a time from CourseHttpUtil.getMyOrder through bindData. A row click does something only
 * when the type is 3: it shows a pay-success dialog with its tip image turned off. The dialog's OK
 * starts BaiduActivity, and its cancel does nothing.
 */
package com.privetix.lgwietls.my.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.person.OrderBean
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.adapter.person.OrderAdapter
import com.privetix.lgwietls.base.BaseListFragment
import com.privetix.lgwietls.view.dialog.PaySuccessDialog
import com.privetix.lgwietls.view.listener.onClickDialogListener
import io.reactivex.Observable

//我的订单列表
class OrderFragment : BaseListFragment<OrderBean>() {
    var mType = 0

    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        // Throws if the fragment has no arguments; newInstance always supplies them.
        mType = arguments!!.getInt("type", 0)
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<OrderBean> {
        return OrderAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun bindData(page: Int): Observable<List<OrderBean>> {
        // An unchecked cast: a response whose data is not a list fails inside map and ends the
        // Observable with an error.
        return CourseHttpUtil.getMyOrder(mType, page).map { it.data as List<OrderBean> }
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // Only type 3 reacts to a click; for every other type, clicks do nothing beyond the base
        // handling.
        if (mType == 3)
            showSuccessDialog()
    }

    fun showSuccessDialog() {
        val dialog=  PaySuccessDialog()
        dialog.setPayDialoListener(object : onClickDialogListener{
            override fun clickOk(value: String?) {
                BaiduActivity.start(activity as Context?)
            }

            override fun clickCancel() {
            }

        })
        dialog.setShowTipImge(false)
        // Shown through childFragmentManager with the tag "success", so the dialog belongs to this
        // fragment.
        dialog.show(childFragmentManager, "success")
    }


    companion object {

        fun newInstance(type: Int): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
