// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Failed (RxDownload3 is not served): the
// download state "stopped by an error", with the error.
package zlc.season.rxdownload3.core;

public class Failed extends Status {

    private final Throwable throwable;

    public Failed(long downloadSize, long totalSize, Throwable throwable) {
        super(downloadSize, totalSize);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
