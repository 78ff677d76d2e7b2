/*
 * Describes one sentence of a writing report: its feedback text, sentence and paragraph ids, start
 * position, score, validity flag, raw and corrected text, two error flags and a list of
 * SystemFeedBackErrorInfo entries. All numbers and flags are kept as Strings, so readers have to
 * parse them and allow for null. The class and its list element type are both Serializable, so an
 * instance can go through Java serialization with its errors attached, as long as the list
 * implementation is serializable too.
 */
package com.privetix.factory.data.aiwrite.report;

import java.io.Serializable;
import java.util.List;

public class SystemFeedBack implements Serializable {

    /**
     * Kept fixed so that serialized instances are matched to this class by this value rather than
     * by a computed one; changing it makes previously serialized data unreadable.
     */
    private static final long serialVersionUID =5624243208547534944L;


    private String sentFeedback;

    private String sentId;

    private String paraId;

    private String sentStartPos;

    private String sentScore;

    private String isValidLangSent;

    private String correctedSent;
    private String rawSent;

    /**
     * Because this entry can be absent, the field then stays null rather than holding a false
     * value, so check for null before comparing its text. The grammar flag below behaves the same
     * way.
     */
    private String isContainTypoError;//当句子不存在Typo时，此项不出现。

    private String isContainGrammarError;//当句子不存在Grammar时，此项不出现。

    private String rawSegSent;


    private List<SystemFeedBackErrorInfo> errorPosInfos;

    public String getCorrectedSent() {
        return correctedSent;
    }

    public void setCorrectedSent(String correctedSent) {
        this.correctedSent = correctedSent;
    }

    public String getIsContainGrammarError() {
        return isContainGrammarError;
    }

    public void setIsContainGrammarError(String isContainGrammarError) {
        this.isContainGrammarError = isContainGrammarError;
    }

    public String getIsContainTypoError() {
        return isContainTypoError;
    }

    public void setIsContainTypoError(String isContainTypoError) {
        this.isContainTypoError = isContainTypoError;
    }

    public String getIsValidLangSent() {
        return isValidLangSent;
    }

    public void setIsValidLangSent(String isValidLangSent) {
        this.isValidLangSent = isValidLangSent;
    }

    public String getParaId() {
        return paraId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId;
    }

    public String getRawSegSent() {
        return rawSegSent;
    }

    public void setRawSegSent(String rawSegSent) {
        this.rawSegSent = rawSegSent;
    }

    public String getRawSent() {
        return rawSent;
    }

    public void setRawSent(String rawSent) {
        this.rawSent = rawSent;
    }

    public String getSentFeedback() {
        return sentFeedback;
    }

    public void setSentFeedback(String sentFeedback) {
        this.sentFeedback = sentFeedback;
    }

    public String getSentId() {
        return sentId;
    }

    public void setSentId(String sentId) {
        this.sentId = sentId;
    }

    public String getSentScore() {
        return sentScore;
    }

    public void setSentScore(String sentScore) {
        this.sentScore = sentScore;
    }

    public String getSentStartPos() {
        return sentStartPos;
    }

    public void setSentStartPos(String sentStartPos) {
        this.sentStartPos = sentStartPos;
    }

    public List<SystemFeedBackErrorInfo> getErrorPosInfos() {
        return errorPosInfos;
    }

    public void setErrorPosInfos(List<SystemFeedBackErrorInfo> errorPosInfos) {
        this.errorPosInfos = errorPosInfos;
    }
}
