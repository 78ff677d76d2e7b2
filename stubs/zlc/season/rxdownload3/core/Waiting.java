// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Waiting (RxDownload3 is not served): the
// download state "queued to start".
package zlc.season.rxdownload3.core;

public class Waiting extends Status {

    public Waiting(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
