/*
 * Lets the user submit a shared resource by picking one of four fixed categories in a grid,
 * filling up to four text fields, and sending them with the share type given to start. The type
 * comes from the "type" extra in initBefore, the chosen category lives in the adapter's select
 * field, and the submit button reads all of it when tapped. A successful upload posts a refresh
 * event on RxBus and closes the screen. A failure only shows a toast.
 */
package com.privetix.lgwietls.community.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.TitleBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.community.activity.adapter.ShareTopAdapter
import kotlinx.android.synthetic.main.activity_share_layout.*

/**
 * 我要分享
 */
class ShareActivity :BaseActivity<BaseContract.Presenter>() {

    companion object{
        /**
         * These share type values are passed to start and sent with the upload; shareShenYou is
         * also the default when no extra is given.
         */
        val shareShenYou:Int = 1
        val shareKaoYa:Int = 2
        fun start(c: Context,shareType:Int) {
            val intent = Intent(c, ShareActivity::class.java)
            intent.putExtra("type", shareType)
            c.startActivity(intent)
        }
    }

    var topAdapter: ShareTopAdapter? = null

    var topList: MutableList<TitleBean> = mutableListOf()

    var shareType:Int = shareShenYou
    override fun getContentLayoutId(): Int {

        return R.layout.activity_share_layout
    }


    override fun initBefore() {
        super.initBefore()
        shareType = intent.getIntExtra("type", shareShenYou)
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "我要分享"
        // With four columns, the four categories added below sit in a single row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        topList.add(TitleBean("听力", R.mipmap.upload_listen_default, R.mipmap.upload_listen_pressed))
        topList.add(TitleBean("阅读", R.mipmap.upload_read_default, R.mipmap.upload_read_pressed))
        topList.add(TitleBean("口语", R.mipmap.upload_speak_default, R.mipmap.upload_speak_pressed))
        topList.add(TitleBean("写作", R.mipmap.upload_write_default, R.mipmap.upload_write_pressed))
        topAdapter = ShareTopAdapter()
        topAdapter!!.setList(topList)
        recyclerView.adapter = topAdapter
        topAdapter!!.setOnItemClickListener { adapter, view, position ->
            topAdapter!!.select = position
            topAdapter!!.notifyDataSetChanged()
        }

        commitShare.setOnClickListener {
             val etDataName = etDataName.getText().toString()
             val etDataDes = etDataDes.getText().toString()
             val etDataUrl = etDataUrl.getText().toString()
             val etDataCode = etDataCode.getText().toString()


             // Submission is blocked only when all four fields are empty, so a single filled
             // field, such as just a name, is enough to send.
             if(TextUtils.isEmpty(etDataName)
                 &&TextUtils.isEmpty(etDataDes)
                 &&TextUtils.isEmpty(etDataUrl)
                 &&TextUtils.isEmpty(etDataCode)){
                 // The GONE check stops repeated taps from queuing extra hide callbacks while the
                 // hint is already showing for its 1.5 seconds.
                 if ( centerToast.visibility == View.GONE){
                     centerToast.visibility = View.VISIBLE
                     centerToast.postDelayed({
                         centerToast.visibility = View.GONE
                     }, 1500)

                 }
                 return@setOnClickListener
             }
            // The category is sent one-based, so index 0 goes out as 1 and the fourth item as 4.
            // The name text is passed in two argument positions.
            CommunityHttpUtils.addDataDownLoad(
                topAdapter!!.select+1
                ,shareType,etDataDes,etDataName,etDataUrl,etDataCode,etDataName).subscribe(object : BaseObserver<BaseResult<Any>>(

            ) {
                override fun onSuccess(t: BaseResult<Any>?) {
                    if (t!!.isSuccess) {
                         LGWToastUtils.showShort("上传成功")
                        // Posts true under the "REFRESH_KAOYA_DATA" tag so subscribers to that tag
                        // can reload before this screen finishes.
                        RxBus.getDefault().post(true,"REFRESH_KAOYA_DATA")
                        finish()
                    } else {
                        LGWToastUtils.showShort(t.message)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    Log.e("上传失败", "onFail: $responseThrowable")
                    LGWToastUtils.showShort("上传失败")
                }
            })
         }
    }
}
