/*
 * Label with two int icon values, one shown when the item is not selected and the other when it
 * is.
 */
package com.privetix.factory.data;

/**
 * 带图标的标题：iconNormal 未选中时的图标，iconSelected 选中时的图标
 */
public class TitleBean {
    private String title;
    /**
     * Chosen over iconSelected according to the selected state; both are plain ints with no check
     * on their values.
     */
    private int iconNormal;
    private int iconSelected;

    /**
     * The only constructor, so every instance is created with a title and both icon values.
     */
    public TitleBean(String title, int iconNormal, int iconSelected) {
        this.title = title;
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }
}
