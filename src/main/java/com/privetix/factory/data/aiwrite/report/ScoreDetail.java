/*
 * Holds four double scores for a writing report: grammar, structure, word and topic. The three
 * capitalized fields are set without this., because their setters' lowercase parameters have
 * different names, while setTopicScore needs this. because its parameter has the same name as the
 * field.
 */
package com.privetix.factory.data.aiwrite.report;

public class ScoreDetail {

    private double GrammarScore;

    private double StructureScore;

    private double WordScore;

    private double topicScore;

    public double getGrammarScore() {
        return GrammarScore;
    }

    public void setGrammarScore(double grammarScore) {
        GrammarScore = grammarScore;
    }

    public double getStructureScore() {
        return StructureScore;
    }

    public void setStructureScore(double structureScore) {
        StructureScore = structureScore;
    }

    public double getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(double topicScore) {
        this.topicScore = topicScore;
    }

    public double getWordScore() {
        return WordScore;
    }

    public void setWordScore(double wordScore) {
        WordScore = wordScore;
    }
}
