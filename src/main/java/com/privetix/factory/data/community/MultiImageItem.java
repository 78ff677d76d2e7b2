/*
 * Holds one entry of a multi-image list: an optional image path, an int resDrawble and an isAdd
 * flag. Each constructor sets only the fields it takes, so the others stay null, 0 or false until
 * a setter changes them.
 */
package com.privetix.factory.data.community;

public class MultiImageItem {
    private String imagePath;
    private int resDrawble;
    private boolean isAdd;

    public MultiImageItem() {
    }

    public MultiImageItem(int r) {
        resDrawble = r;
    }

    public MultiImageItem(int r, boolean isAdd) {
        resDrawble = r;
        this.isAdd = isAdd;
    }

    public MultiImageItem(String p, int r) {
        imagePath = p;
        resDrawble = r;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getResDrawble() {
        return resDrawble;
    }

    public void setResDrawble(int resDrawble) {
        this.resDrawble = resDrawble;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
