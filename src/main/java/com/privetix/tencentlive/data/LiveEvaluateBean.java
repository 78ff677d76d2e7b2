/*
 * Holds the evaluation form as it was received: a list of titled groups, each naming the item
 * texts to be rated. It carries data only.
 */
package com.privetix.tencentlive.data;

import java.util.List;

/**
 * The evaluation form of api/live/get-evaluate: groups of items, each group with its title.
 */
public class LiveEvaluateBean {
    private List<EvaluateGroup> evaluate;

    public List<EvaluateGroup> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EvaluateGroup> evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * LiveCommentActivity turns each group into one title row followed by one row per item. A
     * group whose items are null still gets its title row.
     */
    public static class EvaluateGroup {
        private String title;
        private List<String> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }
    }
}
