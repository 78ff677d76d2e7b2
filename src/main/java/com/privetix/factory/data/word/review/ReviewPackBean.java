/*
 * Describes one review word pack: total and done counts, a category id, a name and parent name, a
 * count of words not answered correctly, word ids, an image and a list of ReviewPackRangeDataBean
 * ranges. Counts default to 0 and strings and lists to null when the data leaves them out.
 * Alongside the data it keeps isItemExpand, a flag for list display that the data samples do not
 * contain.
 */
package com.privetix.factory.data.word.review;

import java.util.List;

/**
 * 复习词包实体
 */
public class ReviewPackBean {

    /**
     * 复习巩固页---今日复习
     *
     * {"all_num":64,"category_id":3,"do_num":64,"id":86,"name":"初中高中基础词汇","parent_name":"初中高中基础词汇","create_day":"20180126",
     * "list":[{"all":64,"do_num":64 "status_name":"周一
     *
     */

    private int allNum;
    private int categoryId;
    private int doNum;
    private String parentName;//分类名称,如 四级词汇
    /**
     * Starts false on every new instance and is read through isItemExpand and changed through
     * setItemExpand.
     */
    private boolean isItemExpand=false;

    public boolean isItemExpand() {
        return isItemExpand;
    }

    public void setItemExpand(boolean itemExpand) {
        isItemExpand = itemExpand;
    }

    /**
     * Each range entry carries its own all and done counts; nothing here checks that they add up
     * to allNum or doNum.
     */
    private List<ReviewPackRangeDataBean> list;

    public List<ReviewPackRangeDataBean> getList() {
        return list;
    }

    public void setList(List<ReviewPackRangeDataBean> list) {
        this.list = list;
    }

    /**
     * Declared apart from the other fields, but set and read like them through setName and
     * getName.
     */
    private String name;
    /**
     * 没做对的数量
     */
    private int falseNum;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }



    public int getFalseNum() {
        return falseNum;
    }

    public void setFalseNum(int falseNum) {
        this.falseNum = falseNum;
    }

    /**
     * Word ids are kept as strings rather than ints, so they are compared as text.
     */
    private List<String> wordsId;

    public List<String> getWordsId() {
        return wordsId;
    }

    public void setWordsId(List<String> wordsId) {
        this.wordsId = wordsId;
    }

    /**
     * Stored and returned as given, with no check on its form.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
