/*
 * Loads one downloadable resource by id and fills the page from it. The user can then like,
 * collect, comment on, download and share the resource. initBefore reads the id and type from
 * intent extras, and initData fetches the detail. setData keeps the detail in downData and copies
 * its like and collect state into fields, which the buttons flip after each server answer. Every
 * action except sharing waits for downData, and a finished download writes a local record built
 * from the current field values.
 */
package com.privetix.lgwietls.community.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.share.ShareProxy
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.ScreenShotUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.down.DownloadModel
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CommunityHttpUtils
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.community.OnLikeListener
import com.privetix.lgwietls.community.PublicNetUtils
import com.privetix.lgwietls.greendao.bean.DownloadRecordData
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.lgwietls.kaoya.KaoYaNormalDiscussFragment
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper
import com.privetix.lgwietls.view.dialog.BottomDownDialog
import com.privetix.lgwietls.view.dialog.DownDataDialog
import io.dcloud.H58E83894.ui.make.practice.fragment.DiscussPop
import kotlinx.android.synthetic.main.activity_down_data_detail.*

/**
 * 资料详情：封面、简介，点赞、收藏、下载文件（下载完记入本机的下载记录），分享和评论。
 */
class DownDataDetailActivity : BaseActivity<BaseContract.Presenter>() {

