/*
 * Shows the signed-in user's nickname, avatar, phone and gender from Account, and the exam time
 * and target score from IdentSPUtil, and lets each one be edited. Each row's click opens a dialog
 * or another screen, and a confirmed choice is sent to the server through HttpUtil or
 * PersonHttpUtil. Only a successful reply (isSuccess, or code 1) updates the view and the local
 * store. The avatar path runs through the choice dialog, the permission request, RxPicker,
 * ClipImageActivity through startActivityForResult, then compression in onActivityResult, then a
 * multipart upload. Profile changes are posted on the RxBus tag "NOTIFY_PERSON_INFO", which this
 * screen also subscribes to in initData so that it refreshes its own fields.
 */
package com.privetix.lgwietls.my.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.blankj.rxbus.RxBus
import com.caimuhao.rxpicker.RxPicker
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.ImageUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.login.FillInfoNetBean
import com.privetix.factory.data.person.UpHeaderImgResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.PersonHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.found.common.ChooseCameraDialog
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.dialog.ChangSexChooseListener
import com.privetix.lgwietls.view.dialog.ChangeSexBottomDialog
import com.privetix.lgwietls.view.dialog.ChooseDateDialog
import com.privetix.lgwietls.view.dialog.ChooseScoreDialog
import com.privetix.lgwietls.view.dialog.InfoTipDialog
import com.privetix.lgwietls.view.image.ClipImageActivity
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.android.synthetic.main.activity_person_info_layout.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 个人信息界面
 */
