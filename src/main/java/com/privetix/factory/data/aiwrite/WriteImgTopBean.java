/*
 * Tracks one image in an upload list: an upload state code, two paths named imgPath and localPath,
 * recognized text and an int tag. The constructors set different numbers of fields, so an object's
 * defaults depend on which constructor built it. toString prints all five fields.
 */
package com.privetix.factory.data.aiwrite;

public class WriteImgTopBean {

    //0:正在上传 1:"上传完成" -2:继续上传
    private int state;
    private String imgPath;
    private String localPath;
    /**
     * Starts as an empty string, so it stays non-null unless a constructor or setter passes null.
     */
    private String identifyContent="";
    /**
     * The no-arg constructor sets state to -2, the continue-upload code. The single-path
     * constructor leaves state at the int default 0, the uploading code.
     */
    public WriteImgTopBean() {
        state=-2;
    }

    public WriteImgTopBean(int state, String imgPath, String localPath) {
        this.state = state;
        this.imgPath = imgPath;
        this.localPath = localPath;
    }

    public WriteImgTopBean(int state, String imgPath, String localPath, String identifyContent) {
        this.state = state;
        this.imgPath = imgPath;
        this.localPath = localPath;
        this.identifyContent = identifyContent;
    }
    public WriteImgTopBean(int state, String imgPath, String localPath, String identifyContent, int tag) {
        this.state = state;
        this.imgPath = imgPath;
        this.localPath = localPath;
        this.identifyContent = identifyContent;
        this.tag = tag;
    }

    public WriteImgTopBean(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIdentifyContent() {
        return identifyContent;
    }

    public void setIdentifyContent(String identifyContent) {
        this.identifyContent = identifyContent;
    }

    private int tag;
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Example: state 1, imgPath "a.jpg", localPath "/tmp/a.jpg", identifyContent "" and tag 2 give
     * WriteImgTopBean{state=1, imgPath='a.jpg', localPath='/tmp/a.jpg', identifyContent='',
     * tag='2'}.
     */
    @Override
    public String toString() {
        return "WriteImgTopBean{" +
                "state=" + state +
                ", imgPath='" + imgPath + '\'' +
                ", localPath='" + localPath + '\'' +
                ", identifyContent='" + identifyContent + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}
