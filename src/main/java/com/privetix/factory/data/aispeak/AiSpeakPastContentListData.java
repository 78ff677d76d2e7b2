/*
 * Wraps a list of AiSpeakContentData under the name question; the getter returns null until the
 * setter stores a list.
 */
package com.privetix.factory.data.aispeak;

import java.util.List;

public class AiSpeakPastContentListData {

    private List<AiSpeakContentData> question;

    public List<AiSpeakContentData> getQuestion() {
        return question;
    }

    public void setQuestion(List<AiSpeakContentData> question) {
        this.question = question;
    }
}
