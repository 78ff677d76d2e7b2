/*
 * Wraps a list of MySpeakData under data; the list is null until setData stores one.
 */
package com.privetix.factory.data.aispeak;

import java.util.List;

public class MySpokenResult {

    private List<MySpeakData> data;


    public List<MySpeakData> getData() {
        return data;
    }

    public void setData(List<MySpeakData> data) {
        this.data = data;
    }
}
