/*
 * Describes one error inside a sentence: the original and corrected chunks, analysis and reason
 * text, type codes, a validity flag and two kinds of position. The String positions startPos and
 * endPos sit beside the int positions startPosInAll and endPsoInAll, and nothing here derives one
 * pair from the other, so the two pairs agree only if the caller sets both. The class is
 * Serializable, and toString reports only the four position fields.
 */
package com.privetix.factory.data.aiwrite.report;

import java.io.Serializable;

public class SystemFeedBackErrorInfo implements Serializable {

    /**
     * Fixed serialization id; keep it unchanged so that serialized instances still match this
     * class.
     */
    private static final long serialVersionUID =-4975796958773269444L;

    private String analysis;

    private String correctChunk;

    private String endPos;

    private String error_type;

    private String isValidLangChunk;

    private String new_error_type;

    private String new_sub_error_type;

    private String orgChunk;

    private String reason;

    private String startPos;

    private String type;

    /**
     * The int positions default to 0, so an unset position reads as 0 rather than null, unlike the
     * String positions.
     */
    private int startPosInAll;

    public int getStartPosInAll() {
        return startPosInAll;
    }

    public void setStartPosInAll(int startPosInAll) {
        this.startPosInAll = startPosInAll;
    }

    public int getEndPsoInAll() {
        return endPsoInAll;
    }

    public void setEndPsoInAll(int endPsoInAll) {
        this.endPsoInAll = endPsoInAll;
    }

    private int endPsoInAll;

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getCorrectChunk() {
        return correctChunk;
    }

    public void setCorrectChunk(String correctChunk) {
        this.correctChunk = correctChunk;
    }

    public String getEndPos() {
        return endPos;
    }

    public void setEndPos(String endPos) {
        this.endPos = endPos;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getIsValidLangChunk() {
        return isValidLangChunk;
    }

    public void setIsValidLangChunk(String isValidLangChunk) {
        this.isValidLangChunk = isValidLangChunk;
    }

    public String getNew_error_type() {
        return new_error_type;
    }

    public void setNew_error_type(String new_error_type) {
        this.new_error_type = new_error_type;
    }

    public String getNew_sub_error_type() {
        return new_sub_error_type;
    }

    public void setNew_sub_error_type(String new_sub_error_type) {
        this.new_sub_error_type = new_sub_error_type;
    }

    public String getOrgChunk() {
        return orgChunk;
    }

    public void setOrgChunk(String orgChunk) {
        this.orgChunk = orgChunk;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStartPos() {
        return startPos;
    }

    public void setStartPos(String startPos) {
        this.startPos = startPos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Example: endPos "7", startPos "3", startPosInAll 15 and endPsoInAll 19 give
     * SystemFeedBackErrorInfo{, endPos='7', startPos='3', startPosInAll=15, endPsoInAll=19}; all
     * the text fields are left out.
     */
    @Override
    public String toString() {
        return "SystemFeedBackErrorInfo{" +
                ""+
                ", endPos='" + endPos + '\'' +
                ", startPos='" + startPos + '\'' +
                ", startPosInAll=" + startPosInAll +
                ", endPsoInAll=" + endPsoInAll +
                '}';
    }
}