class PersonInfoActivity : BaseActivity<BaseContract.Presenter>() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_person_info_layout
    }

    override fun initWidget() {
        super.initWidget()
        //设置标题
        tv_title.text = "个人中心"

        //修改头像
        headLL.setOnClickListener {
            showChoiceDialog()
        }

        //修改性别
        sexLL.setOnClickListener {
            showSexChooseDialog()
        }

        //修改昵称
        nameLL.setOnClickListener {
            // The second argument tells ChangeInfoActivity which field to edit: 0 is passed from
            // the nickname row and 1 from the phone row.
            ChangeInfoActivity.start(this@PersonInfoActivity, 0)
        }

        //修改考试时间
        timeLL.setOnClickListener {
            showTimeDialog()
        }

        //修改目标分数
        scoreLL.setOnClickListener {
            showScoreDialog()
        }
        phoneLL.setOnClickListener {
            ChangeInfoActivity.start(this@PersonInfoActivity,1)
        }

        //退出
        outLogin.setOnClickListener {
            // Both onSuccess and onFail call loginOut, so the local session is cleared even when
            // the server request fails. The loading shown in onSubscribe is hidden inside
            // loginOut.
            PersonHttpUtil.loginOut()
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        showLoading()
                    }

                    override fun onSuccess(t: BaseResult<Any>?) {
                        loginOut()
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        loginOut()
                    }
                })
        }
    }

    //展示选择性别的底部弹窗
    var changeSexDialog: ChangeSexBottomDialog? = null

    private fun showSexChooseDialog() {
        changeSexDialog = ChangeSexBottomDialog(
            this@PersonInfoActivity,
            object : ChangSexChooseListener {
                override fun chooseItem(pos: Int) {
                    changeSexDialog?.dismiss()
                    // The dialog reports a 0-based position, but the server and Account take pos +
                    // 1. For example, picking the first item (pos 0) sends and stores 1.
                    HttpUtil.updateGender(pos + 1).subscribe(object : BaseObserver<BaseResult<Any>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }

                        override fun onSuccess(t: BaseResult<Any>?) {

                            hideLoading()
                            // The stored gender and the label change only when the result reports
                            // success; otherwise the loading is just hidden.
                            if(t!!.isSuccess){
                                Account.setGender(pos + 1)
                                sexTV.text = Account.getUser().genderStr
                                Toast.makeText(this@PersonInfoActivity,"修改成功",Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Network errors arrive here through onError rather than onFail, and the
                        // throwable's own message is shown.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            hideLoading()
                            LGWToastUtils.showShort(e.message)
                        }
                    })

                }

            }
        )
        changeSexDialog!!.show(supportFragmentManager,"sex")
    }


    /**
     * 退出登录完成后，执行清除自己所存的本地信息
     */
    private fun loginOut() {
        hideLoading()
        Account.setLogout()
        //清除计划
        IdentSPUtil.clearTestPlan()
        RetrofitClient.getInstance().cookieJar.clearSession()
        RxBus.getDefault().post(true, "LOGIN_OUT")
        this.finish()
    }


    /**
     * 展示选择相机或者相册的弹窗
     */
    private fun showChoiceDialog() {
        //展示选择弹窗
        val dialog = ChooseCameraDialog(this)

        // Both choices lead to gotoCamera and differ only in the flag passed, true for the photo
        // item and false for the album item.
        dialog.clickListener = (object : ChooseCameraDialog.cameraClickListener {
            override fun goTakePhoto() {
                gotoCamera(true)
            }

            override fun goPhotoAlbum() {
                gotoCamera(false)
            }

        })

        dialog.showPop()
    }

    /**
     * Request code used to start the crop screen; onActivityResult compares against it to
     * recognise the crop result.
     */
    private val REQUEST_CODE_CHIP = 410

    /**
     * 跳转到相机相册,isShowCamera-true跳转到相机，false跳转到相册
     */
    private fun gotoCamera(isShowCamera: Boolean) {
        //申请权限，进行跳转
        getPerMission(isShowCamera)

    }

    private fun getPerMission(b: Boolean) {
        val rxPermissions = RxPermissions(this)
        // Storage and camera permissions are requested together, and the single Boolean is true
        // only when all three are granted. If any is refused, a toast asks for all of them and
        // nothing opens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe { grant ->
                if (grant) {
                    // The picker is limited to one item and receives the camera flag from the
                    // dialog choice. Only the first result's path is used; an empty or null result
                    // does nothing.
                    RxPicker.of()
                        .single(false)
                        .camera(b)
                        .limit(0, 1)
                        .start(this@PersonInfoActivity)
                        .subscribe {
                            if (it != null && it.size > 0) {
                                val s = it.get(0)?.path
                                LogUtil.i("测试测试" + s)
                                // The picked file path is wrapped in a file Uri so
                                // ClipImageActivity can read it as intent data.
                                gotoClipActivity(Uri.fromFile(File(s)))
                            }

                        }
                } else {
                    //上传图片 开启外部权限
                    LGWToastUtils.showShort("请同意全部权限")
                }
            }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    fun gotoClipActivity(uri: Uri?) {
        // A null Uri is ignored, so no crop screen is opened.
        if (uri == null) {
            return
        }
        val intent = Intent()
        intent.setClass(this, ClipImageActivity::class.java)
        intent.data = uri
        // The cropped image comes back in onActivityResult under REQUEST_CODE_CHIP.
        startActivityForResult(intent, REQUEST_CODE_CHIP)
    }


    /**
     * Assigned in showNickNameDialog before the listener that uses it can run.
     */
    lateinit var nickNameDialog: InfoTipDialog


    /**
     * 显示设置昵称的dialog
     */
    private fun showNickNameDialog() {
        nickNameDialog = InfoTipDialog()
        nickNameDialog.setInfoTipDialogInfo(object : onClickDialogListener {
            override fun clickOk(value: String) {
                // An empty entry returns before dismiss, so the dialog stays open and a toast asks
                // for a nickname.
                if (TextUtils.isEmpty(value)) {
                    LGWToastUtils.showShort("请输入新昵称")
                    return
                }
                //请求接口，修改昵称
                nickNameDialog.dismiss()
                // The request is bound to the activity lifecycle through provider, so it is tied
                // to this screen's lifetime.
                PersonHttpUtil.updateUserNickName(value)
                    .compose(provider.bindToLifecycle<BaseResult<Any>>())
                    .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)

                            showLoading()
                        }

                        override fun onSuccess(t: BaseResult<Any>?) {
                            hideLoading()
                            LGWToastUtils.showShort(t?.message)
                            // The server message is shown whatever the outcome, but the label and
                            // the stored nickname change only when code is 1. The broadcast that
                            // follows also reaches this screen's own subscription, which reloads
                            // every field from Account.
                            if (t?.code == 1) {
                                nameTV.text = value
                                Account.setNickName(value)
                                //通知个人信息展示界面刷新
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

            override fun clickCancel() {

            }

        }, "修改昵称", "请输入新昵称")
        nickNameDialog.show(supportFragmentManager, "nickname")
    }

    /**
     * The dialog is pre-filled with the score currently shown in scoreTv.
     */
    private fun showScoreDialog() {
        val chooseScoreDialog =
            ChooseScoreDialog(this@PersonInfoActivity, scoreTv.text.toString(), object : onClickDialogListener {
                override fun clickOk(value: String) {
                    Log.e("设置目标分数", "clickOk: $value")
                    HttpUtil.setTargetScore(value)
                        .compose(provider.bindToLifecycle<BaseResult<FillInfoNetBean>>())
                        .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>?>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)

                                showLoading()
                            }

                            override fun onSuccess(t: BaseResult<FillInfoNetBean>?) {
                                hideLoading()
                                LGWToastUtils.showShort(t?.message)
                                // On code 1 the new target is written to IdentSPUtil, which
                                // initData reads back into scoreTv the next time the screen opens.
                                if (t?.code == 1) {
                                    //保存目标分数
                                    scoreTv.text = value
                                    IdentSPUtil.setTarget(value.toString())
                                }
                            }

                            override fun onFail(responseThrowable: ResponseThrowable?) {
                                super.onFail(responseThrowable)
                                hideLoading()
                                LGWToastUtils.showShort("设置失败")
                                Log.e("设置分数失败", "onFail: ${responseThrowable?.localizedMessage.toString()}")
                            }

                        })
                }

                override fun clickCancel() {

                }

            })
        chooseScoreDialog.showPop()
    }

    /**
     * 设置考试时间的底部弹窗
     */
    private fun showTimeDialog() {
        // The starting date given to the picker defaults to 0 when no exam time is stored or the
        // stored text is not a number. For example, a stored "abc" fails toLong and falls back to
        // 0.
        var baseTestTime: Long = 0
        if (!TextUtils.isEmpty(IdentSPUtil.getTestTime())) {
            try {
                baseTestTime = IdentSPUtil.getTestTime()!!.toLong()
            } catch (e: Exception) {
                baseTestTime = 0
            }

        }
        val timeDia = ChooseDateDialog(baseTestTime, object : onClickDialogListener {
            override fun clickOk(value: String) {
                LogUtil.logE("设置时间", "上传时间:" + value)
                HttpUtil.setTestTime(value)
                    .compose(this@PersonInfoActivity.provider.bindToLifecycle<BaseResult<FillInfoNetBean>>())
                    .subscribe(object : BaseObserver<BaseResult<FillInfoNetBean>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)

                            showLoading()
                        }

                        // value is a timestamp string. It is parsed with toLong for display and
                        // also stored unchanged, so initData and the next showTimeDialog can parse
                        // it again.
                        override fun onSuccess(t: BaseResult<FillInfoNetBean>) {
                            hideLoading()
                            LGWToastUtils.showShort(t.message)
                            if (t.code == 1) {
                                //保存考试时间
                                examTimeTv.text = TimeUtil.getYYMMDDbyTimestamp(value.toLong())
                                IdentSPUtil.setTestTime(value)
                            }
                        }

                        // A failure only hides the loading; no message is shown and the stored
                        // time stays as it was.
                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            hideLoading()

                        }

                    })
            }

            override fun clickCancel() {

            }

        })
        timeDia.show(supportFragmentManager, "time")
    }


    /**
     * The fields are filled only for a logged-in user, but the refresh subscription is registered
     * in either case.
     */
    override fun initData() {
        super.initData()

        //展示个人信息，注册监听昵称修改
        if (Account.isLogin()) {
            setLoginInfo()


            if(!TextUtils.isEmpty(IdentSPUtil.getTestTime())){
                // The empty check prevents parsing a missing value; a stored time is shown as a
                // date through TimeUtil.
                examTimeTv.text = TimeUtil.getYYMMDDbyTimestamp(IdentSPUtil.getTestTime()!!.toLong())
            }
            scoreTv.setText(IdentSPUtil.getTarget())
        }
        // This activity is registered as the subscriber, and each "NOTIFY_PERSON_INFO" event
        // reloads the fields from Account, including events this screen posts itself.
        RxBus.getDefault().subscribe(this, "NOTIFY_PERSON_INFO", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                //重新设置相关信息
                setLoginInfo()
            }

        })
    }

    /**
     * 设置用户信息
     */
    private fun setLoginInfo() {
        // Every value is read fresh from Account.getUser(), so anything stored through Account
        // before this call shows up here.
        nameTV.text = Account.getUser().nickname

        // The stored image value is appended to a fixed host prefix to form the address given to
        // GlideUtil, with the default user icon passed as the third argument.
        GlideUtil.load("https://app.example" + Account.getUser().image, headCIV, R.mipmap.icon_new_default_user_img)

        phoneTV.text = Account.getUser().getPhone()

        sexTV.text= Account.getUser().genderStr

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a crop result with RESULT_OK is handled; a cancelled crop or any other request code
        // is ignored.
        if (requestCode == REQUEST_CODE_CHIP && resultCode == Activity.RESULT_OK) {
            //裁剪回调方法
            val path2 = data?.data
            if (path2 != null) {
                LogUtil.i("测试测试" + path2.path)
                // The cropped file is compressed first, and the path that compressImage returns is
                // what gets uploaded.
                val compressImage = ImageUtil.compressImage(this, path2.path)
                uploadHeader(compressImage)
            }


        }
    }

    /**
     * 将头像上传到服务器
     */
    fun uploadHeader(path: String) {
        Log.e("头像位置", "uploadHeader: $path")

        val file = File(path)
        val exists = file.exists()

        // If the file is missing, the method returns silently with no request and no message.
        if (!exists) {
            return
        }

        // The file is sent as the multipart form field "upload" under its own file name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        PersonHttpUtil.upUserImage(MultipartBody.Part.createFormData("upload", file.name, requestBody))
            .subscribe(object : BaseObserver<UpHeaderImgResult>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading("上传图片中")

                }

                override fun onSuccess(t: UpHeaderImgResult) {
                    hideLoading()
                    LGWToastUtils.showShort(t.message)
                    // On code 1 the local file is shown at once and the server's returned file
                    // value is saved to Account. The broadcast then reloads the avatar through
                    // setLoginInfo from that server value.
                    if (t.code == 1) {
                        GlideUtil.load(path, headCIV)

                        //保存图片后，进行存储
                        Account.setPhoto(t.file)

                        RxBus.getDefault().post(true, "NOTIFY_PERSON_INFO")

                    }
                }

                // A failed upload leaves the current avatar and the stored photo unchanged and
                // shows the error message.
                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    LGWToastUtils.showShort(responseThrowable?.localizedMessage.toString())
                }

            })
    }


}
