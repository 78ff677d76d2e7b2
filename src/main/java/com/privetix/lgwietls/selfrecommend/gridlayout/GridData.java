package com.privetix.lgwietls.selfrecommend.gridlayout;

/**
 * One option of a self-recommendation grid: its label.
 */
public class GridData {
    private final String name;

    public GridData(String name) {
        this.name = name;
    }
}
