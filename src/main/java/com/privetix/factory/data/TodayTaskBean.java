/*
 * Holds a response code and three task snapshots of type TaskListBean, for today, yesterday and a
 * default. The existing sample comment shows all three with the same keys, which differ only in
 * their values. The class only stores and returns these references through getters and setters.
 */
package com.privetix.factory.data;

public class TodayTaskBean {


    /**
     * taskToday : {"writeStatus":1,"readFinished":100,"lastSubject":"写作","readStatus":2,"listenAims":"千词千句","listenFinished":100,"lastRate":100,"total":0,"rate":0,"listenStatus":1,"readAims":"精准联系","writeAims":"开始写作","writeFinished":0}
     * taskYesterday : {"writeStatus":0,"readFinished":100,"lastSubject":"阅读","readStatus":2,"listenAims":"千词千句","listenFinished":100,"lastRate":100,"total":100,"rate":100,"listenStatus":2,"readAims":"阅读真题","writeAims":"写作填空","writeFinished":0}
     * code : 200
     * taskDedault : {"writeStatus":1,"readFinished":100,"lastSubject":"写作","readStatus":2,"listenAims":"千词千句","listenFinished":100,"lastRate":100,"total":0,"rate":0,"listenStatus":1,"readAims":"精准联系","writeAims":"开始写作","writeFinished":0}
     */

    private TaskListBean taskToday;
    private TaskListBean taskYesterday;
    /**
     * A plain int; the sample carries 200, and an unset code reads as 0.
     */
    private int code;
    /**
     * The field name is used as is, and its accessors follow the same spelling.
     */
    private TaskListBean taskDedault;

    public TaskListBean getTaskToday() {
        return taskToday;
    }

    public void setTaskToday(TaskListBean taskToday) {
        this.taskToday = taskToday;
    }

    public TaskListBean getTaskYesterday() {
        return taskYesterday;
    }

    public void setTaskYesterday(TaskListBean taskYesterday) {
        this.taskYesterday = taskYesterday;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public TaskListBean getTaskDedault() {
        return taskDedault;
    }

    public void setTaskDedault(TaskListBean taskDedault) {
        // Stores the reference as given; no copy is made.
        this.taskDedault = taskDedault;
    }

}
