/*
 * The options are not a list: callers split the select string on line breaks to get them, and
 * answer is expected to match one of those pieces.
 */
package com.privetix.factory.data.word;

/**
 * 选择释义：select 用换行分隔的选项，answer 正确的选项
 */
public class WordSelect implements java.io.Serializable {
    private String select;
    private String answer;

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
