// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Downloading (RxDownload3 is not served): the
// download state "bytes are arriving".
package zlc.season.rxdownload3.core;

public class Downloading extends Status {

    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
