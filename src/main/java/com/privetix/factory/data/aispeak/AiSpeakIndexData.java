/*
 * Groups the counters and content for the spoken-practice index into one object: four counts
 * stored as Strings, a count of likes received, a list of teacher reviews and one AiQuestion. The
 * getters and setters do no checks, so any field may be null until it is set, and the list setter
 * keeps the caller's list reference rather than copying it.
 */
package com.privetix.factory.data.aispeak;

import java.util.List;

public class AiSpeakIndexData {

    private String aiCount;
    private String exCount;
    private String myCount;
    private String myExerce;
    /**
     * The field name starts with a capital letter, so setCommentCount can assign it without this.
     * because its lowercase parameter does not shadow it.
     */
    private String CommentCount;  //收到点赞数量
    private List<AiSpeakReviewData> teacherComment;

    private AiQuestion question;

    public String getAiCount() {
        return aiCount;
    }

    public void setAiCount(String aiCount) {
        this.aiCount = aiCount;
    }

    public String getExCount() {
        return exCount;
    }

    public void setExCount(String exCount) {
        this.exCount = exCount;
    }

    public String getMyCount() {
        return myCount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }

    public String getMyExerce() {
        return myExerce;
    }

    public void setMyExerce(String myExerce) {
        this.myExerce = myExerce;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public List<AiSpeakReviewData> getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(List<AiSpeakReviewData> teacherComment) {
        this.teacherComment = teacherComment;
    }

    public AiQuestion getQuestion() {
        return question;
    }

    public void setQuestion(AiQuestion question) {
        this.question = question;
    }
}
