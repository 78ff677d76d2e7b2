/*
 * A centered dialog that shows the new version, the current version and the update notes. On
 * confirm it asks for storage write permission, downloads the package with RxDownload and opens
 * the system installer. showPop displays it; initPopupContent binds the views, and after that the
 * buttons run checkPermission, then startDownload, then installApk. The update button is disabled
 * while a download runs and is enabled again only on failure.
 */
package com.privetix.lgwietls.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.utils.AppUtil
import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.data.AppVersion
import com.privetix.lgwietls.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import zlc.season.rxdownload3.RxDownload
import zlc.season.rxdownload3.core.Downloading
import zlc.season.rxdownload3.core.Failed
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.Normal
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.core.Succeed

class NotificationUpdatePop(private val appData: AppVersion, context: Context) : CenterPopupView(context) {
    /**
     * These are nullable because they are bound only in initPopupContent, not in the constructor.
     */
    private var newAppVersion: TextView? = null
    private var lastAppVersion: TextView? = null
    private var appUpdateContent: TextView? = null
    private var tvNext: TextView? = null
    private var tvUpdate: TextView? = null
    private var tvDownloadProgress: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update_apk
    }

    /**
     * Runs once the layout from getImplLayoutId is inflated, so findViewById here finds the
     * dialog's views.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        newAppVersion = findViewById(R.id.tv_update_server_version_name)
        lastAppVersion = findViewById(R.id.tv_update_local_version_name)
        appUpdateContent = findViewById(R.id.tv_update_content)
        tvNext = findViewById(R.id.btn_update_cancel)
        tvUpdate = findViewById(R.id.btn_update_sure)
        tvDownloadProgress = findViewById(R.id.tvDownloadProgress)
        // Stays hidden until the download emits a Normal status.
        tvDownloadProgress?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.btn_update_close).setOnClickListener {
            dismiss()
        }

        tvNext?.setOnClickListener {
            dismiss()
        }

        tvUpdate?.setOnClickListener {
            checkPermission()
        }

        newAppVersion?.text = "最新版本：${appData.name}"
        lastAppVersion?.text = "当前版本：${AppUtil.getCurrentVersion(context)}"
        appUpdateContent?.text = "本次更新内容：" + appData.content
    }

    /**
     * 展示更新弹窗
     */
    fun showPop() {
        // Back press and outside taps cannot close the dialog, so it closes only through the close
        // or cancel button or a finished download.
        XPopup.Builder(context).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this).show()
    }




    private fun checkPermission() {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                // Disabled before the download starts so a second tap cannot start another one;
                // the Failed branch enables it again.
                tvUpdate?.isEnabled = false
                startDownload()
            }

            // The button stays enabled here, so the user can tap again to request the permission
            // again.
            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                //用户拒绝后弹出提示
                ToastUtils.showShort("使用此功能需要您授予文件写入权限哦")
            }
        })
            .request()
    }




    private fun startDownload(){
        // Slashes become underscores so the version name cannot add directories; for example, name
        // 2.1/beta gives ietls_2.1_beta.apk.
        val saveName = ("ietls_" + appData.name + ".apk").replace('/', '_').replace('\\', '_')
        val mission = Mission(appData.file, saveName, FileUtil.getDownloadPath(), true, true)
        // Status updates move to the main thread because each branch touches views. Statuses not
        // matched below are ignored.
        RxDownload.create(mission, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status: Status? ->
                when(status){
                    is Normal -> {tvDownloadProgress?.visibility = View.VISIBLE}
                    is Downloading -> tvDownloadProgress?.text = "正在下载：${status.percent()}"
                    is Failed -> {
                        LGWToastUtils.showShort("下载失败！")
                        tvUpdate?.isEnabled = true
                    }
                    is Succeed -> {
                        // Installs from the mission's save directory plus its file name, then
                        // closes the dialog.
                        installApk(mission.savePath + "/" + mission.saveName)
                        dismiss()
                    }
                }
            }
    }




    /**
     * 安装apk文件
     *
     */
    fun installApk(apkPath: String?) {
        // A null or empty path, or a missing file, returns without opening anything.
        if (TextUtils.isEmpty(apkPath)) {
            return
        }
        val file = File(apkPath)
        if (!file.exists()) {
            Log.i("update_install", "安装包不存在")
            return
        }
        val apkIntent = Intent(Intent.ACTION_VIEW)
        Log.i("update_apkpath:", apkPath!!);
        val file1 = File(apkPath)
        // From Android N a file URI cannot be handed to another app, so the file goes through a
        // FileProvider. Its authority, the package name plus .fileprovider, must match the
        // manifest, and the read grant lets the installer open the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file1
            )
            apkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            apkIntent.setDataAndType(
                Uri.fromFile(file1),
                "application/vnd.android.package-archive"
            )
        }
        // Needed because the context may not be an Activity.
        apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(apkIntent)
    }



}
