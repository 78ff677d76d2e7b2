/*
 * Uses the same field names as AiSpeakQuestionData, but each field holds a single object instead
 * of a list: one question, one AiSpeakAnswerData as spoken data and one AiSpeakReviewData as
 * teacher comment. Each is a plain reference that stays null until its setter runs.
 */
package com.privetix.factory.data.aispeak;

public class AiSpeakQuestionReviewData {
    private AiSpeakContentData question;

    private AiSpeakAnswerData spokenData;

    private AiSpeakReviewData teacherComment;

    public AiSpeakContentData getQuestion() {
        return question;
    }

    public void setQuestion(AiSpeakContentData question) {
        this.question = question;
    }

    public AiSpeakAnswerData getSpokenData() {
        return spokenData;
    }

    public void setSpokenData(AiSpeakAnswerData spokenData) {
        this.spokenData = spokenData;
    }

    public AiSpeakReviewData getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(AiSpeakReviewData teacherComment) {
        this.teacherComment = teacherComment;
    }
}
