// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Mission (RxDownload3 is not served): one
// file to download from url to savePath/saveName.
package zlc.season.rxdownload3.core;

public class Mission {

    private final String url;
    private final String saveName;
    private final String savePath;
    private final Boolean rangeFlag;
    private final boolean enableNotification;

    /** rangeFlag and enableNotification are kept; downloads here always start from the beginning and show no notification. */
    public Mission(String url, String saveName, String savePath, Boolean rangeFlag, boolean enableNotification) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.rangeFlag = rangeFlag;
        this.enableNotification = enableNotification;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public Boolean getRangeFlag() {
        return rangeFlag;
    }

    public boolean getEnableNotification() {
        return enableNotification;
    }
}
