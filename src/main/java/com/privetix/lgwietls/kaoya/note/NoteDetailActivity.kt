/*
 * Shows one note with its text, author, date, images, topic labels, follow and like state, and a
 * discussion list below it. The note id arrives as the "id" intent extra and is read in
 * initBefore, and then initData asks the presenter for the note. The presenter answers through
 * showNoteData, which fills the views via setUi and creates or refreshes the discussion fragment.
 * The loaded note is kept in noteData, which the follow, like and comment handlers read and
 * update. Posting a comment reloads the note, and sharing passes a screenshot to a dialog that can
 * save it.
 */
package com.privetix.lgwietls.kaoya.note

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import com.privetix.base.network.LikeConstant
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.ScreenShotUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.factory.data.community.NoteDetailBean
import com.privetix.factory.data.community.NoteListData
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean
import com.privetix.factory.mvp.read.NoteDetailContract
import com.privetix.factory.mvp.read.NoteDetailPresenter
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.found.wedgit.image.MultiImageBrowseView
import com.privetix.found.wedgit.label.LabelView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.kaoya.KaoYaNormalDiscussFragment
import com.privetix.lgwietls.kaoya.helper.KaoYaDiscussHelper
import com.privetix.lgwietls.view.dialog.ShareNoteDialog

import de.hdodenhof.circleimageview.CircleImageView

import io.dcloud.H58E83894.ui.make.practice.fragment.DiscussPop

class NoteDetailActivity : BaseActivity<NoteDetailContract.Presenter>(), NoteDetailContract.View {
    var noteData: NoteListData? = null
    var discussPop: DiscussPop? = null
    /**
     * A plain JVM field, so the injector can assign it directly; initBefore also sets it from the
     * same "id" extra.
     */
    @JvmField
    var noteId: String = ""
    var discussFragment: KaoYaNormalDiscussFragment? = null

    companion object {
        @JvmStatic
        fun show(context: Context?, noteId: String) {
            val intent = Intent(context, NoteDetailActivity::class.java)
            intent.putExtra("id", noteId)
            context!!.startActivity(intent)
        }
    }

    override fun initBefore() {
        super.initBefore()
        // If the extra is absent, getStringExtra gives null and Kotlin's toString turns it into
        // the string "null" instead of failing here.
        noteId = intent.getStringExtra("id").toString()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_note_detail
    }

    override fun initPresenter(): NoteDetailContract.Presenter {
        return NoteDetailPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "笔记"
    }

    override fun initWidget() {
        super.initWidget()
        // The discussion bar opens the comment box with pid 0.
        findViewById<LinearLayout>(R.id.llNoteDiscuss).setOnClickListener { showDiscussPop(0) }
        findViewById<TextView>(R.id.tpShareNum).setOnClickListener { dealShare() }
    }

    override fun initData() {
        super.initData()
        // The first load passes true; the reload after a posted comment passes false.
        mPresenter.getNote(noteId, true)
    }

    private fun initDiscussUI(discussData: List<ExamMemoriesDiscussBean>, articleLike: Int) {
        // The fragment is created once, on the first result, from noteId, the fixed type 3 and the
        // like count. Later loads only replace its adapter list with discussData.
        if (discussFragment == null) {
            discussFragment=KaoYaNormalDiscussFragment.getInstance(noteId.toInt(),3,articleLike)
            // commitNowAllowingStateLoss adds the fragment synchronously and does not throw after
            // state is saved, so discussFragment is attached before the next result arrives.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentNoteDetail, discussFragment!!)
                .commitNowAllowingStateLoss()
        } else {
            discussFragment?.adapter?.setList(discussData)
        }
    }

