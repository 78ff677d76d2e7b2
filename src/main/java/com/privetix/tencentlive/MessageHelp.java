/*
 * Builds JSON custom messages for a live classroom, sends them through the LiveManager, and routes
 * parsed incoming messages to whichever listeners are bound. A chat message is sent as a group
 * message. Once that send succeeds, it is also saved on the server via LiveHttpUtil.addClassChat
 * and added to the local list through the normal-message listener. Control messages (join,
 * mic/video requests, agree, refuse, disconnect) all go through sendApplyMessage. It sends
 * one-to-one when a teacher id is given and to the whole group otherwise. Incoming messages are
 * dispatched by status in paresQuestionMessage and by type and status in parseTeacherMessage, and
 * an unbound listener silently drops its events.
 */
package com.privetix.tencentlive;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.utils.JsonUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.api.LiveHttpUtil;
import com.privetix.tencentlive.core.LiveManager;
import com.privetix.tencentlive.data.FileData;
import com.privetix.tencentlive.data.GroupData;
import com.privetix.tencentlive.data.JoinGroupData;
import com.privetix.tencentlive.data.MsgData;
import com.privetix.tencentlive.data.ReceiveMsgData;
import com.privetix.tencentlive.data.SendMsgCustomData;
import com.privetix.tencentlive.data.SendQuestionMessageData;
import com.privetix.tencentlive.view.live.LiveListener;
import com.privetix.tencentlive.view.live.LiveUserInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Arrays;
import java.util.List;

public class MessageHelp {
    private final String TAG = "MessageHelp";
    /**
     * Carries both the group and the one-to-one sends; mLiveUserInfo supplies the room id and
     * student name written into payloads.
     */
    private LiveManager mTicManager;
    private LiveUserInfo mLiveUserInfo;

    /**
     * Each listener slot holds one listener; binding again replaces the previous one, and null
     * means events of that kind are discarded.
     */
    private LiveListener.RecMessageListener normalMessageListener;
    private LiveListener.QuestionMessageListener questionMessageListener;

    private LiveListener.FileMessageListener fileMessageListener;

    private LiveListener.OtherMessageListener otherMessageListener;

    public MessageHelp(LiveManager ticManager, LiveUserInfo liveUserInfo) {
        this.mTicManager = ticManager;
        this.mLiveUserInfo = liveUserInfo;
    }

    public LiveListener.QuestionMessageListener getQuestionMessageListener() {
        return questionMessageListener;
    }

    public void bindNormalMessageListener(LiveListener.RecMessageListener listener) {
        normalMessageListener = listener;
    }

    public void bindQuestionMessageListener(LiveListener.QuestionMessageListener listener) {
        questionMessageListener = listener;
    }

    public void bindFileMessageListener(LiveListener.FileMessageListener listener) {
        fileMessageListener = listener;
    }

    public void bindOtherMessageListener(LiveListener.OtherMessageListener listener) {
        otherMessageListener = listener;
    }

    /**
     * Only builds the JSON; the caller passes it to sendGroupMessage with isChatMessage true. The
     * teacher flag is always "0", and a groupId of 0 leaves the group number unset in the payload.
     */
    public String buildChatMessage(String msg, String nickName, int groupId) {
        SendMsgCustomData customData = new SendMsgCustomData();
        customData.setNickName(nickName);
        customData.setTeacher("0");
        customData.setText(msg);
        if (groupId != 0) {
            customData.setGroupNumber(groupId);
        }
        String jsonData = JsonUtil.GsonString(customData);
        return jsonData;
    }

