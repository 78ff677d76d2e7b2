/*
 * Shows the room's chat and relays the teacher's commands to the LiveRoomView it is attached to.
 * attach binds one listener on that view's message helper. New messages go to the list, a kick
 * sends the activity back, and a mic or camera request opens a consent popup whose answer calls
 * back into the room view. The input popup is built on first use and sends through the same room
 * view, so attach must run before any message can be sent.
 */
package com.privetix.tencentlive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.base.view.CommonTextTipAndClickPop;
import com.privetix.common.common.app.Fragment;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.MsgData;
import com.privetix.tencentlive.ui.LiveInputMessagePop;
import com.privetix.tencentlive.ui.adapter.LiveMsgListAdapter;
import com.privetix.tencentlive.view.live.LiveListener;
import com.privetix.tencentlive.view.live.LiveRoomView;

/**
 * The interaction tab: the room's chat and the box to write in it. It also answers the teacher's
 * calls to this student (microphone, camera, leaving the class). Sending works once the room is
 * joined (attach).
 */
public class LiveChatFragment extends Fragment {
    /**
     * Created together with the fragment, so messages that arrive before the view exists are kept
     * and appear once the list is set up.
     */
    private final LiveMsgListAdapter mAdapter = new LiveMsgListAdapter();
    private RecyclerView rvChat;
    private LiveRoomView mLiveRoomView;
    private LiveInputMessagePop mInputPop;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        rvChat = root.findViewById(R.id.rv_chat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the rows at the bottom while the list is shorter than the
        // screen.
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(mAdapter);
        root.findViewById(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPop();
            }
        });
    }

    public void attach(LiveRoomView liveRoomView) {
        mLiveRoomView = liveRoomView;
        // The only place the listener is bound, so no chat rows or teacher commands reach this
        // fragment before attach.
        liveRoomView.getMessageHelper().bindNormalMessageListener(new LiveListener.RecMessageListener() {
            @Override
            public void onAddMessage(MsgData data) {
                mAdapter.addData(data);
                // rvChat is null until initWidget runs; the message is still added to the adapter
                // and appears when the list does.
                if (rvChat != null) {
                    // Scrolls to the last index: with five messages that is position 4.
                    rvChat.scrollToPosition(mAdapter.getData().size() - 1);
                }
            }

            @Override
            public void onKickOfflineByTeacher() {
                ToastUtils.showShort("您已被老师请出课堂");
                if (getActivity() != null) {
                    // Leaves through the activity's back handling, the same path as the user
                    // pressing back.
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onCloseMicOrCamera(int messageType, String fromId) {
                // Closing needs no consent, unlike opening below. fromId is shown as the toast's
                // text.
                mLiveRoomView.closeMicOrCamera();
                ToastUtils.showShort(fromId);
            }

            @Override
            public void onOpenMicOrCamera(final int messageType, String fromId) {
                // messageType 2 is a video call, 1 a voice call; fromId carries the call's text.
                final boolean isVideo = messageType == 2;
                // With no context the request is dropped: neither refuse nor open is ever called.
                if (getContext() == null) return;
                new CommonTextTipAndClickPop(getContext())
                        .setTitleAndContent("", fromId)
                        .setLeftListener("拒绝", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isVideo was captured when the request arrived, so the answer
                                // applies to the kind of call that was asked for.
                                mLiveRoomView.refuseMicOrCamera(isVideo);
                            }
                        })
                        .setRightListener("同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLiveRoomView.openMicOrCamera(isVideo);
                            }
                        })
                        .showPop();
            }
        });
    }

    private void showInputPop() {
        // Sending needs the room view and its message helper, so before attach the user gets a
        // wait notice instead.
        if (mLiveRoomView == null || mLiveRoomView.getMessageHelper() == null) {
            ToastUtils.showShort("正在进入课堂，请稍候");
            return;
        }
        // Built once and reused, so its content listener is set only the first time.
        if (mInputPop == null) {
            mInputPop = new LiveInputMessagePop(getContext());
            mInputPop.setOnContentListener(new LiveInputMessagePop.OnContentListener() {
                @Override
                public void onContent(String content) {
                    mLiveRoomView.sendChatMessage(content);
                    // The popup closes as soon as the text has been handed to the room view.
                    mInputPop.dismiss();
                }
            });
        }
        mInputPop.showPop();
    }
}
