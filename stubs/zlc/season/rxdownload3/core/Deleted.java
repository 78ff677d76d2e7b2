// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Deleted (RxDownload3 is not served): the
// download state "the record and its file were cleared".
package zlc.season.rxdownload3.core;

public class Deleted extends Status {

    public Deleted(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
