/*
 * Re-entry object for DownloadedFilesScanner.scanDownloads. The task field is there for the
 * callee, which k hands only null and this object after saving the result and flagging label.
 */
package app.files;

public final class ResumeTaskContinuation extends uo.c_2 {
    public DownloadedFilesScanner task;
    public int label;
    public final DownloadedFilesScanner owner;
    public Object value;

    public ResumeTaskContinuation(DownloadedFilesScanner downloadedFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = downloadedFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanDownloads(null, this);
    }
}
