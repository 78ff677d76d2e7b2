package com.privetix.tencentlive.data;

/**
 * A class file (homework) of the room: file is its download address, localPath where it was saved;\nfileStatus 0 not downloaded, 1 downloading, 2 downloaded.
 */
public class FileData {
    private String id;
    private String name;
    private String file;
    private int fileStatus;
    private String localPath;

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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
