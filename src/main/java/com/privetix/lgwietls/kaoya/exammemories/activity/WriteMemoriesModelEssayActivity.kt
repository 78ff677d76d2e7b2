/*
 * Shows a model essay passed in through show(). If the text is non-empty it goes in a scrolling
 * view; otherwise that view is hidden and a tip layout is shown.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.StringUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import kotlinx.android.synthetic.main.activity_write_memories_model_essay.*

class WriteMemoriesModelEssayActivity : BaseActivity<BaseContract.Presenter>(){


    // Starts empty; initBefore replaces it from the "text" extra through StringUtil.stringIsEmpty.
    private var text:String="";
    override fun initBefore() {
        super.initBefore()
        text= StringUtil.stringIsEmpty(intent.getStringExtra("text"),text)
    }
    override fun initWidget() {
        super.initWidget()
        setTitle(R.string.model_essay)
        // The scroll view and the tip layout always get opposite visibility, so exactly one of
        // them shows.
        if (!TextUtils.isEmpty(text)){
            scroll.visibility=View.VISIBLE
            ly_tip.visibility=View.GONE
            tv_model_essay.setText(text)
        }else{
            scroll.visibility=View.GONE
            ly_tip.visibility=View.VISIBLE
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories_model_essay
    }

    companion object {
        /**
         * 模板
         */
        fun show(context: Context, text:String) {
            val intent = Intent(context, WriteMemoriesModelEssayActivity::class.java)
            intent.putExtra("text", text)
            context.startActivity(intent)
        }
    }
}
