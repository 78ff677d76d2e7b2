/*
 * Collects the parameters for a recommendation: subject, target score, base level, preparation
 * time, study days and daily duration. The three isReady methods each check one pair of fields, so
 * a caller can tell which pair is still missing.
 */
package com.privetix.factory.data;

import android.text.TextUtils;

public class RecommendParam {
    private String  subject ;       //课程
    private int     target ;        //目标分数
    private String  base ;          //基础 ： 推荐词汇量和阅读速度
    private String  preparationTime;//准备时间
    private int  userDays;        //每天学习时长
    private String  userDuration ;  //每天准备学习的时间

    //添加计算属性
    public   boolean   isReady1(){
        // TextUtils.isEmpty treats null and "" alike; for example, subject "math" with base null
        // gives false.
        return  !TextUtils.isEmpty(subject) && !TextUtils.isEmpty(base) ;
    }
    public   boolean   isReady2(){
        // A target of 0 counts as not chosen; for example, target 6 with preparationTime "" gives
        // false.
        return   target!=0 && !TextUtils.isEmpty(preparationTime) ;
    }
    public   boolean   isReady3(){
        // A userDays value of 0 counts as unset, so both fields must be filled for true.
        return   userDays!=0 && !TextUtils.isEmpty(userDuration) ;
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTarget() {
        return target;
    }

    /**
     * No range check; a 0 here makes isReady2 report false.
     */
    public void setTarget(int target) {
        this.target = target;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(String preparationTime) {
        this.preparationTime = preparationTime;
    }

    public int getUserDays() {
        return userDays;
    }

    public void setUserDays(int userDays) {
        this.userDays = userDays;
    }

    public String getUserDuration() {
        return userDuration;
    }

    public void setUserDuration(String userDuration) {
        this.userDuration = userDuration;
    }
}
