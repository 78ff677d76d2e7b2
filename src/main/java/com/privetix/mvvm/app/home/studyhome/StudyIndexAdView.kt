/*
 * A one-line ad banner. Each constructor inflates the ad layout into this RelativeLayout and keeps
 * the root and its title view. setData later fills in the title and makes the whole banner open a
 * mini-program consult through AppHelper.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.model.HomeAd

class StudyIndexAdView : RelativeLayout {

    private lateinit var textView: TextView
    /**
     * inflate with a non-null root attaches the layout and returns that root, so this is the
     * banner itself and its click area covers the whole view.
     */
    private lateinit var parentView: View

    constructor(context: Context?) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_study_ad, this)
        parentView = view
        textView = view.findViewById(R.id.textView2)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_study_ad, this)
        parentView = view
        textView = view.findViewById(R.id.textView2)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_study_ad, this)
        parentView = view
        textView = view.findViewById(R.id.textView2)
    }

    /**
     * Only the ad's title is used; each call overwrites the text and swaps in a new click
     * listener.
     */
    fun setData(ad: HomeAd) {
        textView.text = ad.title
        parentView.setOnClickListener {
            AppHelper.goToMiniProgramConsult(parentView.context)
        }
    }


}
