// Stand-in for android-word2html's com.shy.poi.word2html.BasicSet (com.shy.poi is not served):
// what to convert (the Word file at srcPath) and where the HTML goes (htmlPath/name.html).
package com.shy.poi.word2html;

import android.content.Context;

public class BasicSet {

    private final Context context;
    private final String srcPath;
    private final String htmlPath;
    private final String name;

    public BasicSet(Context context, String srcPath, String htmlPath, String name) {
        this.context = context;
        this.srcPath = srcPath;
        this.htmlPath = htmlPath;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public String getName() {
        return name;
    }
}
