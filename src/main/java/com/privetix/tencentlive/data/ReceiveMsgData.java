/*
 * One flat shape holds every kind of room message: all fields sit side by side. Which ones carry
 * meaning depends on type and, for classroom events, on status; the rest stay null or 0. A reader
 * has to branch on type, then on status, before trusting any other field. There is no logic here,
 * only getters and setters.
 */
package com.privetix.tencentlive.data;

import java.util.List;

/**
 * An IM payload of the room, parsed from JSON whatever its kind. type 0 chat, 1 a teacher's call to\none student (mic, camera, kick), 2 a student's request, -1 classroom events by status (1 question,\n2 question result, 3 new file, 4 file deleted, 5 class over, 6 a student's answer, 7/8 online time\nstart/stop), -2 groups. A question carries questionId, questionType (1 single choice, 2 multiple\nchoice), optionNum and rightAnswer ("A" or "A,C").
 */
public class ReceiveMsgData {
    private String uid;
    /**
     * Both default to 0, so an object whose type is never set reads as type 0, the chat kind.
     */
    private int type;
    private int status;
    private String nickName;
    private String roomId;
    private String text;
    /**
     * The underscore carries into the accessor names getS_name and setS_name.
     */
    private String s_name;
    /**
     * A String, as in MsgData, where "1" marks a teacher's message.
     */
    private String teacher;
    /**
     * Defaults to 0, the value SendMsgCustomData treats as no group.
     */
    private int groupNumber;
    /**
     * Uses the same GroupData entries as JoinGroupData's list.
     */
    private List<GroupData> groupArry;
    private String questionId;
    private int questionType;
    /**
     * Stays 0 for any message that isn't a question.
     */
    private int optionNum;
    /**
     * Multiple choice lists its letters separated by commas, so the value must be split on ","
     * before comparing: "A,C" gives A and C.
     */
    private String rightAnswer;
    /**
     * A String rather than a boolean, matching SendQuestionMessageData, where it holds "1" or "0".
     */
    private String isRight;
    /**
     * Has the same name as the field SendQuestionMessageData sends with a student's answer.
     */
    private String userAnswer;
    private String fileId;
    private String fileName;
    private String fileUrl;
    private String commId;
    /**
     * An int, unlike the String ids above it.
     */
    private int recordTaskId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public List<GroupData> getGroupArry() {
        return groupArry;
    }

    public void setGroupArry(List<GroupData> groupArry) {
        this.groupArry = groupArry;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getRecordTaskId() {
        return recordTaskId;
    }

    public void setRecordTaskId(int recordTaskId) {
        this.recordTaskId = recordTaskId;
    }
}
