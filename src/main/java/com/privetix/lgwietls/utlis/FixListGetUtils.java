/*
 * Supplies fixed data: six feedback category labels, four sort and essay-type labels for the
 * writing question bank home, and five sample AiWriteIndexBean entries built fresh on each call.
 */
package com.privetix.lgwietls.utlis;

import com.privetix.factory.data.aiwrite.AiWriteIndexBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FixListGetUtils {
    public static List<String> feedBackTopList() {
        return Arrays.asList("功能建议", "程序错误", "表示感谢", "使用疑问", "其他", "账户问题");
    }

    //小作文 大作文 按人气 综合排序 题库首页数据
    public static List<String> writeTiKuIndexCenterList() {
        return Arrays.asList("综合排序", "按人气", "小作文", "大作文");
    }

    /**
     * 生成固定的写作首页示例数据
     */
    public static List<AiWriteIndexBean> getWriteIndexBeans() {
        List<AiWriteIndexBean> aiWriteIndexBeans = new ArrayList<>();
        // Entry i gets i, "title=" + i, "content" and i * 10, so the last is (4, "title=4",
        // "content", 40).
        int size = 5;
        for (int i = 0; i < size; i++) {
            AiWriteIndexBean aiWriteIndexBean = new AiWriteIndexBean(i, "title=" + i, "content", i * 10);
            aiWriteIndexBeans.add(aiWriteIndexBean);
        }
        return aiWriteIndexBeans;
    }

}
