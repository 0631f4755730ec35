// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): a response body, either bytes or a file sent
// as it is (and deleted after sending when asked).
package lib.mocknet.core.protocol.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResponseBody2 {
    private File file;
    private byte[] content;
    private int length;
    private boolean deleteAfterSend;

    public void setFile(File file) {
        this.file = file;
    }

    public void setContent(byte[] content, int length) {
        this.content = content;
        this.length = length;
    }

    public void setDeleteAfterSend(boolean deleteAfterSend) {
        this.deleteAfterSend = deleteAfterSend;
    }

    void writeTo(OutputStream out) throws IOException {
        if (content != null) {
            out.write(content, 0, length);
        } else if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } finally {
                if (deleteAfterSend) file.delete();
            }
        }
    }
}
