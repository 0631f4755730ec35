// Stand-in for the renamed file downloader's task: GET the URL with the added headers, write the body to
// path.temp, then rename it to path. Calls pending, progress..., completed or error (on the worker thread).
package e.i.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final FileDownloader downloader;
    private final String url;
    private final Request.Builder request = new Request.Builder();
    private String path;
    private DownloadListener listener;

    DownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    /**
     * Listener callbacks here run on the worker thread, while FileDownloader by default posts them
     * to the main thread.
     */
    public void start() {
        downloader.executor.execute(this::run);
    }

    private void run() {
        DownloadListener l = listener != null ? listener : new DownloadListener() {};
        File target = new File(path);
        File temp = new File(path + ".temp");
        try {
            l.pending(this, 0, -1);
            request.url(url);
            try (Response response = downloader.client.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                long soFar = 0;
                // Each start rewrites path.temp from byte zero, and a failure deletes it, whereas
                // FileDownloader resumes from the bytes already saved.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        soFar += n;
                        l.progress(this, soFar, total);
                    }
                }
                if (total >= 0 && soFar != total) throw new IOException("incomplete: " + soFar + " of " + total);
            }
            if (target.exists() && !target.delete()) throw new IOException("can't replace " + target);
            if (!temp.renameTo(target)) throw new IOException("can't move to " + target);
            l.completed(this);
        } catch (Throwable e) {
            temp.delete();
            l.error(this, e);
        }
    }
}
