/*
 * Holds a page's two titles and their option lists, filled only through setters; each setter
 * stores the reference it is given, so a list the caller changes later changes here too.
 */
package com.privetix.lgwietls.selfrecommend.gridlayout;

import java.util.List;

/**
 * One self-recommendation page: two titles, each with its grid of options.
 */
public class SelfCommendData {
    private String title1;
    private List<GridData> gridData1;
    private String title2;
    private List<GridData> gridData2;

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setGridData1(List<GridData> gridData1) {
        this.gridData1 = gridData1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setGridData2(List<GridData> gridData2) {
        this.gridData2 = gridData2;
    }
}
