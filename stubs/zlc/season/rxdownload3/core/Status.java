// Stand-in for RxDownload3's zlc.season.rxdownload3.core.Status (RxDownload3 is not served): the
// state of a download with its byte counts; the subclasses name the state.
package zlc.season.rxdownload3.core;

import java.util.Locale;

public class Status {

    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** -1 while the size is not known. */
    public long getTotalSize() {
        return totalSize;
    }

    /** Share downloaded, e.g. "42.50%"; "0.00%" while the size is not known. */
    public String percent() {
        double percent = totalSize > 0 ? downloadSize * 100.0 / totalSize : 0;
        return String.format(Locale.US, "%.2f%%", percent);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + downloadSize + "/" + totalSize + ")";
    }
}
