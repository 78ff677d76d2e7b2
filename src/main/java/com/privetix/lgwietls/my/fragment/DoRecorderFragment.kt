/*
 * Shows a paged list of practice records for one of four skills and opens the matching practice
 * screen when an item's action view is tapped. newInstance stores the skill in the arguments, and
 * initArgs reads it into typeId. getBaseAdapter maps typeId to a label and to askType. bindData
 * sends askType and the page number to the server, so the adapter must be built before any data is
 * loaded, or the request goes out with the default askType.
 */
package com.privetix.lgwietls.my.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.person.WrongBean
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.listen.ListenActivity
import com.privetix.lgwietls.activity.study.spoken.SpokenActivity
import com.privetix.lgwietls.activity.study.write.WriteQuestionActivity
import com.privetix.lgwietls.adapter.person.DoRecorderAdapter
import com.privetix.lgwietls.base.BaseListFragment

import io.reactivex.Observable

class DoRecorderFragment : BaseListFragment<WrongBean>() {
    lateinit var mAdapter: DoRecorderAdapter
    var typeId = 1 //四项练习分别类型 1:听力、2:口语、3:阅读、4:写作
    /**
     * Server-side category, which differs from typeId and is set only in getBaseAdapter; for
     * example typeId 3 (reading) gives askType 2, and typeId 1 keeps the default 1.
     */
    var askType = 1 //练习分类

    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        // Falls back to listening (1) when the "type" key is missing.
        typeId = arguments?.getInt("type", 1)!!
    }

    override fun onResume() {
        super.onResume()
        // The adapter exists only after getBaseAdapter has run, so the first resume skips the
        // refresh and later resumes, such as returning from a practice screen, reload the list.
        if (::mAdapter.isInitialized) {
            setBaseListRefresh()
        }
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<WrongBean> {
        mAdapter = DoRecorderAdapter()
        // Registering operatTv sends its taps to setOnListItemChildClickListener below.
        mAdapter.addChildClickViewIds(R.id.operatTv)
        // A typeId outside 1 to 4 sets no label, leaves askType at 1 and makes item taps do
        // nothing.
        when(typeId) {
            1 -> {
                mAdapter.setTypeName("听力")
            }
            2 -> {
                askType = 4
                mAdapter.setTypeName("口语")
            }
            3 -> {
                mAdapter.setTypeName("阅读")
                askType = 2
            }
            4 -> {
                askType = 3
                mAdapter.setTypeName("写作")
            }
        }
        return mAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun bindData(page: Int): Observable<List<WrongBean>> {
       // Unwraps the response so the base list receives only this page's records.
       return PersonHttpUtil.getExerciseList(askType, page)
                .map { it.data }
    }

    override fun setOnListItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemChildClickListener(adapter, view, position)
        // The adapter holds WrongBean items loaded by bindData, so this cast matches them.
        val item = adapter.data[position] as WrongBean
        val activity = activity
        when(view.id) {
            R.id.operatTv -> {
                activity?.apply {
                    // Finished items (isCheck non-zero) open in mode 2; otherwise listening and reading
                    // use 4 and speaking uses 1.
                    when(typeId) {
                        1 -> {
                            ListenActivity.show(this, item.name, item.id, if (item.isCheck != 0) 2 else 4)
                        }
                        2 -> {
                            SpokenActivity.show(this, item.name, item.id, if (item.isCheck != 0) 2 else 1)
                        }
                        3 -> {
                            // Reading opens through a router path and passes catId rather than id.
                            ARouter.getInstance().build("/app/practice/read")
                                .withString("title", item.name)
                                .withString("id", item.catId)
                                .withInt("type", if (item.isCheck != 0) 2 else 4)
                                .navigation(this)
                        }
                        4 -> {
                            // Writing takes no mode, so finished and unfinished items open the
                            // same way.
                            WriteQuestionActivity.show(this, item.name, item.id)
                        }
                    }
                }

            }
        }
    }
    companion object {
        /**
         * Use this instead of the constructor so the type is kept in the arguments that initArgs
         * reads.
         */
        fun newInstance(type: Int): DoRecorderFragment {
            val fragment = DoRecorderFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
