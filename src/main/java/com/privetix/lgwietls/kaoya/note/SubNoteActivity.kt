/*
 * Lets the user write a note, attach images from the gallery or camera, choose topics, and publish
 * it. Publishing runs in two stages: with images attached, the presenter uploads them first and
 * reports each server path through showUpImagePath, and only after the last one is the text, topic
 * ids and JSON list of paths submitted; without images the note is submitted at once.
 * showSubNoteResult ends the loading state that rightClick started.
 */
package com.privetix.lgwietls.kaoya.note

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.caimuhao.rxpicker.RxPicker
import com.privetix.common.utils.JsonUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.constant.PageFlagConstant
import com.privetix.factory.data.community.MultiImageItem
import com.privetix.factory.mvp.read.SubNoteContract
import com.privetix.factory.mvp.read.SubNotePresenter
import com.privetix.found.wedgit.image.MultiImageBrowseView
import com.privetix.found.wedgit.label.LabelView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * 文件描述：笔记上传
 */
class SubNoteActivity :BaseActivity<SubNoteContract.Presenter>(), SubNoteContract.View {

    //上传到服务器的图片
    var uploadImagePath: MutableList<String> = ArrayList<String>()

    /**
     * Filled from the topicIds extra returned by the topic picker and sent with the note; stays
     * empty if no topic was chosen.
     */
    var topicIds=""


    override fun initPresenter(): SubNoteContract.Presenter {
      return SubNotePresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_sub_note
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_right.text="确定"
        tv_right.setTextColor(resources.getColor(R.color.font_purple))
        tv_title.text="笔记上传"
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.tvAddTopic).isSelected=true
        findViewById<TextView>(R.id.tvAddTopic).setOnClickListener{
            // Request code 10000 must match the check in onActivityResult, or the chosen topics
            // are never read back.
            TopicListActivity.show(this, PageFlagConstant.Flag_SubNoteActivity,10000)

        }
        initTopic()
    }

    private fun initTopic(){
        //图库选中
        findViewById<MultiImageBrowseView>(R.id.rvSelectImg).showDefaultImg()
        findViewById<MultiImageBrowseView>(R.id.rvSelectImg).selectImageListener = object : MultiImageBrowseView.OnSelectImageListener{
            override fun onSelect(isShowCamera: Boolean, limt: Int) {
                selectImage(isShowCamera,limt)
            }

        }
    }

    private fun selectImage(isShowCamera: Boolean, limt: Int) {
        // Allows picking between zero and limt images; each finished pick becomes MultiImageItem
        // entries with isAdd false, appended to the browse view rather than replacing what is
        // already there.
        RxPicker.of()
            .camera(isShowCamera)
            .single(false)
            .limit(0, limt)
            .start(this)
            .subscribe {
                val images =it
                val imageData=ArrayList<MultiImageItem>()
                for (image in images) {
                    imageData.add(MultiImageItem().apply {
                        imagePath = image.path
                        isAdd = false
                    })
                }
                findViewById<MultiImageBrowseView>(R.id.rvSelectImg).addDataSource(imageData)
            }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without an intent there are no extras to read, so any result lacking data is ignored.
        if (data == null) return
        if (requestCode == 10000 && resultCode == RESULT_OK) {
           //获取标签
            topicIds = data.getStringExtra("topicIds")!!

            // The label list is optional: when it is absent the label view keeps its previous
            // contents.
            data.getStringArrayListExtra("label")?.let {
                findViewById<LabelView>(R.id.labeView).setDataSource(it)
            }

        }
    }

    override fun rightClick() {
        super.rightClick()
        //上传笔记
        if (findViewById<EditText>(R.id.etEdit).text.isNullOrEmpty()){
            LGWToastUtils.showShort("不能发布空内容哦")
            return
        }

        showLoading()
        //上传图片
        if (findViewById<MultiImageBrowseView>(R.id.rvSelectImg).getImageData()
                ?.isEmpty() == false){
            mPresenter.upload(findViewById<MultiImageBrowseView>(R.id.rvSelectImg).getImageData())
        }else{
           mPresenter.subNote(findViewById<EditText>(R.id.etEdit).text.toString(),topicIds,JsonUtil.GsonString(uploadImagePath))
        }

    }

    override fun showUpImagePath(isUploadDone: Boolean, imagePath: String) {
       // Paths accumulate across callbacks and the note is submitted once, when isUploadDone marks
       // the final upload. Example: three images give three calls, and only the third submits all
       // three paths.
       uploadImagePath.add(imagePath)
        if (isUploadDone){
            mPresenter.subNote(findViewById<EditText>(R.id.etEdit).text.toString(),topicIds,JsonUtil.GsonString(uploadImagePath))
        }

    }

    override fun showSubNoteResult(isSuccess: Boolean) {
        hideLoading()
        // The screen closes only when the submission succeeded; otherwise the input stays for another try.
        if (isSuccess) {
            finish()
        } else {
            // Cleared so that a retry, which uploads the images again, does not send the previous
            // paths twice.
            uploadImagePath.clear()
            LGWToastUtils.showShort("发布失败，请重试")
        }
    }
}
