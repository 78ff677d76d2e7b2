/*
 * Represents one expandable category in the word-pack tree: its name, image, learnt and total
 * counts, and the packs in child. The tree takes children from getChildNode, which returns
 * baseNodes, not child. Nodes therefore appear under a category only after setBaseNodes is given a
 * list, and until then getChildNode returns null.
 */
package com.privetix.factory.data.word;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 词包分类（可展开）：userWord 已背词数，total 总词数，child 分类下的词包；baseNodes 为展开时显示的子节点
 */
public class WordPackCateBean extends BaseExpandNode {
    private String name;
    private String image;
    /**
     * userWord and total are ints here, while WordPackCatChild keeps its counts as Strings.
     */
    private int userWord;
    private int total;
    private List<WordPackCatChild> child;
    /**
     * transient keeps this list out of Java serialization, and Gson skips transient fields by
     * default, so it is never filled from the response.
     */
    private transient List<? extends BaseNode> baseNodes;

    @Override
    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        // The unchecked cast from the wildcard list holds because every element is a BaseNode; the
        // same list is returned without a copy.
        return (List<BaseNode>) baseNodes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getUserWord() {
        return userWord;
    }

    public void setUserWord(int userWord) {
        this.userWord = userWord;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WordPackCatChild> getChild() {
        return child;
    }

    public void setChild(List<WordPackCatChild> child) {
        this.child = child;
    }

    public List<? extends BaseNode> getBaseNodes() {
        return baseNodes;
    }

    public void setBaseNodes(List<? extends BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }
}
