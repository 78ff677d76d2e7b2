package com.privetix.factory.data.live;

/**
 * 课堂文件：file 下载地址，fileStatus 0 未下载 1 下载中 2 已下载
 */
public class FileData {
    private String id;
    private String name;
    private String file;
    private int fileStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }
}
