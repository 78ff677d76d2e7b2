/*
 * Update info for a newer app release; every field is a String, num included, so version
 * comparison is left to the caller.
 */
package com.privetix.factory.data;

/**
 * 新版本：num 版本号，name 版本名，content 更新内容，file 安装包地址
 */
public class AppVersion {
    private String num;
    private String name;
    private String content;
    private String file;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
