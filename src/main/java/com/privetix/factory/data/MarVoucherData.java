/*
 * One voucher with a creation time, usage flag and type.
 */
package com.privetix.factory.data;

/**
 * 代金券：createTime 秒级时间戳（30 天有效），flag 0 为未使用，type 3/4 为券的种类
 */
public class MarVoucherData {
    /**
     * Seconds as a String; expiry is createTime plus 30 × 86400 = 2,592,000 seconds, so 1,000,000
     * expires at 3,592,000.
     */
    private String createTime;
    private int flag;
    private int type;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
