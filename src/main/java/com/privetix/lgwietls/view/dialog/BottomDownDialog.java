/*
 * Bottom dialog that downloads one file into a per-user folder, shows its progress and opens it
 * once it is there. The constructor works out the URL, file name and extension, and sets the
 * starting state from whether the file is already on disk. onClick starts, resumes or stops the
 * download mission, or opens the file. The status callback records the state in downState and
 * posts progress and completion to mHandler, which updates the views. A listener can be told when
 * a download finishes, and onDestroy disposes the status subscription.
 */
package com.privetix.lgwietls.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.privetix.common.utils.FileUtil;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.factory.net.CommunityHttpUtils;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.PdfViewPagerActivity;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.WordDocActivity;
import com.privetix.lgwietls.utlis.OpenFileUtil;
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Deleted;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;

public class BottomDownDialog extends BaseBottomDialog implements View.OnClickListener {

    private ImageView closeIv;
    private TextView fileName;
    private TextView fileSize;
    private TextView fileFormat;
    private TextView startDown;
    private TextView openFile;
    private TextView pauseDown;
    private ProgressBar downPb;
    private LinearLayout downLL;
    private TextView downSchedule;
    private String downUrl;//下载链接
    private String fileNameStr;//文件名
    private String mSize;

    /*0未下载,1暂停状态,2下载中,3下载完*/
    private final int DOWN_STATE_NOR = 0;
    /**
     * Besides being downState values, DOWN_STATE_DOWING (2) and DOWN_STATE_SUCCESS (3) are the
     * message codes mHandler switches on. DOWN_LOAD_MISS (-1) is used only as a message code, so
     * changing any of these values changes both meanings.
     */
    private final int DOWN_STATE_PAUSE = 1;
    private final int DOWN_STATE_DOWING = 2;
    private final int DOWN_STATE_SUCCESS = 3;
    private final int DOWN_LOAD_MISS = -1;
    /**
     * Starts as success when the constructor finds the file on disk, otherwise idle. onClick picks
     * its action from this value.
     */
    private int downState = DOWN_STATE_NOR;
    private Mission downMission;
    private RxDownload mRxDownload;
    private Status mStatus;
    private Disposable downDisposable;
    private String fileExt;
    /**
     * Limits the myDownData call to the first start tap of this dialog instance.
     */
    private boolean isFirst = true;
    private String mId;

