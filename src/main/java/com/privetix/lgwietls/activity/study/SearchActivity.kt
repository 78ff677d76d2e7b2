/*
 * Lets the user search by keyword, showing saved past queries in a two-column grid and server
 * results in a list underneath. initWidget wires the back, search and delete-toggle controls,
 * builds both lists, then watches the input field. Tapping search stores the query through DBUtil
 * and calls search, which shows the result list and fills it when HttpUtil answers. Emptying the
 * input clears and hides the results again, so the history grid is what remains in view.
 */
package com.privetix.lgwietls.activity.study

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.common.common.widget.EmptyView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.SearchResultBean
import com.privetix.factory.db.DBUtil
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.SearchRecordAdapter
import com.privetix.lgwietls.adapter.SearchResultAdapter
import com.privetix.lgwietls.base.BaseActivity

class SearchActivity : BaseActivity<BaseContract.Presenter>() {

    /**
     * Created in iniRv; the delete toggle reads and flips it, so iniRv must run before any tap on
     * the delete icon.
     */
    lateinit var mAdapter: SearchRecordAdapter
    /**
     * Created in initRusult; search and the text watcher use it, so it must exist before either
     * can fire.
     */
    lateinit var mResultAdapter: SearchResultAdapter
    override fun initWidget() {
        super.initWidget()
        //状态栏
        MyStatusBarUtil.setPadding(this, findViewById<ConstraintLayout>(R.id.ll_search_parent))

        findViewById<ImageView>(R.id.search_back)
                .setOnClickListener { view -> finish() }
        findViewById<TextView>(R.id.search_start)
                .setOnClickListener {
                    // Whitespace-only input such as "   " trims to empty and does nothing, but a
                    // query that passes this check is stored and sent untrimmed.
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.search_et_txt).text.toString().trim())) {
                        return@setOnClickListener
                    }
                    DBUtil.getInstance().addSearchRecord(findViewById<EditText>(R.id.search_et_txt).text.toString())
                    search(findViewById<EditText>(R.id.search_et_txt).text.toString())
                }

        findViewById<ImageView>(R.id.search_delete)
                .setOnClickListener {
                    // Each tap flips the record adapter's delete mode, so two taps return it to
                    // where it started.
                    mAdapter.isShowDelete = !mAdapter.isShowDelete
                }

        // Both adapters must be built before the text watcher is registered below, because its
        // callback touches mResultAdapter.
        iniRv()
        initRusult()

        findViewById<EditText>(R.id.search_et_txt)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // Unlike the search button, this check does not trim, so a field holding
                        // only spaces keeps the old results visible.
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.search_et_txt).text.toString())) {
                            mResultAdapter.setList(null)
                            findViewById<RecyclerView>(R.id.recyclerView_result).visibility=View.GONE
                        }
                    }

                })
    }

    private fun iniRv() {
        findViewById<RecyclerView>(R.id.searh_recycler).layoutManager = GridLayoutManager(this, 2)
        mAdapter = SearchRecordAdapter()
        mAdapter.setEmptyView(EmptyView(this))
        findViewById<RecyclerView>(R.id.searh_recycler).adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val url = mAdapter.data.get(i)
                // Picking a saved query only copies it into the input; the user still has to press
                // search to run it.
                findViewById<EditText>(R.id.search_et_txt).setText(url)
            }

        })
        // The history is read from the database once here, when the screen is set up.
        mAdapter.setList(DBUtil.getInstance().querySearchResult())

    }

    private fun search(key: String) {
        // The list is made visible before the request, so its empty view shows until data arrives.
        findViewById<RecyclerView>(R.id.recyclerView_result).visibility=View.VISIBLE
        HttpUtil.search(key).subscribe(object : BaseObserver<BaseResult<List<SearchResultBean>>?>() {
            override fun onSuccess(t: BaseResult<List<SearchResultBean>>?) {
                if (t != null) {
                    mResultAdapter.setList(t.data)
                    // The toast shows only when the server answered with an empty list; the
                    // cleared list is still set first.
                    if (t.data.isEmpty())
                        ToastUtils.showShort("没有查询到数据！")

                }
            }
        })

    }

    fun initRusult() {
        findViewById<RecyclerView>(R.id.recyclerView_result).layoutManager = LinearLayoutManager(this)
        mResultAdapter = SearchResultAdapter()
        mResultAdapter.setEmptyView(EmptyView(this))
        findViewById<RecyclerView>(R.id.recyclerView_result).adapter = mResultAdapter
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }
}
