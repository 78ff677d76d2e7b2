/*
 * Holds the advice text for a writing report as seven String fields, each with a plain getter and
 * setter and each null until it is set.
 */
package com.privetix.factory.data.aiwrite.report;

public class SystemAdvice {

    /*
    * 语法
    * */
    private String Grammar;

    /**
     * Only sentComplex starts with a lowercase letter. The setters for the capitalized fields
     * assign without this. because their lowercase parameters differ from the field names, while
     * setSentComplex must use this. so that it does not assign the parameter to itself.
     */
    private String sentComplex;

    private String Spelling;

    private String Structure;

    private String Topic;

    private String WordDiversity;

    private String WordNum;

    public String getGrammar() {
        return Grammar;
    }

    public void setGrammar(String grammar) {
        Grammar = grammar;
    }

    public String getSentComplex() {
        return sentComplex;
    }

    public void setSentComplex(String sentComplex) {
        this.sentComplex = sentComplex;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    public String getStructure() {
        return Structure;
    }

    public void setStructure(String structure) {
        Structure = structure;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getWordDiversity() {
        return WordDiversity;
    }

    public void setWordDiversity(String wordDiversity) {
        WordDiversity = wordDiversity;
    }

    public String getWordNum() {
        return WordNum;
    }

    public void setWordNum(String wordNum) {
        WordNum = wordNum;
    }
}
