/*
 * Supplies fixed content for a three-step self-recommendation form and two option lists. getData
 * returns a new SelfCommendData for a step on every call; it holds two question titles, each with
 * a grid of option labels. getRecordScore and getUserStatus return constant string lists for the
 * matching pickers.
 */
package com.privetix.lgwietls.selfrecommend.gridlayout;

import java.util.Arrays;
import java.util.List;

public class SelfDataHelper {

    /**
     * Only 0 and 1 pick the first two steps; any other value, including negative numbers or
     * indices above 2, returns the third step.
     */
    public static SelfCommendData getData(int index){
        if (index == 0) {
            return getData1();
        }else if (index == 1){
            return getData2();
        }else{
            return getData3();
        }

    }

    private static SelfCommendData getData1() {
        SelfCommendData data1 = new SelfCommendData();
        data1.setTitle1("请选择你要提升的内容");
        // Arrays.asList gives a fixed-size list: items can be replaced, but add or remove throws
        // UnsupportedOperationException.
        List<GridData> list1 = Arrays.asList(new GridData("听力"), new GridData("阅读"), new GridData("口语"), new GridData("写作"));
        data1.setGridData1(list1);
        data1.setTitle2("你的英语基础是？");
        List<GridData> list2 = Arrays.asList(new GridData("四级"), new GridData("六级"), new GridData("更高"));
        data1.setGridData2(list2);
        return data1;
    }

    private static SelfCommendData getData2() {
        SelfCommendData data1 = new SelfCommendData();
        data1.setTitle1("你的目标成绩？");
        List<GridData> list1 = Arrays.asList(new GridData("5.5分"), new GridData("6分"), new GridData("6.5分"), new GridData("7分及以上"));
        data1.setGridData1(list1);
        data1.setTitle2("你想多久达成目标？");
        List<GridData> list2 = Arrays.asList(new GridData("30天"), new GridData("60天"), new GridData("90天"), new GridData("90天及以上"));
        data1.setGridData2(list2);
        return data1;
    }

    private static SelfCommendData getData3() {
        SelfCommendData data1 = new SelfCommendData();
        data1.setTitle1("希望一周学习几天？");
        List<GridData> list1 = Arrays.asList(new GridData("三天"), new GridData("四天"), new GridData("五天"), new GridData("六天"), new GridData("七天"));
        data1.setGridData1(list1);
        data1.setTitle2("希望每天学习多长时间？");
        List<GridData> list2 = Arrays.asList(new GridData("0.5h"), new GridData("1h"), new GridData("2h"), new GridData("3h"));
        data1.setGridData2(list2);
        return data1;
    }

    public static List<String> getRecordScore() {
        // The first entry means no score, followed by 5.5 to 9.0 in half-point steps, nine options
        // in all.
        return Arrays.asList("无", "5.5", "6.0", "6.5", "7.0", "7.5", "8.0", "8.5", "9.0");
    }

    public static List<String> getUserStatus() {
        return Arrays.asList("在职", "学生", "其他");
    }
}
