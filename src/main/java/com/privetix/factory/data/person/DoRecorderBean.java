package com.privetix.factory.data.person;

/**
 * 刷题记录：isOver 1 为已做完
 */
public class DoRecorderBean {
    private String id;
    private String catId;
    private String name;
    private int isOver;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }
}
