// Stand-in for RxPicker's com.caimuhao.rxpicker.bean.ImageItem (RxPicker is not served): one
// picked picture, given by its file path.
package com.caimuhao.rxpicker.bean;

public class ImageItem {

    private String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
