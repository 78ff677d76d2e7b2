// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Suspend (RxDownload3 is not served): the
// download state "stopped before the end".
package zlc.season.rxdownload3.core;

public class Suspend extends Status {

    public Suspend(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
