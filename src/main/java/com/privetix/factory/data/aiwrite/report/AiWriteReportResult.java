/*
 * Holds only an integer status code, zero until setCode assigns a value.
 */
package com.privetix.factory.data.aiwrite.report;

/**
 * 作文批改报告
 */
public class AiWriteReportResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
