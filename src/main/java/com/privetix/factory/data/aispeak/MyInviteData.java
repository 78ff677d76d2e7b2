/*
 * Holds invitation data: two String values named android and code, plus three int counters for
 * given vouchers, effective friends and total friends, each with a plain getter and setter.
 */
package com.privetix.factory.data.aispeak;

public class MyInviteData {

    private String android;

    private String code;
    /*
     * 赠送口语次数
     */
    private int counVoucher;

    /*
     * 有效好友
     */
    private int countPeople;

    /*
     * 总好友数
     */
    private int people;

    /**
     * The int counters default to 0 on a new object, so 0 cannot tell an unset count from a real
     * zero. Nothing here checks that countPeople stays at or below people.
     */
    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getCounVoucher() {
        return counVoucher;
    }

    public void setCounVoucher(int counVoucher) {
        this.counVoucher = counVoucher;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCountPeople() {
        return countPeople;
    }

    public void setCountPeople(int countPeople) {
        this.countPeople = countPeople;
    }
}
