/*
 * Carries one spoken-answer submission and its report: a submission counter, the local audio File,
 * the answer id, and a set of score and analysis values. Every score, count and duration is stored
 * as a String, so callers that compare or add them must parse them first and handle null or
 * non-numeric text. The accessors do no conversion or validation. Field names with underscores
 * keep those underscores in their getter and setter names, as in getAccuracy_score.
 */
package com.privetix.factory.data.aispeak;

import java.io.File;

public class AiSpokenReportParam {

    /**
     * As an int this reads 0 on a new instance, which matches the in-progress value in the note
     * beside it until setSystemCount is called.
     */
    private int systemCount;  //提交次数，进行中为0，其余1-N

    /**
     * Only the File reference is kept; nothing here checks that the file exists or reads its
     * contents.
     */
    private File localFile;         // 本地的File,用于发送到服务器

    private String answerId;

    /**
     * Overall score as text; the separate scores below are their own fields, and nothing in this
     * class computes this value from them.
     */
    private String score;
    /*
     * 发音准确度
     *
     * */
    private String accuracy_score;
    /*
     * 标准度
     *
     * */
    private String standard_score;
    /*
     * 流畅度
     *
     * */
    private String fluency_score;
    /*
     * 词汇量
     * */
    private String word_count;
    /*
     * 回读
     * */
    private String read_back;
    /*
     * 形式空白
     * */
    private String long_pause;
    /*
     * 时长
     * */
    private String duration;
    /*
     * 口语分析
     * */
    private String speech;

    private String audio;
    /*
     * 音频文字
     * */
    private String text;

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public File getLocalFile() {
        return localFile;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAccuracy_score() {
        return accuracy_score;
    }

    public void setAccuracy_score(String accuracy_score) {
        this.accuracy_score = accuracy_score;
    }

    public String getStandard_score() {
        return standard_score;
    }

    public void setStandard_score(String standard_score) {
        this.standard_score = standard_score;
    }

    public String getFluency_score() {
        return fluency_score;
    }

    public void setFluency_score(String fluency_score) {
        this.fluency_score = fluency_score;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public String getRead_back() {
        return read_back;
    }

    public void setRead_back(String read_back) {
        this.read_back = read_back;
    }

    public String getLong_pause() {
        return long_pause;
    }

    public void setLong_pause(String long_pause) {
        this.long_pause = long_pause;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSpeech() {
        return speech;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
