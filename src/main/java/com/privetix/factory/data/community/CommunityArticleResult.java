/*
 * Wraps one article response: an integer status code, the article itself and a list of related
 * articles, all typed as CommunityBean.
 */
package com.privetix.factory.data.community;

import java.util.List;

/**
 * 圈子文章详情：data 文章，list 相关文章
 */
public class CommunityArticleResult {
    private int code;
    private CommunityBean data;
    /**
     * Null until setList runs, so callers iterating it should check for null first.
     */
    private List<CommunityBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CommunityBean getData() {
        return data;
    }

    public void setData(CommunityBean data) {
        this.data = data;
    }

    public List<CommunityBean> getList() {
        return list;
    }

    public void setList(List<CommunityBean> list) {
        this.list = list;
    }
}
