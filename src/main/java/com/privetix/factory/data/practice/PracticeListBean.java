/*
 * One row of a practice list, holding server fields plus local display state. It implements
 * MultiItemEntity, so the adapter library chooses the row layout from getItemType, which returns
 * itemViewType. isDownloaded and itemViewType have setters, so they can be filled after parsing.
 * ListenFileProgressBean bundles a row's views, counters and this item, so a download worker can
 * hand one object to the main thread for the row update.
 */
package com.privetix.factory.data.practice;

import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.privetix.common.common.widget.CustomProgressBar;

/**
 * 题目列表的一项。itemViewType：1 题目，2 分组标题，3 写作题目；isCheck "1" 为已做，
 * continue 为 1 时继续做题；isDownloaded 为本地听力文件是否已下载
 */
public class PracticeListBean implements MultiItemEntity {
    private String id;
    private String catId;
    /**
     * content_id, test_name and part_name keep underscores that match their reply keys under
     * name-based mapping; renaming them would leave them unset unless SerializedName keeps the
     * key.
     */
    private String content_id;
    private String name;
    private String nameTest;
    private String test_name;
    private String part_name;
    private String isCheck;
    /**
     * continue is a Java keyword, so SerializedName maps that reply key onto continueX.
     */
    @SerializedName("continue")
    private int continueX;
    private int userFinish;
    private int count;
    /**
     * listeningFile stays null when no files are set, so check it before reading its length or
     * looping.
     */
    private String[] listeningFile;
    private boolean isDownloaded;
    private int itemViewType;

    /**
     * The layout key for the adapter; the default 0 matches none of the types 1, 2 or 3, so set
     * itemViewType before the row is shown.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTest() {
        return nameTest;
    }

    public void setNameTest(String nameTest) {
        this.nameTest = nameTest;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public int getContinueX() {
        return continueX;
    }

    public void setContinueX(int continueX) {
        this.continueX = continueX;
    }

    public int getUserFinish() {
        return userFinish;
    }

    public void setUserFinish(int userFinish) {
        this.userFinish = userFinish;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String[] getListeningFile() {
        return listeningFile;
    }

    public void setListeningFile(String[] listeningFile) {
        this.listeningFile = listeningFile;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * 听力文件下载进度（下载线程交给主线程更新界面）
     */
    public static class ListenFileProgressBean {
        /**
         * Android views may only be changed on the main thread, which is why the worker passes the
         * bar and image in this object instead of updating them itself.
         */
        private CustomProgressBar progressBar;
        private ImageView imageView;
        private int progress;
        private int allCount;
        /**
         * completeCount out of allCount counts finished files; with allCount 3 and completeCount
         * 2, one file is still left.
         */
        private int completeCount;
        /**
         * position is the row index when the download began; if the list changes meanwhile, that
         * index can point at a different row, and data identifies the item.
         */
        private int position;
        private PracticeListBean data;

        public CustomProgressBar getProgressBar() {
            return progressBar;
        }

        public void setProgressBar(CustomProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public PracticeListBean getData() {
            return data;
        }

        public void setData(PracticeListBean data) {
            this.data = data;
        }
    }
}
