/*
 * Holds the user_sig string, a student string and an int type. Each getter returns the stored
 * field and each setter overwrites it with no check, so unset strings read as null and type reads
 * as 0.
 */
package com.privetix.factory.data.course;

/**
 * 获取腾讯IM_sig的实体
 */
public class LiveUserSig {

    private String user_sig;
    private String student;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }
}
