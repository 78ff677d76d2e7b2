/*
 * Holds the response that lists word-pack categories, along with a code.
 */
package com.privetix.factory.data.word;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 词包分类
 */
public class WordPackageData {
    private int code;
    /**
     * The JSON key is package, a Java keyword, so the field is named packageX and SerializedName
     * tells Gson which key to use.
     */
    @SerializedName("package")
    private List<WordPackCateBean> packageX;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<WordPackCateBean> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<WordPackCateBean> packageX) {
        this.packageX = packageX;
    }
}
