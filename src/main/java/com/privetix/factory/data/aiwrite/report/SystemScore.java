/*
 * Holds eleven double scores for a writing report, covering vocabulary, conjunctions, grammar,
 * lexicalSubs, sentence complexity, spelling, structure, topic, word diversity and word count,
 * plus NeuralScore. Each score is 0.0 until it is set, so an unset score cannot be told from a
 * real zero. Nothing in this class combines the scores into a total.
 */
package com.privetix.factory.data.aiwrite.report;

public class SystemScore {

    private double AdvanceVocab;

    private double Conjunction;

    private double Grammar;

    /**
     * lexicalSubs is the only lowercase field, so setLexicalSubs has to use this., while the other
     * setters assign their capitalized fields directly because their lowercase parameters do not
     * shadow them.
     */
    private double lexicalSubs;

    private double NeuralScore;

    private double SentComplex;

    private double Spelling;

    private double Structure;

    private double Topic;

    private double WordDiversity;

    private double WordNum;

    public double getAdvanceVocab() {
        return AdvanceVocab;
    }

    public void setAdvanceVocab(double advanceVocab) {
        AdvanceVocab = advanceVocab;
    }

    public double getConjunction() {
        return Conjunction;
    }

    public void setConjunction(double conjunction) {
        Conjunction = conjunction;
    }

    public double getGrammar() {
        return Grammar;
    }

    public void setGrammar(double grammar) {
        Grammar = grammar;
    }

    public double getLexicalSubs() {
        return lexicalSubs;
    }

    public void setLexicalSubs(double lexicalSubs) {
        this.lexicalSubs = lexicalSubs;
    }

    public double getNeuralScore() {
        return NeuralScore;
    }

    public void setNeuralScore(double neuralScore) {
        NeuralScore = neuralScore;
    }

    public double getSentComplex() {
        return SentComplex;
    }

    public void setSentComplex(double sentComplex) {
        SentComplex = sentComplex;
    }

    public double getSpelling() {
        return Spelling;
    }

    public void setSpelling(double spelling) {
        Spelling = spelling;
    }

    public double getStructure() {
        return Structure;
    }

    public void setStructure(double structure) {
        Structure = structure;
    }

    public double getTopic() {
        return Topic;
    }

    public void setTopic(double topic) {
        Topic = topic;
    }

    public double getWordDiversity() {
        return WordDiversity;
    }

    public void setWordDiversity(double wordDiversity) {
        WordDiversity = wordDiversity;
    }

    public double getWordNum() {
        return WordNum;
    }

    public void setWordNum(double wordNum) {
        WordNum = wordNum;
    }
}
