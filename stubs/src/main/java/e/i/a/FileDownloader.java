// Stand-in for the renamed file downloader (FileDownloader-style `setup`, `instance()`, `url()`): each task
// downloads its URL to its path with OkHttp on a worker thread and reports to its DownloadListener.
package e.i.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private static Context appContext;

    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "FileDownloader");
        t.setDaemon(true);
        return t;
    });

    private FileDownloader() {}

    public static void setup(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }

    public static FileDownloader instance() {
        return INSTANCE;
    }

    public DownloadTask url(String url) {
        return new DownloadTask(this, url);
    }
}