    private fun setUi(item: NoteListData) {
        noteData=item
        findViewById<TextView>(R.id.tpContent).text = item.content
        findViewById<TextView>(R.id.tpUserName).text = item.nickname
        // createTime is given in seconds
        findViewById<TextView>(R.id.tpSubTime).text =
            TimeUtil.longToString(item.createTime.toLong() * 1000, TimeUtil.YYYY_MM_DD)
        // The stored user image path is appended to the fixed media host prefix.
        GlideUtil.loadUserHead(
            findViewById<CircleImageView>(R.id.tpUserHead),
            "https://media.example${item.userImage}"
        )
        // image holds a JSON array of path strings, and each path becomes a MultiImageItem on the
        // media host, so a two-path array gives two items. A parse failure is swallowed and leaves
        // the image view as it was.
        try {
            val urls: List<String> = JsonUtil.jsonToList(item.image, String::class.java)
            val list: ArrayList<MultiImageItem> = ArrayList<MultiImageItem>()
            for (url in urls) {
                list.add(MultiImageItem("https://media.example$url", 0))
            }
            findViewById<MultiImageBrowseView>(R.id.multiImg)?.setDataSource(list)
        } catch (e: Exception) {
        }
        // isFollow 1 means followed; this label and selected state match what
        // showFollowOrCancelScuccess sets after a follow request.
        findViewById<TextView>(R.id.tpSubscribeStatus).text =
            if (item.isFollow == 1) "已关注" else "关注"
        findViewById<TextView>(R.id.tpSubscribeStatus).isSelected = item.isFollow == 1
        findViewById<TextView>(R.id.tpSubscribeStatus).setOnClickListener {
            // Reads noteData at click time, so the request is the opposite of the current state:
            // isFollow 1 sends false and any other value sends true.
            if (this.noteData != null) {
                noteData?.userId?.let { it1 -> mPresenter.followOrCancelUser(it1, this.noteData!!.isFollow!=1) }
            }
        }
        findViewById<TextView>(R.id.tpShareNum).text=item.shared
        findViewById<TextView>(R.id.tpLikeNum).text=item.liked
        findViewById<TextView>(R.id.tpLikeNum).isSelected=item.islike==1
        // noteId is parsed to an Int only when the like count is tapped.
        findViewById<TextView>(R.id.tpLikeNum).setOnClickListener { addLike(noteId.toInt(), findViewById<TextView>(R.id.tpLikeNum)) }
    }

    /**
     * Both the first load and each reload after a comment pass through here, so setUi rebinds
     * every listener and initDiscussUI chooses between creating and refreshing the list.
     */
    override fun showNoteData(data: NoteDetailBean) {
        setUi(data.data)
        val discussData = data.discuss.data
        initDiscussUI(discussData,data.data.liked.toInt())
        findViewById<TextView>(R.id.tpDiscussNum).text = data.discuss.count.toString()
        val topicList: List<NoteListData.TopicBean> = data.topic
        val list = ArrayList<String>()
        // Only topic names are kept, in server order, as the label texts.
        for (item in topicList) {
            list.add(item.name)
        }
        findViewById<LabelView>(R.id.labeViewNote).setDataSource(list)

    }

    /**
     * Updating noteData as well as the button makes the next tap send the opposite request.
     */
    override fun showFollowOrCancelScuccess(isFollow: Boolean) {
        noteData?.isFollow=if (isFollow) 1 else 0
        findViewById<TextView>(R.id.tpSubscribeStatus).text = if (isFollow) "已关注" else "关注"
        findViewById<TextView>(R.id.tpSubscribeStatus).isSelected = isFollow
    }
    /**
     * The request flag is true when islike is not 1. On success islike flips between 0 and 1 and
     * the count text moves by one: "5" becomes "6" on a like and "4" on an unlike. The count is
     * parsed from the view text, so that text must hold plain digits.
     */
    private fun addLike(noteId: Int, likeView: TextView) {
        HttpUtil.addOrCancelLike(
            noteId,
            LikeConstant.LIKE_NOTE,
            noteData?.islike != 1
        )
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    if (noteData != null) {
                        noteData?.islike= if (noteData?.islike==0) 1 else 0
                    }
                    likeView.isSelected = noteData?.islike==1
                    val num = if (noteData?.islike==1) 1 else -1
                    likeView.text=(likeView.text.toString().toInt()+num).toString()
                }

            })
    }


    /**
     * The posted text goes to KaoYaDiscussHelper with pid, type 3, and the note id and author
     * userId parsed from noteData; the !! calls throw if no note has loaded. A successful post
     * reloads the note so the count and list refresh, and a failure changes nothing.
     */
    private fun showDiscussPop(pid: Int) {
        discussPop = DiscussPop(this, "", object : DiscussPop.OnContentListener {
            override fun onContent(text: String) {
                KaoYaDiscussHelper.addDiscuss(
                    pid,
                    text,
                    noteData?.id!!.toInt(),
                    3,
                    noteData?.userId!!.toInt(),
                    object : KaoYaDiscussHelper.Companion.DiscussCallBack {
                        override fun onSuccess(t: Any) {
                            mPresenter.getNote(noteId, false)
                        }

                        override fun onFail() {

                        }

                    })
            }

        })
        discussPop?.showPop()
    }
    private fun dealShare() {
        // The screen is captured before the dialog opens, so the dialog shows the page without
        // itself on top; its callback saves the bitmap it receives to the gallery and shows a
        // toast.
        val bitmap = ScreenShotUtil.takeScreenShot(this)
        val dialog = ShareNoteDialog(this) {
            ScreenShotUtil.saveImageToGallery(this, it)
            LGWToastUtils.showShort("保存成功")
        }
        dialog.setImageView(bitmap, noteId)
        dialog.showPop()
    }
}