    // Other pages open this one through start, which puts exactly the two extras that initBefore
    // reads.
    companion object {
        /**
         * id is the resource's id; type is kept with the download record and comes back with it.
         */
        fun start(context: Context, id: String, type: Int) {
            val intent = Intent(context, DownDataDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    // Stays empty when the extra is missing. It goes to the server as a string and is also turned
    // into an Int for the comments.
    private var id: String = ""
    private var type: Int = 0
    // Null until the detail request succeeds. While it is null, writeDiscuss, like, collect and
    // download return at once.
    private var downData: DownloadModel? = null
    // isLike and isCollect treat 1 as on and any other value as off. Each confirmed tap flips them
    // between 1 and 0.
    private var isLike = 0
    // The like count as shown. It starts from the server's liked string and then moves by one for
    // each confirmed like or unlike.
    private var likeNum = 0
    private var isCollect = 0

    override fun getContentLayoutId(): Int = R.layout.activity_down_data_detail

    override fun initBefore() {
        super.initBefore()
        // The route and start() both carry these extras; ResourceDownloadFragment sends type 2.
        id = intent.getStringExtra("id") ?: ""
        type = intent.getIntExtra("type", 0)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "资料详情"
        setRightBtnIcon(R.mipmap.ic_share)
    }

    override fun initWidget() {
        super.initWidget()
        tv_write_discuss.text = SpanUtils()
            .appendImage(R.mipmap.detail_comment_edit)
            .append(" 说点什么吧")
            .setForegroundColor(ContextCompat.getColor(this, R.color.font_dark_light))
            .create()
        tv_write_discuss.setOnClickListener { writeDiscuss() }
        tv_like.setOnClickListener { like() }
        tv_collect.setOnClickListener { collect() }
        tv_down.setOnClickListener { download() }
    }

    override fun initData() {
        super.initData()
        showLoading()
        // Hides the loading indicator on both the success path and the error path.
        CommunityHttpUtils.getDownDataDetail(id)
            .subscribe(object : BaseObserver<BaseResult<BaseResult<DownloadModel>>>() {
                override fun onSuccess(t: BaseResult<BaseResult<DownloadModel>>) {
                    hideLoading()
                    // The detail comes wrapped twice; only an inner result with data is shown.
                    val data = t.data?.data
                    // If the outer result failed or the inner data is missing, the page shows a
                    // toast with the outer message, or a fixed text when that message is null.
                    if (t.isSuccess && data != null) {
                        setData(data)
                    } else {
                        LGWToastUtils.showShort(t.message ?: "数据获取错误，请重试！")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }
            })
    }

    // Fills the views from one detail and sets the fields that like, collect and download read
    // later. The discussion list loads last, after likeNum is known, because it is passed into the
    // fragment.
    private fun setData(data: DownloadModel) {
        downData = data
        GlideUtil.load(data.cover_image, iv_cover, R.mipmap.icon_subject_default)
        tv_data_title.text = data.title
        tv_data_label.text = data.label
        tv_data_info.text = "大小:${data.size}    ${data.down}次下载    ${data.view}浏览"
        tv_data_describe.text = HtmlUtil.fromHtml(data.describe ?: "")
        if (TextUtils.isEmpty(data.detail_image)) {
            iv_detail.visibility = View.GONE
        } else {
            iv_detail.visibility = View.VISIBLE
            GlideUtil.load(data.detail_image, iv_detail)
        }
        isLike = data.islike
        // liked is a string. "37" gives 37, while null or text such as "1.2k" gives 0.
        likeNum = data.liked?.toIntOrNull() ?: 0
        isCollect = data.isCollect
        showLikeAndCollect()
        showDiscuss()
    }

    // Draws both buttons from isLike, likeNum and isCollect. It runs after setData and after each
    // confirmed toggle.
    private fun showLikeAndCollect() {
        tv_like.isSelected = isLike == 1
        tv_like.text = likeNum.toString()
        tv_collect.isSelected = isCollect == 1
        tv_collect.text = if (isCollect == 1) "已收藏" else "收藏"
    }

    /**
     * Comments on a resource are the discussion of type fileDownload under its id.
     */
    private fun showDiscuss() {
        // replace swaps out any fragment already in the container, so a later call after a new
        // comment loads the list again. commitAllowingStateLoss lets the commit go ahead even
        // after the state has been saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.ly_discuss_container,
            KaoYaNormalDiscussFragment.getInstance(id.toInt(), KaoYaDiscussHelper.fileDownload, likeNum)
        ).commitAllowingStateLoss()
    }

    private fun writeDiscuss() {
        if (downData == null) return
        DiscussPop(this, "发表评论", object : DiscussPop.OnContentListener {
            override fun onContent(text: String) {
                // Posts the text under this resource's id in the fileDownload discussion. On
                // success, showDiscuss reloads the list.
                KaoYaDiscussHelper.addDiscuss(0, text, id.toInt(), KaoYaDiscussHelper.fileDownload, 0,
                    object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                        override fun onSuccess(t: Any) {
                            LGWToastUtils.showShort("评论成功")
                            showDiscuss()
                        }

                        override fun onFail() {
                            LGWToastUtils.showShort("评论失败")
                        }
                    })
            }
        }).showPop()
    }

    private fun like() {
        if (downData == null) return
        // The local state and count change only once the server has taken the change.
        val listener = object : OnLikeListener {
            override fun onSuccess() {
                // The state flips first, and then the count moves by the new state. For example,
                // isLike 0 with likeNum 5 becomes 1 with 6, and isLike 1 with likeNum 6 becomes 0
                // with 5.
                isLike = if (isLike == 1) 0 else 1
                likeNum += if (isLike == 1) 1 else -1
                showLikeAndCollect()
            }

            override fun onFailed(code: String?) {
                LGWToastUtils.showShort(code ?: "操作失败")
            }
        }
        // The current state picks the request: if the resource is liked, the like is removed, and
        // otherwise a like is added. Both requests use the same listener.
        if (isLike == 1) {
            PublicNetUtils.deleteLikeForSomeData(id, PublicNetUtils.DOWN_DATA, listener)
        } else {
            PublicNetUtils.likeForSomeData(id, PublicNetUtils.DOWN_DATA, listener)
        }
    }

    private fun collect() {
        if (downData == null) return
        val listener = object : OnLikeListener {
            override fun onSuccess() {
                // Follows the same pattern as like: flip on success, show a toast of the new
                // state, then redraw. No collect count is kept.
                isCollect = if (isCollect == 1) 0 else 1
                LGWToastUtils.showShort(if (isCollect == 1) "收藏成功" else "已取消收藏")
                showLikeAndCollect()
            }

            override fun onFailed(code: String?) {
                LGWToastUtils.showShort(code ?: "操作失败")
            }
        }
        if (isCollect == 1) {
            PublicNetUtils.deleteFavorite(id, PublicNetUtils.DOWN_DATA, listener)
        } else {
            PublicNetUtils.addFavorite(id, PublicNetUtils.DOWN_DATA, listener)
        }
    }

    /**
     * Downloads the file through BottomDownDialog into the user's folder; a finished download is
     * kept in the local download records.
     */
    private fun download() {
        // Does nothing before the detail has loaded. A detail with no file URL only shows a toast.
        val data = downData ?: return
        if (TextUtils.isEmpty(data.file)) {
            LGWToastUtils.showShort("暂无可下载的文件")
            return
        }
        val dialog = BottomDownDialog(this, data.file, data.fileNme, id, data.size)
        // The record is written only when the dialog reports that the download is complete.
        dialog.setDownloadComplectedListener { saveDownloadRecord(data) }
        dialog.show(supportFragmentManager, "down")
    }

    private fun saveDownloadRecord(data: DownloadModel) {
        // Stores the resource with the current type and the current like and collect state. The
        // download count is the server's count plus this download: down "41" gives 42, and a value
        // that cannot be parsed gives 1.
        val record = DownloadRecordData(
            data.id, Account.getUid(), data.title, data.describe, data.cover_image, data.label,
            type, isLike, likeNum.toString(), (data.down.toIntOrNull() ?: 0) + 1, isCollect, false
        )
        // insertOrReplace overwrites a row with the same key instead of adding a second one.
        DaoManager.getInstance(this).getDaoSession(this).downloadRecordDataDao.insertOrReplace(record)
    }

    override fun rightClick() {
        super.rightClick()
        // The share image is the screen as it shows now, taken before the dialog opens.
        val bitmap = ScreenShotUtil.takeScreenShot(this)
        DownDataDialog(this, object : DownDataDialog.ShareDialogOnClickListener {
            override fun shootScreen() {
                ScreenShotUtil.saveImageToGallery(this@DownDataDetailActivity, bitmap)
                LGWToastUtils.showShort("保存成功")
            }

            override fun shareToWechat() {
                // Both share paths send the same screenshot. They differ only in this second
                // argument, which is 0 here and 1 in shareToFriendLoop.
                ShareProxy.getInstance().shareToWXImg(bitmap, 0)
            }

            override fun shareToFriendLoop() {
                ShareProxy.getInstance().shareToWXImg(bitmap, 1)
            }
        }, 0).showPop()
    }
}
