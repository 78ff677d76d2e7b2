// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Normal (RxDownload3 is not served): the
// download state "not started".
package zlc.season.rxdownload3.core;

public class Normal extends Status {

    public Normal(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
