// Stand-in for Tencent's interactive whiteboard SDK (TEduBoardSdk, not served) TEduBoardController.
// The board's pages are drawn by the teacher on another machine and the SDK renders them in a web
// view of its own; the stand-in keeps the board's session (initialised for a class or not) and
// gives a plain white view as the board's render view.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TEduBoardController {

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public int toolType;
        public boolean drawEnable = true;
        public int contentFitMode;
    }

    private final View renderView;
    private int classId;
    private TEduBoardInitParam initParam;

    public TEduBoardController(Context context) {
        renderView = new View(context);
        renderView.setBackgroundColor(Color.WHITE);
    }

    public void init(TEduBoardAuthParam authParam, int classId, TEduBoardInitParam initParam) {
        this.classId = classId;
        this.initParam = initParam;
    }

    public View getBoardRenderView() {
        return renderView;
    }

    public boolean isInitialized() {
        return initParam != null;
    }

    public int getClassId() {
        return classId;
    }

    public void uninit() {
        initParam = null;
        classId = 0;
    }
}
