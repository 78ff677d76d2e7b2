/*
 * One selectable choice: text to show, an int type, and a selected flag that can be changed in
 * place.
 */
package com.privetix.factory.data.person;

/**
 * 可选的一项：score 显示的文字，type 对应的类型值，select 是否选中
 */
public class ScoreBean {
    private String score;
    private int type;
    private boolean select;

    /**
     * This constructor leaves type at 0, so choices built this way cannot be told apart by type.
     */
    public ScoreBean(String score, boolean select) {
        this.score = score;
        this.select = select;
    }

    public ScoreBean(String score, int type, boolean select) {
        this.score = score;
        this.type = type;
        this.select = select;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * isSelect and getSelect return the same field, so callers using either getter style see the
     * same value.
     */
    public boolean isSelect() {
        return select;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
