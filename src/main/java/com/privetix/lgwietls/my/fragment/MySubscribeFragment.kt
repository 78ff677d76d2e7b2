/*
 * Shows either a follow list or the user's fans, chosen by a flag kept in the fragment's
 * arguments. getBaseAdapter builds a FansAdapter, attaches a search-style empty view, and gives
 * the adapter a callback through which it can make the base list reload. For the subscribe flag,
 * bindData also posts each page's count on RxBus under the tag NOTITY_DATA_FOLLOW before returning
 * that page's rows.
 */
package com.privetix.lgwietls.my.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.person.FansBaseBean
import com.privetix.factory.data.person.FansBean
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseListFragment
import com.privetix.lgwietls.my.adapter.FansAdapter
import io.reactivex.Observable

//我的关注、粉丝列表
class MySubscribeFragment : BaseListFragment<FansBean>() {
    // Kept in the arguments, so a fragment the system makes again keeps it.
    var flag: String
        get() = requireArguments().getString("flag", "")
        set(value) = requireArguments().putString("flag", value)

    override fun getBaseAdapter(): QuikRecyclerAdapter<FansBean> {
        // The adapter's boolean is true only for Flag_My_Followed; bindData chooses its request by
        // comparing with Flag_My_Subscribe.
        val adapter = FansAdapter(flag == PageFlagConstant.Flag_My_Followed)
        if (!adapter.hasEmptyView()) {
            val view = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
            val content = view.findViewById<TextView>(R.id.txt_empty)
            view.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.icon_emty_serach)
            content.text = "没有找到您想要的内容呢，试试\n搜索别的关键词吧！"
            adapter.setEmptyView(view)
        }
        // Calling refresh on the adapter reloads the whole list through the base class rather than
        // updating one row.
        adapter.refreshItemListener = (object : FansAdapter.OnRefreshItemListener {
            override fun refresh() {
                setBaseListRefresh()
            }
        })
        return adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun bindData(page: Int): Observable<List<FansBean>> {
        // Any flag other than Flag_My_Subscribe, including the empty default, loads the fans list.
        // The count is posted from inside map, so it goes out on each successful page load.
        return if (flag == PageFlagConstant.Flag_My_Subscribe) PersonHttpUtil.mySubscribe(page).map {
            RxBus.getDefault().post((it.data as FansBaseBean).count, "NOTITY_DATA_FOLLOW")
            (it.data as FansBaseBean).data
        } else PersonHttpUtil.myFans(page).map { (it.data as FansBaseBean).data }
    }

    companion object {
        fun getInstance(flag: String): MySubscribeFragment {
            val fragment = MySubscribeFragment()
            // The flag setter writes through requireArguments, which throws if no Bundle is set,
            // so the Bundle must be attached first.
            fragment.arguments = Bundle()
            fragment.flag = flag
            return fragment
        }
    }
}
