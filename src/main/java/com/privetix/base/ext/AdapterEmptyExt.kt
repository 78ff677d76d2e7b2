/*
 * Fragment extensions that inflate the lay_empty layout and install it as the empty view of a
 * QuikRecyclerAdapter. The view carries a default message, a custom message and image, or a
 * sign-in prompt. The first two functions do nothing when the adapter already has an empty view,
 * while the last two always replace it.
 */
package com.privetix.base.ext

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.R
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

/**
 * Shared by both setAdapterEmpty overloads and reassigned on each inflate, so it points at the
 * most recently built empty view; reading it before either overload has inflated once throws.
 */
lateinit var tvEmpty: TextView

/**
 * @Desc adapter空数据布局
 */
fun <DATA> Fragment.setAdapterEmpty(adapter: QuikRecyclerAdapter<DATA>) {
    // A second call with different text leaves the first empty view in place.
    if (!adapter.hasEmptyView()) {
        val view = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
        tvEmpty = view.findViewById(R.id.txt_empty)
        tvEmpty.text = "空空如也"
        adapter.setEmptyView(view)
    }
}

fun <DATA> Fragment.setAdapterEmpty(
    adapter: QuikRecyclerAdapter<DATA>,
    emptyString: String, emptyImageId: Int
) {
    if (!adapter.hasEmptyView()) {
        val view = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
        tvEmpty = view.findViewById(R.id.txt_empty)
        tvEmpty.text = emptyString
        view.findViewById<ImageView>(R.id.iv_empty).setImageResource(emptyImageId)
        adapter.setEmptyView(view)
    }
}

/**
 * @Desc adapter设置空数据布局
 */
fun <DATA> Fragment.setAdapterEmptyNoData(adapter: QuikRecyclerAdapter<DATA>) {
    val view = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
    val tvEmpty = view.findViewById<TextView>(R.id.txt_empty)
    tvEmpty?.text = "空空如也"
    adapter.setEmptyView(view)
}

/**
 *  设置未登录数据布局，点击跳转登录
 */
fun <DATA> Fragment.setAdapterUNLoginData(adapter: QuikRecyclerAdapter<DATA>) {
    val view = LayoutInflater.from(context).inflate(R.layout.lay_empty, null)
    adapter.setEmptyView(view)
    val tvEmpty = view.findViewById<TextView>(R.id.txt_empty)
    tvEmpty?.text = "登录查看全部内容"
    val color = context?.resources?.getColor(R.color.font_purple)
    color?.let { tvEmpty?.setTextColor(it) }
    // Tapping the text opens the login route through ARouter.
    tvEmpty?.setOnClickListener {
        ARouter.getInstance().build("/app/login/index").navigation()
    }
}
