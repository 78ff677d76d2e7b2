/*
 * Sets the right-hand title text on WritePracticeActivity to show whether the time has run out. It
 * uses the dark red color when isTimeOver is true and purple otherwise.
 */
package com.privetix.mvvm.app.practice.ext

import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityWritePracticeBinding
import com.privetix.mvvm.app.practice.write.WritePracticeActivity

fun WritePracticeActivity.setTimeTextUI(isTimeOver : Boolean) {
    if (isTimeOver){
        mViewBind.includeTitle.titleTvRight.text = "已超时"
        mViewBind.includeTitle.titleTvRight.setTextColor(resources.getColor(R.color.font_red_dark))
    }else{
        mViewBind.includeTitle.titleTvRight.text = "未超时"
        mViewBind.includeTitle.titleTvRight.setTextColor(resources.getColor(R.color.font_purple))
    }
}
