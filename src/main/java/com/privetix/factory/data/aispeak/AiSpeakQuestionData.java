/*
 * Bundles one AiSpeakContentData question with three lists around it: the user's answers and the
 * spoken data, both as AiSpeakAnswerData, and the teacher reviews as AiSpeakReviewData. The
 * accessors only store and return references, so a list set here is shared with the caller, and
 * every field is null until it is set.
 */
package com.privetix.factory.data.aispeak;

import java.util.List;

public class AiSpeakQuestionData {

    private List<AiSpeakAnswerData> myAnswer;

    private AiSpeakContentData question;

    private List<AiSpeakAnswerData> spokenData;

    private List<AiSpeakReviewData> teacherComment;

    public List<AiSpeakAnswerData> getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(List<AiSpeakAnswerData> myAnswer) {
        this.myAnswer = myAnswer;
    }

    public AiSpeakContentData getQuestion() {
        return question;
    }

    public void setQuestion(AiSpeakContentData question) {
        this.question = question;
    }

    public List<AiSpeakAnswerData> getSpokenData() {
        return spokenData;
    }

    public void setSpokenData(List<AiSpeakAnswerData> spokenData) {
        this.spokenData = spokenData;
    }

    public List<AiSpeakReviewData> getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(List<AiSpeakReviewData> teacherComment) {
        this.teacherComment = teacherComment;
    }
}
