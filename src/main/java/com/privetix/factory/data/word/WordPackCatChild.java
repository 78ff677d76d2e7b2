/*
 * Represents one word pack as a leaf node in a BaseNode tree list. It carries an id, type, name, a
 * current-pack flag, and learnt and total counts, all stored as Strings.
 */
package com.privetix.factory.data.word;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 词包：id 词包id，type 词包类型，is 为 "1" 时是当前在背的词包，userWords 已背词数，total 总词数
 */
public class WordPackCatChild extends BaseNode {
    private String id;
    private String type;
    private String name;
    private String is;
    /**
     * userWords and total are text, so both must be parsed before a progress ratio or percentage
     * can be worked out.
     */
    private String userWords;
    private String total;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs() {
        return is;
    }

    public void setIs(String is) {
        this.is = is;
    }

    public String getUserWords() {
        return userWords;
    }

    public void setUserWords(String userWords) {
        this.userWords = userWords;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
