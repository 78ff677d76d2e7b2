/*
 * Holds just an integer code for the report, zero until setCode assigns one.
 */
package com.privetix.factory.data.aispeak;

/**
 * AI 口语测评报告
 */
public class AiSpokenReportData {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
