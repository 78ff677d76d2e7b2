/*
 * Holds the rawEssay text that WriteImagePresenter reads from a recognition result and passes to
 * the view.
 */
package com.privetix.factory.mvp.aiwrite.upimg;

public class ImageRecognize {

    private String rawEssay;

    public String getRawEssay() {
        return rawEssay;
    }

    public void setRawEssay(String rawEssay) {
        this.rawEssay = rawEssay;
    }

    @Override
    public String toString() {
        return "ImageRecognize{" +
                "rawEssay='" + rawEssay + '\'' +
                '}';
    }
}
