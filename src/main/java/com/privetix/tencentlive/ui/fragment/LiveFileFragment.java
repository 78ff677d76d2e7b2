/*
 * Shows the room's class files in a list, with an empty-state label that is visible only while the
 * list is empty. setFileData replaces the whole list. attach binds a listener on the room's
 * message helper, so new files go in at the top and deleted ones are removed by id. Every change
 * ends in showEmpty. That call does nothing until initWidget has found the label, and initWidget
 * calls it itself, so data set before the view exists is reflected once the view is built.
 */
package com.privetix.tencentlive.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.common.app.Fragment;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.FileData;
import com.privetix.tencentlive.ui.adapter.LiveFileAdapter;
import com.privetix.tencentlive.view.live.LiveListener;
import com.privetix.tencentlive.view.live.LiveRoomView;

import java.util.List;

/**
 * The homework tab: the class files of the room (given on joining and then added or removed by the
 * teacher), each to download and open.
 */
public class LiveFileFragment extends Fragment {
    /**
     * Created with the fragment rather than the view, so setFileData and the file listener can
     * fill it before initWidget attaches it to the list.
     */
    private final LiveFileAdapter mAdapter = new LiveFileAdapter();
    private TextView tvEmpty;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_file;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        RecyclerView rvFile = root.findViewById(R.id.rv_file);
        tvEmpty = root.findViewById(R.id.tv_empty);
        rvFile.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFile.setAdapter(mAdapter);
        showEmpty();
    }

    /**
     * Needs startLive to have run on the room view first, because getMessageHelper returns null
     * until then.
     */
    public void attach(LiveRoomView liveRoomView) {
        liveRoomView.getMessageHelper().bindFileMessageListener(new LiveListener.FileMessageListener() {
            @Override
            public void onNewFile(FileData fileData) {
                // Index 0 puts the newest file first.
                mAdapter.addData(0, fileData);
                showEmpty();
            }

            @Override
            public void onDeleteFile(String fileAddr) {
                // Removes only the first file whose id equals fileAddr. A null fileAddr or an
                // unknown id removes nothing, and the label is still refreshed.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (fileAddr != null && fileAddr.equals(mAdapter.getData().get(i).getId())) {
                        mAdapter.removeAt(i);
                        break;
                    }
                }
                showEmpty();
            }
        });
    }

    public void setFileData(List<FileData> data) {
        mAdapter.setList(data);
        showEmpty();
    }

    private void showEmpty() {
        if (tvEmpty != null) {
            tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
