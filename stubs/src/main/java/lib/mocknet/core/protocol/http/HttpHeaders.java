// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): a message's header lines, in order.
package lib.mocknet.core.protocol.http;

import java.util.ArrayList;
import java.util.List;

public class HttpHeaders {
    private final List<String[]> headers = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public String getHeader(String name) {
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) return h[1];
        }
        return null;
    }

    List<String[]> all() {
        return headers;
    }
}
