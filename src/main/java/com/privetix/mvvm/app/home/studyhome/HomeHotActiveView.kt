/*
 * Shows a vertical list of active items and routes taps either to an item's detail screen or,
 * through an event bus post, to another page. Each constructor inflates the active layout into
 * this view, attaches the shared adapter and wires two click listeners. The list stays empty until
 * a caller passes data to setDataSource. A tapped item's id goes to the detail route as the "id"
 * extra, while the ivMore view posts a tagged FoundEvent instead of navigating.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.factory.data.study.ActiveData
import com.privetix.factory.rx.FoundEvent
import com.privetix.factory.rx.FOUND_ACTIVE
import com.privetix.factory.rx.MAIN_TAB_FOUND
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.adapter.HotActiveAdapter

class HomeHotActiveView : FrameLayout {

    /**
     * The three constructors repeat the same setup, so an edit has to be made in all of them.
     */
    constructor(context: Context) : super(context) {
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_active, this)
            .findViewById(R.id.rv_active)
        // Nested scrolling is off, so an enclosing scrollable parent scrolls the page instead of
        // this list.
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val activeData = adapter.data[position] as ActiveData
            ARouter.getInstance().build("/study/active/detail")
                .withString("id", activeData.id)
                .navigation()
        }
        findViewById<TextView>(R.id.ivMore).setOnClickListener {
            // This tap does not navigate by itself. It posts FoundEvent(MAIN_TAB_FOUND, FOUND_ACTIVE)
            // under the "JUMP_TO_PAGE" tag, and only subscribers registered with that same tag
            // receive it.
            RxBus.getDefault().post(FoundEvent(MAIN_TAB_FOUND, FOUND_ACTIVE),"JUMP_TO_PAGE")
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_active, this)
            .findViewById(R.id.rv_active)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val activeData = adapter.data[position] as ActiveData
            ARouter.getInstance().build("/study/active/detail")
                .withString("id", activeData.id)
                .navigation()
        }
        findViewById<TextView>(R.id.ivMore).setOnClickListener {
            // This is the same tagged post as the ivMore handler in the one-argument constructor.
            RxBus.getDefault().post(FoundEvent(MAIN_TAB_FOUND, FOUND_ACTIVE),"JUMP_TO_PAGE")
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_active, this)
            .findViewById(R.id.rv_active)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val activeData = adapter.data[position] as ActiveData
            ARouter.getInstance().build("/study/active/detail")
                .withString("id", activeData.id)
                .navigation()
        }
        findViewById<TextView>(R.id.ivMore).setOnClickListener {
            RxBus.getDefault().post(FoundEvent(MAIN_TAB_FOUND, FOUND_ACTIVE),"JUMP_TO_PAGE")
        }
    }

    /**
     * Creation is lazy, but it still happens during construction because every constructor reads
     * the adapter.
     */
    private val mAdapter: HotActiveAdapter by lazy {
        HotActiveAdapter()
    }
    private lateinit var rvContent: RecyclerView

    /**
     * Each call replaces the adapter's items with the given list and does not append to them.
     */
    fun setDataSource(data: MutableList<ActiveData>) {
        mAdapter.setNewInstance(data)
    }
}
