/*
 * Lists downloadable files, with each row moving through three states kept on its FileData: 0 not
 * downloaded, 1 downloading, 2 saved locally. Binding shows the view for the current state and
 * asks RxDownload whether the file already exists, switching the row to state 2 if so. Tapping the
 * download icon requests storage permission, then startDownload moves the row to state 1, streams
 * progress into the bar, and ends in state 2 on success or back in 0 on failure. Tapping a saved
 * row opens its local file.
 */
package com.privetix.tencentlive.ui.adapter;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.FileData;
import com.privetix.tencentlive.util.LiveOpenFileUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public class LiveFileAdapter extends BaseQuickAdapter<FileData, BaseViewHolder> {
    public LiveFileAdapter() {
        super(R.layout.layout_live_file);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileData item) {
        helper.setText(R.id.tvFileName, item.getName());
        final ProgressBar pbStatus = helper.getView(R.id.ivDownloadProgress);
        pbStatus.setProgress(0);
        pbStatus.setMax(100);
        // The tag binds the bar to the item it currently shows; asynchronous callbacks compare it
        // with their own item and skip view updates once the recycled row displays another file.
        pbStatus.setTag(R.id.ivDownloadProgress, item);

        // Each view is shown for one status value (setGone hides on true). These three calls must stay identical to the
        // ones in the file() callback below.
        helper.setGone(R.id.ivDownloadStatus, item.getFileStatus() != 0);
        helper.setGone(R.id.ivDownloadProgress, item.getFileStatus() != 1);
        helper.setGone(R.id.tvFileStatus, item.getFileStatus() != 2);
        helper.getView(R.id.ivDownloadStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载文件
                downloadFile(item, pbStatus, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.llLiveFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only saved files open; taps on rows in states 0 and 1 do nothing.
                if (item.getFileStatus() == 2) {
                    LiveOpenFileUtil.openFile(new File(item.getLocalPath()), getContext());
                }
            }
        });
        // This runs on every bind; when the file reported for this URL exists on disk, the item is
        // marked saved with that path even though no download was started from this row.
        RxDownload.INSTANCE.file(item.getFile()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                if (file.exists()) {

                    item.setLocalPath(file.getPath());
                    item.setFileStatus(2);
                    if (pbStatus.getTag(R.id.ivDownloadProgress) == item) {
                        helper.setGone(R.id.ivDownloadStatus, item.getFileStatus() != 0);
                        helper.setGone(R.id.ivDownloadProgress, item.getFileStatus() != 1);
                        helper.setGone(R.id.tvFileStatus, item.getFileStatus() != 2);
                    }
                }
            }
        });
    }

    /**
     * The adapter's context must be a FragmentActivity, since RxPermissions is built from it; a
     * denied request only shows a toast and leaves the row in state 0.
     */
    private void downloadFile(final FileData item, final ProgressBar bar, final int position) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.rxjava3.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Throwable {
                if (granted) {
                    startDownload(item, bar, position);
                } else {
                    ToastUtils.showShort("下载文件需要授予该应用权限");
                }
            }
        });
    }

    /**
     * position is the adapter position captured at tap time; every status change is written to
     * getData().get(position) and refreshed with notifyItemChanged, so convert redraws the row
     * from its stored state.
     */
    private void startDownload(final FileData item, final ProgressBar bar, final int position) {
        getData().get(position).setFileStatus(1);
        notifyItemChanged(position);
        // The saved name is the item's name plus the URL's extension from mapFiletrim; for
        // example, the name report and a URL ending in notes.pdf give report.pdf.
        final Mission mission=new Mission(item.getFile(), item.getName()+mapFiletrim(item.getFile()), LiveOpenFileUtil.getDownloadPath(),true, true);
        RxDownload.INSTANCE
                .create(mission,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Status>() {
                    @Override
                    public void accept(Status downloadStatus) throws Exception {
                        if(downloadStatus instanceof Downloading){
                            if (bar.getTag(R.id.ivDownloadProgress) == item) {
                                // percent() is a string such as "42.5%"; stripping the sign and
                                // truncating gives progress 42 out of the maximum of 100 set in
                                // convert.
                                bar.setProgress((int) Float.parseFloat(downloadStatus.percent().replace("%","")));
                            }
                        }else if(downloadStatus instanceof Succeed){
                            // The path is taken from the mission so that the row's tap handler can
                            // open the downloaded file.
                            item.setLocalPath(mission.getSavePath());
                            ToastUtils.showLong("作业可在个人中心>我的下载中查看");
                            getData().get(position).setFileStatus(2);
                            notifyItemChanged(position);
                        }else if(downloadStatus instanceof Failed){
                            ToastUtils.showShort("下载失败");
                            getData().get(position).setFileStatus(0);
                            notifyItemChanged(position);
                        }
                    }
                });

    }

    /**
     * Returns everything from the last dot of the URL's last path segment, dot included, or an
     * empty string when that segment has no dot.
     */
    private String mapFiletrim(String url){
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }
}
