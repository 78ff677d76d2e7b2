/*
 * One option in a choice list: the text to show, the int to submit, and a selected flag. All three
 * are set by the constructor and stay mutable, so a list screen can flip the flag on the same
 * object.
 */
package com.privetix.factory.data.login;

/**
 * 可选的一项：key 显示的文字，value 提交的值，isSelect 是否选中
 */
public class FillInfoBean {
    private String key;
    private int value;
    private boolean isSelect;

    public FillInfoBean(String key, int value, boolean isSelect) {
        this.key = key;
        this.value = value;
        this.isSelect = isSelect;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
