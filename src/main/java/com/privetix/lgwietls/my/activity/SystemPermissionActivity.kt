/*
 * A screen that lists five access states (camera, location, phone call, microphone and
 * notifications) in a RecyclerView, each marked with whether it is currently granted. setData
 * rebuilds the shared permissList and hands it to the adapter. It runs once in initData and again
 * whenever the "FRESH_PERMIISION_STATUS" bus event arrives, so the list can be refreshed after the
 * user changes a setting elsewhere. Tapping a row opens PermissionDetailActivity with the
 * PermissionBean at that position. Notification state is read from NotificationManager importance
 * on Android 8.0 and later, then from AppOpsManager through reflection.
 */
package com.privetix.lgwietls.my.activity

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.person.PermissionBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.person.SystemPermissionAdapter
import com.privetix.lgwietls.base.BaseActivity
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.activity_system_permission_layout.*
import java.lang.reflect.Field
import java.lang.reflect.Method

class SystemPermissionActivity : BaseActivity<BaseContract.Presenter>() {

    private val PERMISSION_CAMERA = android.Manifest.permission.CAMERA
    private val PERMISSION_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
    private val PERMISSION_MIC = android.Manifest.permission.RECORD_AUDIO
    private val PERMISSION_CALL = android.Manifest.permission.CALL_PHONE
    /**
     * The click handler indexes this list by row position, so rows and entries match only while
     * setData adds entries in the same order it passes them to the adapter.
     */
    var permissList = mutableListOf<PermissionBean>()
    var adapter: SystemPermissionAdapter = SystemPermissionAdapter()

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "系统权限"
        initRv()

    }

    private fun initRv() {
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Positions run 0 to 4 in the order camera, location, call, mic, push; tapping the third
        // row, for example, opens the detail screen for the phone call entry.
        adapter.setOnItemClickListener { adapter, view, position ->
            PermissionDetailActivity.start(this, permissList.get(position))
        }
    }

    override fun initData() {
        super.initData()
        setData()
        RxBus.getDefault().subscribe(
            this,
            "FRESH_PERMIISION_STATUS",
            object : RxBus.Callback<Boolean>() {
                // The Boolean payload is ignored; any event just re-reads every state.
                override fun onEvent(t: Boolean?) {
                    Log.e("刷新数据", "onEvent: ")
                    setData()
                }
            })
    }

    fun setData() {
        // Clearing first means each refresh replaces the five entries instead of appending another
        // five.
        permissList.clear()
        permissList.add(
            PermissionBean(
                "允许访问相机权限",
                "在您设置个性化头像时需要用到",
                AndPermission.hasPermission(this, PERMISSION_CAMERA),
                getString(R.string.str_permission_detail_camera),
                getString(R.string.str_permission_des_camera)
            )
        )
        permissList.add(
            PermissionBean(
                "允许访问位置信息权限",
                "为您提供附近的雅思消息推送等",
                AndPermission.hasPermission(this, PERMISSION_LOCATION),
                getString(R.string.str_permission_detail_loc_info),
                getString(R.string.str_permission_des_loc_info)
            )
        )
        permissList.add(
            PermissionBean(
                "允许访问电话权限",
                "为您提供更便捷的沟通路径,方便客服服务",
                AndPermission.hasPermission(this, PERMISSION_CALL),
                getString(R.string.str_permission_detail_phone_call),
                getString(R.string.str_permission_des_phone_call)
            )
        )
        permissList.add(
            PermissionBean(
                "允许使用麦克风权限",
                "在您使用口语练习时需要用到",
                AndPermission.hasPermission(this, PERMISSION_MIC),
                getString(R.string.str_permission_detail_mic),
                getString(R.string.str_permission_des_mic)
            )
        )
        // Unlike the four rows above, which ask AndPermission, this row takes its granted flag
        // from isNotificationEnabled.
        permissList.add(
            PermissionBean(
                "允许打开消息推送",
                "为您提供更便捷的消息通知",
                isNotificationEnabled(this),
                getString(R.string.str_permission_detail_push),
                getString(R.string.str_permission_des_push)
            )
        )
        adapter.setList(permissList)
    }

    //确定录音权限
    fun isVoicePermission(): Boolean {
        // Probes the microphone by actually starting a recording. If the state is still
        // RECORDSTATE_STOPPED after startRecording, recording did not begin and the method returns
        // false. The recorder is released on every path.
        var audioRecord: AudioRecord? = null
        try {
            val sampleRateInHz: Int = 22050
            val channelConfig: Int = AudioFormat.CHANNEL_CONFIGURATION_MONO
            val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
            // getMinBufferSize returns the smallest buffer for 22050 Hz mono 16-bit PCM. If it
            // returns an error value instead, the AudioRecord constructor throws and the catch
            // returns false.
            val bufferSizeInBytes: Int =
                AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes
            )
            audioRecord.startRecording()
            //检测是否能开始录音
            return if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                audioRecord.release()
                false
            } else {
                //如果能录制 就返回一个 ok的结果
                audioRecord.release()
                true
            }
        } catch (e: Exception) {
            // audioRecord is still null here when the constructor itself threw, hence the safe
            // call.
            audioRecord?.release()
            return false
        }

    }

    /**
     * 判断是否开启了 通知notification
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // On API 26 and later, an importance of IMPORTANCE_NONE short-circuits to false. Any other
        // importance, and every older version, falls through to the AppOps check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0手机以上
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.importance == NotificationManager.IMPORTANCE_NONE) {  //没有通知权限
                return false
            }
        }
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo: ApplicationInfo = context.getApplicationInfo()
        val pkg: String = context.getApplicationContext().getPackageName()
        val uid: Int = appInfo.uid
        var appOpsClass: Class<*>? = null
        try {
            // Finds checkOpNoThrow(int, int, String) by reflection and reads the
            // OP_POST_NOTIFICATION op code. It then asks for that op with the app's uid and
            // package name, and returns true only for MODE_ALLOWED.
            appOpsClass = Class.forName(AppOpsManager::class.java.getName())
            val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                "checkOpNoThrow", *arrayOf<Class<*>?>(
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
            )
            val opPostNotificationValue: Field = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            // The field is static, so the object passed to get does not matter.
            val value: Int = opPostNotificationValue.get(Integer.TYPE) as Int
            return (checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int
                    == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            // If the reflection lookup or the call fails, the stack trace is printed and the
            // method reaches the final false, so the notification row shows as not granted.
            e.printStackTrace()
        }
        return false
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_system_permission_layout
    }
}
