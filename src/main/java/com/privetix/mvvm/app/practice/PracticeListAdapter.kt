/*
 * Binds practice list rows: header rows (type 2) show a title, and item rows (type 1) show status
 * text and a click action that depend on typeQ. Tapping a listening item that is not yet
 * downloaded starts concurrent downloads of every non-empty audio path on io threads, each written
 * to the listen cache under its MD5 name. The workers post progress (what 1), failure (3) and
 * completion (2) messages to mHandler, which alone touches the views. Per-tap state, the percent
 * slots and the completion counter, is guarded by synchronizing on the slot array. When the
 * completions reach the file count, the item is marked downloaded and its row is rebound.
 */
package com.privetix.mvvm.app.practice

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.common.common.widget.CustomProgressBar
import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.PracticeListBean
import com.privetix.factory.net.HttpUtil
import com.privetix.mvvm.app.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class PracticeListAdapter(type:Int) : BaseMultiItemQuickAdapter<PracticeListBean, BaseViewHolder>(null), LoadMoreModule {

     /**
      * Compared with the PracticeConstant practice types. In setViewTypeUI's status branch, any
      * value other than writing, speaking or reading is treated as listening.
      */
     var typeQ = 0
     /**
      * Bound to the main looper so download callbacks on io threads can hand view changes to the
      * UI thread.
      */
     val mHandler:  Handler


    init {
        addItemType(1,R.layout.item_practice_list)
        addItemType(2,R.layout.item_practice_list_title)
        this.typeQ = type

        mHandler = object :Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    //更新进度
                    1->{
                        // The bar's max is count*100, so progress here is the summed percent of
                        // all files, each contributing up to 100.
                        val data:PracticeListBean.ListenFileProgressBean  = msg.obj as PracticeListBean.ListenFileProgressBean
                        data.progressBar.visibility = View.VISIBLE
                        data.imageView.visibility= View.INVISIBLE
                        data.progressBar.setSchedule(data.progress)
                    }
                    //失败
                    3->{
                        // Only the icon is restored here; other files from the same tap are not
                        // cancelled and may still post progress.
                        val data:PracticeListBean.ListenFileProgressBean  = msg.obj as PracticeListBean.ListenFileProgressBean
                        data.progressBar.visibility = View.INVISIBLE
                        data.imageView.visibility= View.VISIBLE
                        data.imageView.setImageResource(R.mipmap.ic_download)
                    }
                    //完成
                    2->{
                        val data:PracticeListBean.ListenFileProgressBean  = msg.obj as PracticeListBean.ListenFileProgressBean
                        // Only the completion whose count equals allCount ends the download;
                        // earlier completions change nothing. It sets isDownloaded on the bean,
                        // which the next bind reads, and rebinds the row at the layoutPosition
                        // captured when it was tapped.
                        if(data.allCount==data.completeCount){
                            LogUtils.i("测试测试: 下载完成全部")
                            data.progressBar.visibility = View.INVISIBLE
                            data.imageView.visibility= View.VISIBLE
                            data.imageView.setImageResource(R.mipmap.home_arr_right)
                            data.data.isDownloaded = true
                            this@PracticeListAdapter.notifyItemChanged(data.position)
                        }
                    }
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: PracticeListBean) {
        // Types 1 and 2 are the two layouts registered in init.
        when(item.itemType){
            1->{
                setViewTypeUI(holder,item)
            }
            2->{
                holder.setText(R.id.tvP2Title, item.name)
            }
        }
    }

    /**
     *   设置ui
     */
    private fun setViewTypeUI(holder: BaseViewHolder, item: PracticeListBean) {
        LogUtils.dTag("列表数据",item.toString())
        holder.setText(R.id.tvP1Title, item.name)
        // Writing and speaking show a label only when isCheck is "1"; reading and listening show
        // userFinish/count.
        if(typeQ== PracticeConstant.PRACTICE_TYPE_WRITING){
            holder.setText(R.id.tvPStartOrGoOn, if(item.isCheck=="1") "已做" else "")
        }else if(typeQ== PracticeConstant.PRACTICE_TYPE_SPEAKING){
            holder.setText(R.id.tvPStartOrGoOn, if(item.isCheck=="1") "已练" else "")
        }else if(typeQ== PracticeConstant.PRACTICE_TYPE_READING){
            holder.setText(R.id.tvPStartOrGoOn, "已做${item.userFinish}/${item.count}")
        }else{
            holder.setText(R.id.tvPStartOrGoOn, "已做${item.userFinish}/${item.count}")
            //判断 是否下载当大家练习
            if(item.isDownloaded){
                holder.getView<ImageView>(R.id.arrIn).setImageResource(R.mipmap.home_arr_right)
            }else{
                holder.getView<ImageView>(R.id.arrIn).setImageResource(R.mipmap.ic_download)
            }
        }
        // Every bind shows the arrow and hides the progress bar, so a rebound row starts from the
        // idle look whatever the handler last set on those views.
        holder.setVisible(R.id.arrIn,true)
        holder.setVisible(R.id.pb_download,false)
        holder.getView<LinearLayout>(R.id.llitemL).setOnClickListener {
            if(typeQ== PracticeConstant.PRACTICE_TYPE_SPEAKING){
                //口语
                ARouter.getInstance().build("/app/practice/spoken")
                    .withString("title",item.name)
                    .withString("id",item.content_id)
                    .withInt("type", 1)
                    .withBoolean("flag",item.isCheck=="1")
                    .navigation()
            }else  if(typeQ== PracticeConstant.PRACTICE_TYPE_READING){
                //阅读：已做为3，continueX为1时为4，否则为1

                val type = if(item.isCheck == "1") 3 else if( item.continueX == 1) 4 else 1
                // Already done gives 3; otherwise continueX 1 gives 4, and anything else gives 1.
                // Example: isCheck "0" with continueX 1 sends 4. Reading passes catId, while
                // listening and writing pass id and speaking passes content_id.
                ARouter.getInstance().build("/app/practice/read")
                    .withString("title",item.name)
                    .withString("id",item.catId)
                    .withInt("type",type)
                    .navigation()
            }else if(typeQ== PracticeConstant.PRACTICE_TYPE_LISTEN){
                //听力：已下载则进入练习，否则先下载音频

                val type = if(item.isCheck == "1") 3 else if( item.continueX == 1) 4 else 1
                // A tap on an item that is not downloaded starts the download instead of
                // navigating. Once the handler sets isDownloaded, the next tap opens the practice.
                if(item.isDownloaded){
                    ARouter.getInstance().build("/app/practice/listen")
                        .withString("title",item.name)
                        .withString("id",item.id)
                        .withInt("type",type)
                        .navigation()
                }else{
                    startDownListenFile(item.listeningFile!!,holder.getView<CustomProgressBar>(R.id.pb_download),holder.getView<ImageView>(R.id.arrIn),holder.layoutPosition,item)
                }

            }else{
                //写作
                ARouter.getInstance().build("/study/practice/write")
                    .withString("title",item.name)
                    .withString("id",item.id)
                    .navigation()
            }


        }
    }
    private fun startDownListenFile(urls:Array<String>,progressBar:CustomProgressBar,imageView:ImageView,position:Int,data:PracticeListBean){
        // count is the number of paths that are non-empty after tag stripping. It sets both the
        // number of percent slots and the completion target.
        var count = 0
        for (url in urls){
            if(!TextUtils.isEmpty(HtmlUtil.delHTMLTag(url))){
                count++
            }
        }
        var completeCount = 0
        progressBar.setMaxLength(count*100)
        // Slots 0..count-1 hold each file's latest percent, and slot count holds their running
        // sum.
        var downPercent:IntArray = IntArray(count+1)
        //开始下载
        progressBar.visibility = View.VISIBLE
        imageView.visibility= View.INVISIBLE

        //开始下载
        for (url in urls){
            val encryptionUrl = HtmlUtil.delHTMLTag(url)
            // Empty entries are skipped and have no slot of their own.
            if(TextUtils.isEmpty(encryptionUrl)) continue
            //拼装 然后md5 下
            val destFileName = FileUtil.stringToMD5("https://practice.example" + encryptionUrl)
            // The slot index is the number of non-empty paths before this one, which gives
            // consecutive slots. Example: ["", "a", "b"] gives a index 0 and b index 1.
            val index = urls.take(urls.indexOf(url)).count { !TextUtils.isEmpty(HtmlUtil.delHTMLTag(it)) }
             HttpUtil.downloadFile(encryptionUrl).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(object :
                Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    LogUtils.i("测试测试: 下载开始",index)
                }
                override fun onNext(responseBody: ResponseBody) {
                   try {
                       // The percent is bytes written so far over contentLength. An unknown length
                       // (-1) keeps this file at 0.
                       val total = responseBody.contentLength()
                       val inputStream: InputStream = responseBody.byteStream()
                       val outputDir: File = File(FileUtil.getListenPath())
                       val outputFile = File(outputDir, destFileName)
                       if (!outputFile.parentFile.exists()) {
                           outputFile.getParentFile().mkdirs()
                           outputFile.createNewFile()
                       }
                       val outputStream = FileOutputStream(outputFile) //拷贝文件

                       val bytes = ByteArray(1024)
                       var read: Int
                       outputStream.use { inputStream.use {
                       while (inputStream.read(bytes).also { read = it } != -1) {
                           outputStream.write(bytes, 0, read)
                           //更新进度条
                           //更新UI 用handle
                           val percent = if (total > 0) (outputFile.length()*100/total).toInt() else 0
                           // The file's old percent is subtracted and the new one added, so the
                           // sum never counts a file twice. Example: two files at 40 and 70 sum to
                           // 110; when the first reaches 60, the sum is 110-40+60=130. The lock is
                           // needed because each file's callbacks run on their own io thread.
                           val sum = synchronized(downPercent) {
                           var a= 0
                           if(downPercent[index]>0){
                                a= downPercent[index]
                           }
                           downPercent[index] = percent
                           downPercent[count]= downPercent[count]-a+downPercent[index] //每次 需要先把自己的减去，在加上，不然 会大于100
                           downPercent[count]
                           }
                           // One progress message is posted for each read of up to 1024 bytes.
                           val msg = Message.obtain()
                           msg.what = 1
                           val data = PracticeListBean.ListenFileProgressBean()
                           data.allCount = count
                           data.imageView = imageView
                           data.progress = sum
                           data.progressBar = progressBar
                           msg.obj = data
                           mHandler.sendMessage(msg)
                       }
                       } }
                       outputStream.close()
                       inputStream.close()

                   }catch (e:Exception){
                       // Copy failures take the same path as network errors: a toast, deletion of
                       // the partial file and a failure message.
                       onError(e)
                   }
                }
                override fun onError(e: Throwable) {
                   //删除当前失败了文件
                    LGWToastUtils.showShort("下载失败")
                    // The partial file is removed so the existence check used for isDownloaded
                    // does not count it.
                    val file = File(FileUtil.getListenPath(), destFileName)
                    if(file.exists()){
                        file.delete()
                    }
                    val msg = Message.obtain()
                    msg.what = 3
                    val data = PracticeListBean.ListenFileProgressBean()
                    data.imageView = imageView
                    data.progressBar = progressBar
                    msg.obj = data
                    mHandler.sendMessage(msg)
                }
                override fun onComplete() {
                    //记录下载完成数量
                    LogUtils.i("测试测试: 下载完成",index)
                    val file = File(FileUtil.getListenPath(), destFileName)
                    if(file.exists()){
                        // The increment happens under the same lock, so files finishing together
                        // get distinct counts and exactly one message carries count equal to
                        // allCount. A completion with no file on disk is not counted.
                        val done = synchronized(downPercent) { ++completeCount }
                        val msg = Message.obtain()
                        msg.what = 2
                        val progressBean = PracticeListBean.ListenFileProgressBean()
                        progressBean.allCount = count
                        progressBean.imageView = imageView
                        progressBean.progressBar = progressBar
                        progressBean.completeCount = done
                        progressBean.position = position
                        progressBean.data = data
                        msg.obj = progressBean
                        mHandler.sendMessage(msg)
                    }

                }
            })

        }

    }

}