    /**
     * URLs not starting with "http" get a fixed host prefix. An empty fileName falls back to the
     * text after the last slash of the URL exactly as passed in.
     */
    public BottomDownDialog(Context c, String downUrl, String fileName, String id, String size) {
        super();
        if (downUrl.startsWith("http")) {
            this.downUrl = downUrl;
        } else {
            this.downUrl = "https://app.example" + downUrl;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileNameStr = downUrl.substring(downUrl.lastIndexOf("/") + 1);
        } else {
            fileNameStr = fileName;
        }
        // The extension is taken from the last "." in the URL's last path segment, query excluded,
        // and appended when missing, so "Notes" with ".../x.pdf" becomes "Notes.pdf".
        String urlPath = this.downUrl.split("\\?")[0];
        String lastSeg = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        String substring = lastSeg.contains(".") ? lastSeg.substring(lastSeg.lastIndexOf(".")) : "";
        fileExt = substring;
        if (!fileNameStr.endsWith(substring)) {
            fileNameStr = fileNameStr + substring;
        }
        mSize = size;
        mRxDownload = RxDownload.INSTANCE;
        mId = id;
        //创建一个下载任务,自定义文件夹名,文件名,
        downMission = new Mission(this.downUrl, fileNameStr, FileUtil.getDownDataPath("" + Account.getUid()), true, false);
        File file = new File(FileUtil.getDownDataPath("" + Account.getUid()), fileNameStr);
        // When the file is not on disk, any download record for this mission is cleared and the
        // state starts idle.
        if (!file.exists()) {
            mRxDownload.isExists(downMission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            Log.e("下载记录", "accept: " + aBoolean);
                            if (aBoolean) {//任务存在提出清除状态及文件
                                mRxDownload.clear(downMission).subscribe();
                            }
                        }
                    });
            downState = DOWN_STATE_NOR;
        } else {
            // Any file already on disk under this name counts as finished, whatever its size.
            downState = DOWN_STATE_SUCCESS;
        }
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);

        closeIv = mRootView.findViewById(R.id.dialogClose);
        fileName = mRootView.findViewById(R.id.downFileName);
        fileFormat = mRootView.findViewById(R.id.downFileFormat);
        fileSize = mRootView.findViewById(R.id.downFileSize);
        startDown = mRootView.findViewById(R.id.startDown);
        openFile = mRootView.findViewById(R.id.openFile);
        pauseDown = mRootView.findViewById(R.id.pauseDown);
        downPb = mRootView.findViewById(R.id.downPb);
        downLL = mRootView.findViewById(R.id.downLL);
        downSchedule = mRootView.findViewById(R.id.downSchedule);
        closeIv.setOnClickListener(this);
        startDown.setOnClickListener(this);
        pauseDown.setOnClickListener(this);
        openFile.setOnClickListener(this);
        if (!TextUtils.isEmpty(fileNameStr)) {
            fileName.setText(fileNameStr);
        }
        // Back presses and outside touches do not close the dialog; the close icon calls dismiss.
        setCancelable(false);
        // A file found by the constructor is shown as done: download controls hidden, open button
        // shown, bar full.
        if (downState == DOWN_STATE_SUCCESS) {
            downLL.setVisibility(View.GONE);
            openFile.setVisibility(View.VISIBLE);
            downPb.setMax(100);
            downPb.setProgress(100);
            downSchedule.setText("已完成100%");
        }
        if (!TextUtils.isEmpty(downUrl)) {
            // fileExt includes the dot, and it is empty when the URL's last segment has none.
            fileFormat.setText("格式:" + fileExt);
        }
        if (!TextUtils.isEmpty(mSize)) {
            fileSize.setText("大小:" + mSize);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_bottom_down_data_layout;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogClose:
                dismiss();
                break;
            // On a start tap, idle creates the mission, paused resumes it, and downloading shows a
            // toast. A finished state does nothing.
            case R.id.startDown:
                if (downState == 0) {
                    //开始任务
                    if (!TextUtils.isEmpty(mId)) {
                        // Calls myDownData once per dialog instance, and only when an id was
                        // given. Its result is ignored.
                        if (isFirst) {
                            CommunityHttpUtils.myDownData(mId).subscribe();
                            isFirst = false;
                        }
                    }
                    // A prior status subscription is disposed first, so only one callback updates
                    // the state and posts to the handler.
                    if (downDisposable != null && !downDisposable.isDisposed()) {
                        downDisposable.dispose();
                    }
                    // Each status reported for the mission updates downState. Views are not
                    // touched here: progress and completion go through mHandler. Failed maps to
                    // paused, so the next start tap calls start instead of create. Deleted starts
                    // the mission again at once.
                    downDisposable = mRxDownload.create(downMission, true)
                            .subscribe(new Consumer<Status>() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void accept(Status status) throws Exception {
                                    mStatus = status;
                                    Log.e("下载状态", "accept: " + status.toString());
                                    Log.e("下载状态", "accept: " + Thread.currentThread().getName());
                                    if (status instanceof Normal) {//初始状态
                                    } else if (status instanceof Suspend) {//暂停
                                        downState = DOWN_STATE_PAUSE;
                                    } else if (status instanceof Downloading) {//下载中
                                        downState = DOWN_STATE_DOWING;
                                        Message message = Message.obtain();
                                        message.what = 2;
                                        // The Status object travels with the message, because the
                                        // handler reads the byte counts and percent from it.
                                        message.obj = status;
                                        mHandler.sendMessage(message);
                                    } else if (status instanceof Failed) {//任务失败
                                        downState = DOWN_STATE_PAUSE;
                                        LGWToastUtils.showShort("资源异常,下载失败");
                                    } else if (status instanceof Deleted) {//删除 自动跳转下载中
                                        mRxDownload.start(downMission).subscribe();
                                    } else if (status instanceof Succeed) {//完成
                                        downState = DOWN_STATE_SUCCESS;
                                        Message message = Message.obtain();
                                        message.what = 3;
                                        mHandler.sendMessage(message);
                                    }
                                }
                            });
                } else if (downState == DOWN_STATE_DOWING) {
                    LGWToastUtils.showShort("正在下载中...");
                } else if (downState == DOWN_STATE_PAUSE) {//重新开始下载
                    // Resuming reuses the same mission and leaves the subscription from create in
                    // place.
                    mRxDownload.start(downMission).subscribe();
                }
                break;
            case R.id.pauseDown:
                // Stop acts only while downloading. Idle and paused get a hint to start first, and
                // finished does nothing.
                if (downState == DOWN_STATE_NOR || downState == DOWN_STATE_PAUSE) {
                    LGWToastUtils.showShort("请先开始下载任务");
                } else if (downState == DOWN_STATE_DOWING) {//暂停
                    mRxDownload.stop(downMission).subscribe();
                }
                break;
            case R.id.openFile://打开文件
                // The path is rebuilt from the uid and the name, so a file deleted after the
                // download is caught here.
                File file = new File(FileUtil.getDownDataPath("" + Account.getUid()), fileNameStr);
                if (file.exists()) {
                    // The opener is chosen by name suffix. The PDF viewer gets the folder and the
                    // name, the Word viewer gets the joined path, and anything else goes to
                    // OpenFileUtil.
                    if (fileNameStr.endsWith(".pdf")) {//文件已存在
                        PdfViewPagerActivity.Companion.start(getContext(), FileUtil.getDownDataPath("" + Account.getUid()), fileNameStr);
                    } else if (fileNameStr.endsWith(".doc") || fileNameStr.endsWith(".docx")) {//文件已存在
                        WordDocActivity.Companion.start(getContext(), FileUtil.getDownDataPath("" + Account.getUid()) + "/" + fileNameStr);
                    } else {
                        OpenFileUtil.openFile(new File(FileUtil.getDownDataPath("" + Account.getUid()), fileNameStr), getContext());
                    }
                } else {//清除记录
                    // For a missing file, the download record is cleared and DOWN_LOAD_MISS resets
                    // the dialog to idle, so a start tap downloads it again.
                    mRxDownload.clear(downMission).subscribe();
                    Message message = Message.obtain();
                    message.what = DOWN_LOAD_MISS;
                    mHandler.sendMessage(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created without a looper argument, so messages are handled on the looper of the thread that
     * builds the dialog. The status callback posts here so that view updates run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case DOWN_LOAD_MISS:
                    downState = DOWN_STATE_NOR;
                    downLL.setVisibility(View.VISIBLE);
                    openFile.setVisibility(View.GONE);
                    downPb.setProgress(0);
                    downSchedule.setText("已完成0%");
                    LGWToastUtils.showShort("文件已丢失,请重新下载");
                    break;
                case DOWN_STATE_DOWING:
                    Status obj = (Status) msg.obj;
                    // The bar's range is the total byte count and its position the downloaded
                    // count. For example, 2,500,000 of 5,000,000 bytes puts the bar at half, and
                    // the label text comes from percent().
                    downPb.setMax((int) obj.getTotalSize());
                    downPb.setProgress((int) obj.getDownloadSize());
                    String percent = obj.percent();
                    Log.e("下载状态", "accept: " + obj.percent());
                    downSchedule.setText("已完成" + percent);
                    break;
                case DOWN_STATE_SUCCESS:
                    openFile.setVisibility(View.VISIBLE);
                    downLL.setVisibility(View.GONE);
                    downSchedule.setText("已完成100%");
                    LogUtils.dTag("测试", "下载成功");
                    // Only a download that completes in this dialog reaches here. A file already
                    // present when the dialog opened never triggers the listener.
                    if (downloadComplectedListener != null) {
                        downloadComplectedListener.onComplected(true);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Disposing stops this dialog from receiving status updates once it is destroyed.
        if (downDisposable != null && !downDisposable.isDisposed()) {
            downDisposable.dispose();
        }
        super.onDestroy();
    }

    //回调接口
    public interface OnDownloadComplectedListener{
        void onComplected(boolean b);
    }

    private OnDownloadComplectedListener downloadComplectedListener;

    public void setDownloadComplectedListener(OnDownloadComplectedListener downloadComplectedListener) {
        // Only one listener is kept: a later call replaces it, and null turns the callback off.
        this.downloadComplectedListener = downloadComplectedListener;
    }


}
