/*
 * Holds a speaking question reply: the attempt's newid and resultid, the favorite flag, an
 * optional note, the parent question and its sub questions. newid and resultid are the same pair
 * that AnswerParams carries when an answer is sent, so they must be kept from this reply until
 * then.
 */
package com.privetix.factory.data.practice;

import java.util.List;

/**
 * 口语题目：son 为小题（只用第一题），isCollect 1 为已收藏
 */
public class SpokenQuestionData {
    private int code;
    private int isCollect;
    /**
     * mark stays null when the question has no note; otherwise its remark holds the note text.
     */
    private QuestionNoteData mark;
    private int newid;
    private int resultid;
    private Parent parent;
    /**
     * son.get(0) throws when son is null or empty, so check both before reading the first sub
     * question.
     */
    private List<QuestionBean> son;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public QuestionNoteData getMark() {
        return mark;
    }

    public void setMark(QuestionNoteData mark) {
        this.mark = mark;
    }

    public int getNewid() {
        return newid;
    }

    public void setNewid(int newid) {
        this.newid = newid;
    }

    public int getResultid() {
        return resultid;
    }

    public void setResultid(int resultid) {
        this.resultid = resultid;
    }

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public List<QuestionBean> getSon() {
        return son;
    }

    public void setSon(List<QuestionBean> son) {
        this.son = son;
    }

    /**
     * 小题及用户录音：answerId 为空时还没录制，userAnswer 为录音地址，time 为录音时长（秒）
     */
    public static class QuestionBean {
        private String id;
        private String pid;
        private String description;
        /**
         * alternatives is one string, not a list, so splitting it into options is left to the
         * caller.
         */
        private String alternatives;
        /**
         * A missing recording can come as null or as an empty string, so test for both, for
         * example with TextUtils.isEmpty.
         */
        private String answerId;
        private String answer;
        private String userAnswer;
        /**
         * Seconds as a string; "75" parses to 75 and shows as 1 minute 15 seconds.
         */
        private String time;
        private String userName;
        private String image;
        /**
         * like is kept as a string, so parse it before adding to it or subtracting from it.
         */
        private String like;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAlternatives() {
            return alternatives;
        }

        public void setAlternatives(String alternatives) {
            this.alternatives = alternatives;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }
    }
}