    public void sendGroupMessage(final String jsonMsg, final boolean isChatMessage) {
        mTicManager.sendGroupCustomMessage(jsonMsg.getBytes(), new LiveManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "信息发送失败" + errCode + ":" + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // Only chat messages are parsed back from the JSON and added to history and the
                // local list, and only after a successful send; apply, answer and control messages
                // pass false and are never shown locally.
                if (isChatMessage) {
                    SendMsgCustomData sendMsgCustomData = JsonUtil.GsonToBean(jsonMsg, SendMsgCustomData.class);
                    addMessage(sendMsgCustomData);
                }
                Log.d(TAG, "发送成功:" + data.toString());
            }
        });
    }

    private void addMessage(SendMsgCustomData data) {
        // Subscribed with only an error log, so the save runs on its own and the local list is
        // updated without waiting for it.
        LiveHttpUtil.addClassChat(mLiveUserInfo.getRoomId(), data.getNickName(), data.getText()).subscribe(result -> {
        }, throwable -> Log.e(TAG, "addClassChat failed", throwable));
        // The timestamp is the local clock in milliseconds at the moment the send succeeded.
        MsgData msgData = new MsgData();
        msgData.setNickName(data.getNickName());
        msgData.setText(data.getText());
        msgData.setTime(System.currentTimeMillis());
        msgData.setTeacher(data.getTeacher());
        addMessageToRecycler(msgData);
    }

    /**
     * With no normal listener bound the message is dropped, not queued.
     */
    private void addMessageToRecycler(MsgData msgData) {
        if (normalMessageListener != null) {
            normalMessageListener.onAddMessage(msgData);
        }
    }

    /**
     * 加入教室消息提醒
     *
     * @param nickName
     */
    public void sendJoinClassMessage(String nickName) {
        // An empty teacher id makes sendApplyMessage broadcast this to the whole group.
        sendApplyMessage(2, 0, "进入课堂", nickName, "");
    }


    /**
     * 学生分组
     *
     * @param group
     * @param roomId
     */
    public String buildDivideGroupMessage(List<GroupData> group, String roomId) {
        // Type -2 with status 0 marks a grouping message; the JSON is returned for the caller to
        // send.
        JoinGroupData data = new JoinGroupData();
        data.setType(-2);
        data.setStatus(0);
        data.setRoomId(roomId);
        data.setText("成员分组");
        data.setGroupArry(group);
        String jsonMsg = JsonUtil.GsonString(data);
        return jsonMsg;
    }

    /**
     * 申请连麦或视频
     *
     * @param nickName
     * @param teacherId
     */
    public void sendContactMivOrVideoMsg(String nickName, String teacherId) {
        // Type 2, status 1, sent one-to-one to teacherId; if teacherId is empty it goes to the
        // group instead.
        sendApplyMessage(2, 1, "申请连麦", nickName, teacherId);
    }

    /**
     * 同意连麦或视频
     *
     * @param nickName
     * @param teacherId
     * @param isVideo
     */
    public void sendAgreeVideoOrMicMessage(String nickName, String teacherId, boolean isVideo) {
        // Type 1 with status 5 for video or 3 for microphone.
        if (isVideo) {
            sendApplyMessage(1, 5, "同意视频", nickName, teacherId);
        } else {
            sendApplyMessage(1, 3, "同意开麦", nickName, teacherId);
        }
        // Reports the change to the server with status 1 and action "video" or "audio". It runs
        // alongside the message send without waiting for it, and failures are only logged.
        LiveHttpUtil.closeAudioOrVideo(mLiveUserInfo.getRoomId(), isVideo ? "video" : "audio", 1).subscribe(result -> {
        }, throwable -> Log.e(TAG, "closeAudioOrVideo failed", throwable));

    }

    /**
     * 断开链接
     *
     * @param nickName
     * @param teacherId
     */
    public void sendCloseConnection(String nickName, String teacherId) {
        // Status -1; like the other apply messages it is sent one-to-one when teacherId is
        // non-empty.
        sendApplyMessage(2, -1, "断开链接", nickName, teacherId);
    }

    /**
     * 拒绝连麦或视频
     *
     * @param nickName
     * @param teacherId
     * @param isVideo
     */
    public void sendRefuseVideoOrMic(String nickName, String teacherId, boolean isVideo) {
        // Status 6 for video and 4 for microphone; unlike the agree case no server call is made.
        if (isVideo) {
            sendApplyMessage(1, 6, "拒绝开视频", nickName, teacherId);
        } else {
            sendApplyMessage(1, 4, "拒绝开麦", nickName, teacherId);
        }
    }

    /**
     * 发送申请消息
     *
     * @param type
     * @param status
     * @param text
     * @param nickName
     * @param teacherId 为空时发群消息,否则单发给该用户
     */
    private void sendApplyMessage(int type, int status, String text, String nickName, String teacherId) {
        // Every apply message carries the sender's uid and username from Account and the room id
        // as a string, so Account.getUser() must be non-null here.
        ReceiveMsgData msgData = new ReceiveMsgData();
        msgData.setUid(Account.getUid() + "");
        msgData.setType(type);
        msgData.setStatus(status);
        msgData.setNickName(nickName);
        msgData.setRoomId(mLiveUserInfo.getRoomId() + "");
        msgData.setText(text);
        msgData.setS_name(Account.getUser().getUsername());
        // TextUtils.isEmpty treats both null and "" as empty, so either one routes to the group.
        if (!TextUtils.isEmpty(teacherId)) {
            sendMsgToTeacher(teacherId, JsonUtil.GsonString(msgData).getBytes());
        } else {
            sendGroupMessage(JsonUtil.GsonString(msgData), false);
        }
    }

    /**
     * Failures are only logged and success is ignored, so the caller never learns the outcome.
     */
    private void sendMsgToTeacher(String userId, byte[] applyTxt) {
        mTicManager.sendC2CCustomMessage(userId, applyTxt, new LiveManager.TICCallback<V2TIMMessage>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, errMsg);
            }

            @Override
            public void onSuccess(V2TIMMessage data) {
            }
        });
    }

    /**
     * 接收到聊天消息
     *
     * @param msgData
     */
    public void receiveChatMessage(ReceiveMsgData msgData) {
        MsgData data = new MsgData();
        data.setNickName(msgData.getNickName());
        // Turns "&nbsp;" entities into plain spaces before display.
        String msg = msgData.getText().replace("&nbsp;", " ");
        data.setText(msg);
        // The displayed time is when this device received the message, not when it was sent.
        data.setTime(System.currentTimeMillis());
        data.setTeacher(msgData.getTeacher());
        addMessageToRecycler(data);
    }

    /**
     * 提交答案
     *
     * @param time
     * @param userAnswer
     * @param rightResult
     */
    public void commitAnswer(String time, String userAnswer, boolean rightResult) {
        // The answer is stored on the server first, with the time argument sent as the question
        // id. Only on success is the result broadcast to the group. On failure a toast shows the
        // error and nothing is broadcast.
        LiveHttpUtil.commitLiveAnswer(time, userAnswer, rightResult ? "1" : "0").subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                String questionPreMsg = buildQuestionMessage(userAnswer, rightResult);
                sendGroupMessage(questionPreMsg, false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Type -1 with status 6 is the same status that paresQuestionMessage hands to onOtherResult on
     * receiving clients, with isRight "1" meaning correct.
     */
    private String buildQuestionMessage(String userAnswer, boolean rightResult) {
        SendQuestionMessageData sendMsg = new SendQuestionMessageData();
        sendMsg.setType(-1);
        sendMsg.setStatus(6);
        sendMsg.setRoomId(mLiveUserInfo.getRoomId() + "");
        sendMsg.setNickName(mLiveUserInfo.getStudentName());
        sendMsg.setIsRight(rightResult ? "1" : "0");
        sendMsg.setUserAnswer(userAnswer);
        return JsonUtil.GsonString(sendMsg);
    }

    /**
     * 解析接收到的消息
     *
     * @param data
     */
    public void paresQuestionMessage(ReceiveMsgData data) {
        // Dispatch ignores type. Status 1 is a new question, 6 another student's answer, and 2 the
        // teacher's result. Status 3 and 4 add and delete files, 5 ends the class, and 7 and 8
        // start and stop online time counting. Any other status is ignored.
        if (data.getStatus() == 1) {
            // Multi-choice answers are normalised to sorted order. For example, "C,A" splits to
            // ["C","A"], sorts to ["A","C"] and joins to "A,C". A one-character answer such as "B"
            // is left as is. Sorting is by string order, so "10" comes before "2".
            if (!TextUtils.isEmpty(data.getRightAnswer()) && data.getRightAnswer().length() > 1) {
                String[] strArry = data.getRightAnswer().split(",");
                Arrays.sort(strArry);
                String rightAnswer = strArry[0];
                for (int i = 1; i < strArry.length; i++) {
                    rightAnswer += "," + strArry[i];
                }
                data.setRightAnswer(rightAnswer);
            }
            if (questionMessageListener == null) {
                return;
            }
            questionMessageListener.onNewQuestion(data);
        } else if (data.getStatus() == 6) {
            if (questionMessageListener == null) {
                return;
            }
            questionMessageListener.onOtherResult(data.getNickName(), TextUtils.equals(data.getIsRight(), "1"));
        } else if (data.getStatus() == 2) {
            if (questionMessageListener == null) {
                return;
            }
            questionMessageListener.onTeacherResult();
        } else if (data.getStatus() == 3) {

            if (fileMessageListener == null) {
                return;
            }
            // A newly announced file starts with file status 0, taking its id, name and URL from
            // the message.
            FileData fileData = new FileData();
            fileData.setFileStatus(0);
            fileData.setId(data.getFileId());
            fileData.setName(data.getFileName());
            fileData.setFile(data.getFileUrl());
            fileMessageListener.onNewFile(fileData);
        } else if (data.getStatus() == 4) {
            if (fileMessageListener == null) {
                return;
            }
            fileMessageListener.onDeleteFile(data.getFileId());
        } else if (data.getStatus() == 5) {
            if (otherMessageListener != null) {
                otherMessageListener.onClassOver();
            }

        } else if (data.getStatus() == 7) {
            if (otherMessageListener != null) {
                otherMessageListener.onStartOnlineTimeCount(data.getCommId(), data.getRecordTaskId());
            }
        } else if (data.getStatus() == 8) {
            if (otherMessageListener != null) {
                otherMessageListener.onStopOnlineTimeCount(data.getCommId(), data.getRecordTaskId());
            }
        }
    }

    public void parseTeacherMessage(ReceiveMsgData data) {
        // Only type 1 messages are handled. Status 2 and 1 are video and voice invitations, and 8
        // and 7 are video and voice disconnects. Status -2 means the teacher removed this user,
        // and any other status is ignored. The status is passed through so the listener can tell
        // video from voice.
        if (data.getType() != 1) {
            return;
        }
        if (normalMessageListener == null) return;
        switch (data.getStatus()) {
            case 2:
                normalMessageListener.onOpenMicOrCamera(data.getStatus(), "老师邀请视频互动");
                break;
            case 1:
                normalMessageListener.onOpenMicOrCamera(data.getStatus(), "老师邀请语音互动");
                break;
            case 8:
                normalMessageListener.onCloseMicOrCamera(data.getStatus(), "视频互动已断开");
                break;
            case 7:
                normalMessageListener.onCloseMicOrCamera(data.getStatus(), "语音互动已断开");
                break;
            case -2:
                normalMessageListener.onKickOfflineByTeacher();
        }
    }

}
