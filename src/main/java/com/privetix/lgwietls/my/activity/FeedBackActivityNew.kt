/*
 * Screen for sending feedback: the user picks a type, writes a description, adds up to three
 * pictures and enters a contact. Each picked picture is compressed and uploaded right away, and
 * only on success is its server path stored and its local copy shown in the row. commit checks, in
 * order, that the user is logged in, that a type is chosen and that the content is not blank. It
 * then sends everything in one request and closes the screen after a success dialog.
 */
package com.privetix.lgwietls.my.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caimuhao.rxpicker.RxPicker
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.UpHeaderImgResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.common.utils.ImageUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.FeedBackNewAdapter
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.dialog.FeedBackSuccessDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 意见反馈（路由 /app/center/feedback）：a feedback type, the description, up to three pictures and
 * a contact. Each picked picture is uploaded at once; the feedback then goes out with the uploaded
 * pictures' paths joined by commas.
 */
class FeedBackActivityNew : BaseActivity<BaseContract.Presenter>() {

    /**
     * The type sent is the row's position plus one.
     */
    private val types = mutableListOf("功能异常", "内容问题", "产品建议", "其他")
    /**
     * The adapter keeps the selected row; getSelectPos returns below 0 until the user taps one.
     */
    private val typeAdapter = FeedBackNewAdapter()

    /**
     * Server paths of the uploaded pictures, in the order they were picked.
     */
    private val pictures = mutableListOf<String>()
    /**
     * This is checked before picking and again after each upload to hide the add button.
     */
    private val maxPicture = 3

    private lateinit var contentEt: EditText
    private lateinit var contactEt: EditText
    private lateinit var countTv: TextView
    private lateinit var pictureLL: LinearLayout
    private lateinit var addPictureIv: ImageView

    override fun getContentLayoutId(): Int = R.layout.activity_feed_back_new

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "意见反馈"
        val typeRv = findViewById<RecyclerView>(R.id.typeRv)
        // Four columns for four types, so all the choices fit on one row.
        typeRv.layoutManager = GridLayoutManager(this, 4)
        typeRv.adapter = typeAdapter
        typeAdapter.setList(types)
        typeAdapter.setOnItemClickListener { _, _, position -> typeAdapter.setSelector(position) }

        contentEt = findViewById(R.id.contentEt)
        contactEt = findViewById(R.id.contactEt)
        countTv = findViewById(R.id.countTv)
        pictureLL = findViewById(R.id.pictureLL)
        addPictureIv = findViewById(R.id.addPictureIv)
        // The counter shows the current length over 200, for example "35/200"; nothing in this
        // listener stops input beyond 200.
        contentEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                countTv.text = "${s?.length ?: 0}/200"
            }
        })
        // The contact is pre-filled with the account's phone, and the user can still change or
        // clear it.
        if (Account.isLogin()) {
            contactEt.setText(Account.getUser().phone)
        }
        addPictureIv.setOnClickListener { pickPicture() }
        findViewById<TextView>(R.id.commitTv).setOnClickListener { commit() }
    }

    private fun pickPicture() {
        // pictures counts only uploads that succeeded, so this limit applies to pictures the
        // server already has.
        if (pictures.size >= maxPicture) {
            LGWToastUtils.showShort("最多上传${maxPicture}张图片")
            return
        }
        // RxPermissions emits true only if all three permissions are granted; if any one is
        // refused, only the toast is shown.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe { grant ->
                if (grant) {
                    // This picks exactly one image, from the gallery or the camera; only the first
                    // result's path is uploaded.
                    RxPicker.of()
                        .single(true)
                        .camera(true)
                        .limit(0, 1)
                        .start(this@FeedBackActivityNew)
                        .subscribe {
                            if (it != null && it.size > 0) {
                                uploadPicture(it[0].path)
                            }
                        }
                } else {
                    LGWToastUtils.showShort("请同意全部权限")
                }
            }
    }

    /**
     * Uploads one picture as the multipart field "upload" and shows it in the row once the server
     * has it.
     */
    private fun uploadPicture(path: String) {
        // The compressed copy is what gets uploaded and shown. If no file exists at the returned
        // path, the method returns quietly, with no toast.
        val file = File(ImageUtil.compressImage(this, path))
        if (!file.exists()) {
            return
        }
        // The compressed file is sent as the body of the "upload" part.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        HttpUtil.upSuggestionImg(MultipartBody.Part.createFormData("upload", file.name, requestBody))
            .subscribe(object : BaseObserver<UpHeaderImgResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading("上传图片中")
                }

                override fun onSuccess(t: UpHeaderImgResult) {
                    hideLoading()
                    // A code of 1 means the upload succeeded. The server path goes into pictures
                    // before showPicture runs, so the visibility check there already counts this
                    // picture.
                    if (t.code == 1) {
                        pictures.add(t.file)
                        showPicture(file.path)
                    } else {
                        LGWToastUtils.showShort(t.message)
                    }
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                }
            })
    }

    private fun showPicture(localPath: String) {
        // The tile is square at the dimension size, with a right margin of an eighth of it; for
        // example, 80 px gives a 10 px gap.
        val size = resources.getDimensionPixelSize(R.dimen.feedback_picture_size)
        val imageView = ImageView(this)
        val params = LinearLayout.LayoutParams(size, size)
        params.rightMargin = size / 8
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtil.load(localPath, imageView)
        // Pictures go before the add button, which hides once the limit is reached.
        pictureLL.addView(imageView, pictureLL.childCount - 1)
        // For example, after the third successful upload pictures.size is 3, so the add button is
        // removed from the layout.
        addPictureIv.visibility = if (pictures.size >= maxPicture) View.GONE else View.VISIBLE
    }

    private fun commit() {
        if (!Account.isLogin()) {
            LGWToastUtils.showShort("请先登录")
            return
        }
        // A type is required; submitting without one only shows this toast.
        if (typeAdapter.getSelectPos() < 0) {
            LGWToastUtils.showShort("请选择反馈类型")
            return
        }
        // The content is trimmed, so text made only of spaces counts as empty. The contact may be
        // left empty.
        val content = contentEt.text.trim().toString()
        if (content.isEmpty()) {
            LGWToastUtils.showShort("请输入要反馈的内容")
            return
        }
        val contact = contactEt.text.trim().toString()
        // The picture paths are joined with commas, so "a,b" means two pictures, and an empty
        // string is sent when none were added.
        HttpUtil.commitSuggestion(content, typeAdapter.getSelectPos() + 1, contact, pictures.joinToString(","))
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: BaseResult<Any>?) {
                    hideLoading()
                    // The screen stays open on a failed result, so the user can submit again.
                    if (t?.code == 1) {
                        FeedBackSuccessDialog.Builder(this@FeedBackActivityNew)
                            .create("反馈成功，感谢您的建议", R.mipmap.icon_ok)
                            .show()
                        // The dialog closes itself after 1200 ms; the screen closes with it.
                        contentEt.postDelayed({ finish() }, 1200)
                    } else {
                        LGWToastUtils.showShort(t?.message)
                    }
                }

                // The loading dialog is hidden here as well, so a failed request does not leave
                // the screen blocked.
                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                }
            })
    }
}
