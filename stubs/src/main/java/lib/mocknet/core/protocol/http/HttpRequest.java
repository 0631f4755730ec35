// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): a request read from the connection (request
// line and headers; the URI without its query string, percent-decoded).
package lib.mocknet.core.protocol.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    private String method;
    private String requestUri;
    private String query;
    private String httpVersion;
    private final HttpHeaders headers = new HttpHeaders();

    /** Null when the connection closed before a request line. */
    public static HttpRequest read(InputStream in) throws IOException {
        String line = readLine(in);
        if (line == null || line.isEmpty()) return null;
        String[] parts = line.split(" ");
        if (parts.length < 2) throw new IOException("bad request line: " + line);
        HttpRequest request = new HttpRequest();
        request.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        if (q >= 0) {
            request.query = target.substring(q + 1);
            target = target.substring(0, q);
        }
        request.requestUri = URLDecoder.decode(target.replace("+", "%2B"), "UTF-8");
        request.httpVersion = parts.length > 2 ? parts[2] : "HTTP/1.0";
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) request.headers.addHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return request;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.UTF_8.name());
    }

    public String getMethod() {
        return method;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public String getQuery() {
        return query;
    }

    public String getHttpVersion() {
        return httpVersion;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }
}
