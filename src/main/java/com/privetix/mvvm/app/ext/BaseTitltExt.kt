/*
 * Toolbar helpers for activities. Both extension overloads set a back arrow whose click calls
 * onBackPressed and write the title into the toolbar's tv_title view. The plain overload also
 * applies MyStatusBarUtil.setPaddingSmart, while the four-argument overload instead shows the
 * title_iv_right image with the given drawable and click listener. The top-level function forwards
 * to the plain overload.
 */
package com.privetix.mvvm.app.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.mvvm.app.R

fun AppCompatActivity.initTitle(toolbar: Toolbar, title: String) {
    toolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
    toolbar.setNavigationOnClickListener {
        onBackPressed()
    }
    (toolbar.findViewById<View>(R.id.tv_title) as TextView).text = title
    MyStatusBarUtil.setPaddingSmart(this, toolbar)


}

fun AppCompatActivity.initTitle(toolbar: Toolbar, title: String, drawableId: Int, listener: View.OnClickListener) {
    toolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
    toolbar.setNavigationOnClickListener {
        onBackPressed()
    }
    (toolbar.findViewById<View>(R.id.tv_title) as TextView).text = title
    // If the layout has no title_iv_right, findViewById returns null and the next line throws.
    val img = toolbar.findViewById<ImageView>(R.id.title_iv_right)
    img.visibility = View.VISIBLE
    img.setImageResource(drawableId)
    img.setOnClickListener(listener)
}

/**
 * Same as the plain overload, for callers that pass the activity first.
 */
@JvmName("initTitleOf") // the extension overload above has this JVM signature already
fun initTitle(activity: AppCompatActivity, titleToolbar: Toolbar, pageTitle: String) {
    activity.initTitle(titleToolbar, pageTitle)
}
