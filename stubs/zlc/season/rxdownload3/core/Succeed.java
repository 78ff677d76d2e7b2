// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Succeed (RxDownload3 is not served): the
// download state "the whole file is saved".
package zlc.season.rxdownload3.core;

public class Succeed extends Status {

    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
