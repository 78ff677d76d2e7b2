/*
 * Turns a Toolbar into an activity title bar with a back arrow, the title in the toolbar's
 * tv_title view, and status-bar padding. The second overload also shows a right-side icon with its
 * own click handler.
 */
package com.privetix.found

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.privetix.common.utils.MyStatusBarUtil

fun AppCompatActivity.initTitle(toolbar: Toolbar, title: String) {
    toolbar.apply {
        setNavigationIcon(R.drawable.vector_drawable_black_left)
        // Back here goes through onBackPressed, while the second overload calls finish() directly.
        setNavigationOnClickListener { onBackPressed() }
        // The lookup runs on the toolbar, the apply receiver, so tv_title must be inside it or the
        // cast throws.
        val tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = title
    }
    MyStatusBarUtil.setPaddingSmart(this, toolbar)

}

fun AppCompatActivity.initTitle(
    toolbar: Toolbar,
    title: String,
    drawableId: Int,
    listener: View.OnClickListener
) {
    toolbar.apply {
        setNavigationIcon(R.drawable.vector_drawable_black_left)
        setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.title_iv_right).apply {
            // Set to visible here so the icon shows whatever visibility the layout gives it.
            this.visibility = View.VISIBLE
            setImageResource(drawableId)
            setOnClickListener(listener)
        }
    }
    MyStatusBarUtil.setPaddingSmart(this, toolbar)
}
