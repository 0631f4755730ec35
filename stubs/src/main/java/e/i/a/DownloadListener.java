// Stand-in for the renamed file downloader's listener: every callback is optional.
package e.i.a;

public abstract class DownloadListener {
    public void pending(DownloadTask task, long soFarBytes, long totalBytes) {}

    public void progress(DownloadTask task, long soFarBytes, long totalBytes) {}

    public void paused(DownloadTask task, long soFarBytes, long totalBytes) {}

    public void completed(DownloadTask task) {}

    public void error(DownloadTask task, Throwable e) {}

    public void warn(DownloadTask task) {}
}
