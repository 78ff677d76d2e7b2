/*
 * Shows a paged list of DownloadRecordData in one of two modes chosen by flag: when flag is 1 it
 * fetches the user's collected items from the server and converts each into a DownloadRecordData,
 * and otherwise it reads locally stored download records for the current account from the greenDAO
 * database. bindData returns the Observable that BaseListFragment pages through. Tapping a row
 * opens DownDataDetailActivity for that record. The companion factory must give the fragment a
 * Bundle before setting flag, because flag is read from and written to the arguments.
 */
package com.privetix.lgwietls.my.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.base.BaseListFragment
import com.privetix.lgwietls.community.activity.DownDataDetailActivity
import com.privetix.lgwietls.greendao.DownloadRecordDataDao
import com.privetix.lgwietls.greendao.bean.DownloadRecordData
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.lgwietls.my.adapter.MyDownloadRecordAdapter

import io.reactivex.Observable

import android.os.Bundle
import android.view.View

/**
 * 我的收藏
 */
class MyCollectionFragment : BaseListFragment<DownloadRecordData>() {
    override fun getBaseAdapter(): QuikRecyclerAdapter<DownloadRecordData> {

        return MyDownloadRecordAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    // Kept in the arguments, so a fragment the system makes again keeps it.
    var flag: Int//1:收藏 其他:下载
        get() = requireArguments().getInt("flag", 1)
        set(value) = requireArguments().putInt("flag", value)

    /**
     * Page numbers start at 1, which both branches depend on: the server call takes the page as
     * is, and the local query turns it into an offset.
     */
    override fun bindData(page: Int): Observable<List<DownloadRecordData>> {
        return if (flag == 1) {
            PersonHttpUtil.getMyCollectData(page).map {
                var data = mutableListOf<DownloadRecordData>()
                it.data.forEach {
                    val tt = DownloadRecordData()
                    tt.id = it.id
                    tt.title = it.title
                    tt.content = it.describe
                    tt.image = it.image
                    tt.isLike = it.islike
                    tt.likeNum = it.liked
                    tt.downloadNum = it.down.toInt()
                    tt.isCollect = it.isCollect
                    // Every item from the server is marked as collected, because this list
                    // contains only the user's collection.
                    tt.isItemIsCollect = true
                    // Subject codes other than "1" to "4" set no label and leave the field at its
                    // default.
                    when (it.subject) {
                        "1" -> {
                            tt.label = "听力"
                        }
                        "2" -> {
                            tt.label = "阅读"
                        }
                        "3" -> {
                            tt.label = "口语"
                        }
                        "4" -> {
                            tt.label = "写作"
                        }
                    }
                    data.add(tt)
                }
                return@map data
            }
        } else {
            // Emits a single list with at most 10 rows. For example, page 3 skips 20 rows and
            // returns rows 21 to 30 for this uid. A query failure is passed to onError.
            Observable.create {
                try {
                    it.onNext(
                        DaoManager.getInstance(context).getDaoSession(context).downloadRecordDataDao
                            .queryBuilder()
                            .where(DownloadRecordDataDao.Properties.Uid.eq(Account.getUid()))
                            .limit(10).offset(10 * (page - 1)).list()
                    )
                } catch (e: Exception) {
                    it.onError(e)
                }
                it.onComplete()
            }
        }

    }

    override fun setOnListItemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.setOnListItemClickListener(adapter, view, position)
        // The cast assumes every item in the adapter is a DownloadRecordData, which holds when the
        // adapter comes from getBaseAdapter.
        val data =
            adapter.getItem(position) as DownloadRecordData
        context?.run {
            DownDataDetailActivity.start(this, data.id, data.dataType)
        }
    }

    companion object {
        fun getInstance(type: Int): MyCollectionFragment {
            return MyCollectionFragment().apply {
                // The arguments must be set first, because the flag setter calls
                // requireArguments(), which throws when no Bundle is attached.
                arguments = Bundle()
                this.flag = type
            }
        }
    }
}
