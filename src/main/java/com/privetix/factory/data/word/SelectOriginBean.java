/*
 * Models one option of a filter list. It pairs an int filter value with its display name and a
 * selected flag that callers change through setSelect.
 */
package com.privetix.factory.data.word;

/**
 * 筛选项：type 筛选值，name 名称，select 是否选中
 */
public class SelectOriginBean {
    private int type;
    private String name;
    private boolean select;

    /**
     * This constructor leaves select at false, so an option built this way starts unselected.
     */
    public SelectOriginBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public SelectOriginBean(int type, String name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
