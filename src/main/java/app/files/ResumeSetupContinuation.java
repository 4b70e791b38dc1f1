/*
 * Re-entry object for DownloadedFilesScanner.checkDownloadedFile, which k calls with null for both
 * leading arguments and itself last.
 */
package app.files;

public final class ResumeSetupContinuation extends uo.c_2 {
    public int label;
    public final DownloadedFilesScanner owner;
    public Object value;

    public ResumeSetupContinuation(DownloadedFilesScanner downloadedFilesScanner, uo.c_2 continuation) {
        super(continuation);
        this.owner = downloadedFilesScanner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        // The low bits are kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.checkDownloadedFile(null, null, this);
    }
}
