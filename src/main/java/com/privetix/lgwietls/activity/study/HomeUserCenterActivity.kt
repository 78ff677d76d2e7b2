/*
 * Shows and edits the logged-in user's profile: nickname, avatar, exam date, target score, score
 * history and study status. On setup it wires the click handlers, fills fields from Account and
 * IdentSPUtil, and then asks the presenter for the user info, which comes back through showUser
 * and the other View callbacks. Nickname and avatar changes call PersonHttpUtil directly, while
 * the other fields go through the presenter. For those two, a result code of 1 updates Account and
 * posts true on RxBus under "NOTIFY_PERSON_INFO". An avatar change runs in a fixed order: pick a
 * source, request permissions, pick one image, crop it in ClipImageActivity, compress it, then
 * upload it.
 */
package com.privetix.lgwietls.activity.study

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.blankj.rxbus.RxBus
import com.caimuhao.rxpicker.RxPicker
import com.privetix.common.utils.ImageUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.UpHeaderImgResult
import com.privetix.factory.data.person.UserScoreInfo
import com.privetix.factory.mvp.read.HomeUserContract
import com.privetix.factory.mvp.read.HomeUserPresenter
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.found.common.ChooseCameraDialog
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.pop.SelectScorePop
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.selfrecommend.gridlayout.SelfDataHelper
import com.privetix.lgwietls.view.dialog.ChooseDateDialog
import com.privetix.lgwietls.view.dialog.ChooseScoreDialog
import com.privetix.lgwietls.view.dialog.InfoTipDialog
import com.privetix.lgwietls.view.image.ClipImageActivity
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.layout_home_user_center.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HomeUserCenterActivity:BaseActivity<HomeUserContract.Presenter>(),HomeUserContract.View{

    /**
     * Ties the crop screen's result back to onActivityResult; results under any other request code
     * are ignored there.
     */
    private val REQUEST_CODE_CHIP: Int = 410

    override fun initPresenter(): HomeUserContract.Presenter {
        return HomeUserPresenter(this)
    }
    /**
     * Created anew each time the nickname dialog opens and read inside its own ok callback to
     * close it, so it is only touched after showNickNameDialog has run.
     */
    lateinit var  nickNameDialog:InfoTipDialog

    /**
     * Handlers and stored values are set before the presenter request, so the fields show local
     * data until the server reply overwrites them through showUser.
     */
    override fun initWidget() {
        super.initWidget()
        addClickEvent()
        setUI()
        mPresenter.getUserInfo()
        saveChange.setOnClickListener {
            LGWToastUtils.showShort("保存成功")
            finish()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text="个人中心"
    }


    /**
     * Fields are filled only when logged in; otherwise the layout defaults stay. The stored exam
     * time is a timestamp string parsed to Long and then formatted, and an empty value leaves the
     * field untouched.
     */
    private fun setUI() {
        if (Account.isLogin()){
            setLoginInfo()
            if (!TextUtils.isEmpty(IdentSPUtil.getTestTime())){
                examTimeTv.text=TimeUtil.getYYMMDDbyTimestamp(IdentSPUtil.getTestTime()!!.toLong())
            }

            scoreTv.text=IdentSPUtil.getTarget()
        }

    }

    private fun setLoginInfo() {
        nameUserTV.text=Account.getUser().nickname
        GlideUtil.load("https://ielts.example"+Account.getUser().image, headCIV, R.mipmap.icon_default_gray_head)

    }

    /**
     * Maps each row of the screen to its picker or dialog. saveChange itself sends nothing,
     * because each edit is sent as soon as it is chosen; it only shows a "saved" toast and closes.
     */
    private fun addClickEvent() {
        saveChange.setOnClickListener {
            LGWToastUtils.showShort("保存成功")
            finish()
        }

        headCIV.setOnClickListener {
            showChoiceDialog()
        }
        timeLL.setOnClickListener {
            showTimeDialog()
        }
        scoreLL.setOnClickListener {
            showScoreDialog()
        }
        scoreRecordLL.setOnClickListener {
            showRecordPop()
        }

        MyLL.setOnClickListener {
            showUserStatusPop()
        }


        nameLL.setOnClickListener {
            showNickNameDialog()
        }

    }

    /**
     * 修改昵称
     */
    private fun showNickNameDialog() {
        nickNameDialog= InfoTipDialog()
        nickNameDialog.setInfoTipDialogInfo(object :onClickDialogListener{
            // Empty or null input keeps the dialog open with a prompt. Otherwise the dialog closes
            // before the request starts, and the server message is toasted whatever the result;
            // only code 1 updates the label, Account and the RxBus listeners.
            override fun clickOk(value: String?) {
                if (TextUtils.isEmpty(value)){
                    LGWToastUtils.showShort("请输入新昵称")
                    return
                }
                nickNameDialog.dismiss()
                // The request is composed with the lifecycle provider, so its subscription is tied
                // to this activity's lifecycle.
                PersonHttpUtil.updateUserNickName(value)
                        .compose(provider.bindToLifecycle())
                        .subscribe(object: BaseObserver<BaseResult<Any>>(){
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                showLoading()
                            }

                            override fun onSuccess(t: BaseResult<Any>?) {
                                hideLoading()
                                LGWToastUtils.showShort(t?.message)
                                t?.let {
                                    if (t.code==1){
                                        nameUserTV.text=value
                                        Account.setNickName(value)
                                        RxBus.getDefault().post(true, "NOTIFY_PERSON_INFO")
                                    }
                                }
                            }

                            override fun onFail(responseThrowable: ResponseThrowable?) {
                                super.onFail(responseThrowable)
                                hideLoading()
                                LGWToastUtils.showShort(responseThrowable?.localizedMessage.toString())
                            }
                        })


            }

            override fun clickCancel() {

            }

        },"修改昵称","请输入新昵称")

        nickNameDialog.show(supportFragmentManager,"nickname")

    }


    private fun showRecordPop() {
        // The picked position is sent unchanged, so the first entry is stored as 0; showUser reads
        // history straight back as an index into the same list.
        val sele=SelectScorePop(this,SelfDataHelper.getRecordScore())
        sele.selectListener = (object : SelectScorePop.OnSelectStringListener {
            override fun onString(string: String, index: Int) {
                scoreRecordTv.text=string
                mPresenter.updateRecordScore(index)
            }
        })
        sele.showPop(ivRecord)
    }

    private fun showUserStatusPop() {
        // Status is sent as index+1, so the first entry is stored as 1. showUser subtracts 1 when
        // mapping back, so stored status 3 shows list item 2.
        val sele=SelectScorePop(this,SelfDataHelper.getUserStatus())
        sele.selectListener = (object : SelectScorePop.OnSelectStringListener {
            override fun onString(string: String, index: Int) {
                MyTv.text=string
                mPresenter.updateUserStatus(index+1)
            }
        })
        sele.showPop(ivMyArr)
    }


    private fun showScoreDialog() {

        // The current label text is the dialog's initial value. A null pick is ignored; otherwise
        // the presenter updates the target, which returns through showTarget.
        ChooseScoreDialog(this,scoreTv.text.toString(),object :onClickDialogListener{
            override fun clickOk(value: String?) {
                Log.e("设置目标分数","clickOk: "+value)
                value?.let {
                    mPresenter.updateTargetScore(value)
                }

            }

            override fun clickCancel() {

            }

        }).showPop()
    }


    private fun showTimeDialog() {
        // The stored exam time becomes the dialog's starting value; empty or non-numeric text
        // falls back to 0 instead of throwing.
        val time: Long = try {
            if (!TextUtils.isEmpty(IdentSPUtil.getTestTime())){
                IdentSPUtil.getTestTime()!!.toLong()
            }else{
                0
            }
        }catch (e:Exception){
            0
        }

        ChooseDateDialog(time,object :onClickDialogListener{
            override fun clickOk(value: String?) {
                LogUtil.logE("设置时间","上传时间:"+value)
                if (value!=null){
                    mPresenter.setTestTime(value)
                }
            }

            override fun clickCancel() {

            }

        }).show(supportFragmentManager,"time")
    }

    /**
     * 选择图片弹框
     */
    private fun showChoiceDialog() {
        var chooseDialog=ChooseCameraDialog(this)
        chooseDialog.clickListener = (object : ChooseCameraDialog.cameraClickListener {
            override fun goTakePhoto() {
                gotoCamera(true)
            }
            override fun goPhotoAlbum() {
                gotoCamera(false)
            }
        })
        chooseDialog.showPop()
    }


    /**
     * Both the camera and the album path go through the permission request; showCamera only
     * decides whether the picker offers the camera.
     */
    private fun gotoCamera(showCamera: Boolean) {
        getPerMission(showCamera)
    }

    @SuppressLint("CheckResult")
    private fun getPerMission(showCamera: Boolean) {
        val rxPermissions= RxPermissions(this)
        // All three permissions must be granted, and if any is denied only a toast appears. The
        // picker allows at most one image, and only the first path goes on to cropping.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        RxPicker.of()
                                .single(false)
                                .camera(showCamera)
                                .limit(0, 1)
                                .start(this@HomeUserCenterActivity)
                                .subscribe { t ->
                                    if (t!=null&&t.size>0){
                                        var imgPath=t[0]?.path
                                        LogUtil.i("测试测试"+imgPath)
                                        gotoClipActivity(Uri.fromFile(File(imgPath)))
                                    }
                                }
                    } else {
                        LGWToastUtils.showShort("请同意全部权限")
                    }
                }
    }
    /**
     * A null Uri is ignored. Otherwise the image goes to ClipImageActivity, and its result returns
     * in onActivityResult under REQUEST_CODE_CHIP.
     */
    fun gotoClipActivity(uri: Uri?) {
        if (null == uri) {
            return
        }
        val intent = Intent()
        intent.setClass(this, ClipImageActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, REQUEST_CODE_CHIP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying a data Uri is used; the image at its path is compressed, and
        // the compressed file is what gets uploaded.
        if (requestCode == REQUEST_CODE_CHIP && resultCode == RESULT_OK) {
            val uri = data?.getData()
            if (uri != null) {
                LogUtil.i("测试测试"+uri.path)
                val cropImagePath = ImageUtil.compressImage(this, uri.path)
                uploadHeader(cropImagePath)
            }
        }

    }

    /**
     * Returns quietly if the file does not exist. The file is sent as the multipart part "upload".
     * On code 1 the avatar view loads the local file, while Account stores the file value returned
     * by the server.
     */
    fun uploadHeader(path :String){
        var imgPath: File

        Log.e("头像位置","uploadHeader: "+path)

        imgPath=File(path)
        if (!imgPath.exists()){
            return
        }
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), imgPath)
        val part = MultipartBody.Part.createFormData("upload", imgPath.name, body)

        PersonHttpUtil
                .upUserImage(part)
                .subscribe(object :BaseObserver<UpHeaderImgResult>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        showLoading("上传图片中")
                    }

                    override fun onSuccess(t: UpHeaderImgResult) {
                        hideLoading()
                        LGWToastUtils.showShort(t.message)
                        if (t.code==1){
                            GlideUtil.load(path, headCIV)
                            Account.setPhoto(t.file)
                            RxBus.getDefault().post(true, "NOTIFY_PERSON_INFO")
                        }

                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        hideLoading()
                        LGWToastUtils.showShort(responseThrowable?.localizedMessage.toString())
                    }
                })

    }



    override fun showTarget(string: String?) {
        scoreTv.text=string
    }

    override fun showTime(string: String) {
        examTimeTv.text=string
    }

    override fun showRecord(string: String?) {
        TODO("not implemented")
    }

    /**
     * Each field is applied only when present. history indexes getRecordScore() directly and
     * status minus 1 indexes getUserStatus(), mirroring how the two pops send them; testTime is
     * reformatted as a date.
     */
    override fun showUser(userInfo: UserScoreInfo?) {
        userInfo?.let {

            it.history?.let {
                scoreRecordTv.text= SelfDataHelper.getRecordScore().get(it.toInt())

            }

            it.status?.let {
                MyTv.text=SelfDataHelper.getUserStatus().get(it.toInt()-1)
            }

            it.target?.let {
                scoreTv.text=it
            }

            it.testTime?.let {
                examTimeTv.text=TimeUtil.stringToYY_MM_DD(it)
            }

        }

    }

    override fun saveHistoryScoreSucced() {

        LGWToastUtils.showShort("保存成功")
    }


    override fun saveRoleSucced() {
        LGWToastUtils.showShort("保存成功")

    }




    override fun getContentLayoutId(): Int {
        return R.layout.layout_home_user_center
    }


}
