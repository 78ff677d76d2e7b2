/*
 * Groups four callback interfaces for a live class. They cover chat and interaction events,
 * including being kicked offline by the teacher and mic or camera switches by message type and
 * sender id. They also cover shared files added or removed, quiz questions and answer results, and
 * class end plus online-time counting keyed by a business id and a room id.
 */
package com.privetix.tencentlive.view.live;

import com.privetix.tencentlive.data.FileData;
import com.privetix.tencentlive.data.MsgData;
import com.privetix.tencentlive.data.ReceiveMsgData;

public class LiveListener {

    /**
     * 关于互动
     */
    public interface RecMessageListener {

        void onAddMessage(MsgData data);

        void onKickOfflineByTeacher();

        void onCloseMicOrCamera(int messageType, String fromId);

        void onOpenMicOrCamera(int messageType, String fromId);
    }

    /**
     * 关于文件
     */
    public interface FileMessageListener {

        void onNewFile(FileData fileData);

        void onDeleteFile(String fileAddr);

    }

    /**
     * 关于答题
     */
    public interface QuestionMessageListener {

        void onNewQuestion(ReceiveMsgData data);

        void onShowFullScreenAnswerCard();

        void onTeacherResult();

        void onOtherResult(String answer, boolean isfull);
    }

    public interface OtherMessageListener {

        void onClassOver();

        void onStartOnlineTimeCount(String bizId, int roomId);

        void onStopOnlineTimeCount(String bizId, int roomId);
    }

}
