// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): a response, written to the connection as a
// status line, the headers, a blank line and the body.
package lib.mocknet.core.protocol.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class HttpResponse {
    private int statusCode = 200;
    private String httpVersion = "HTTP/1.1";
    private String reasonPhrase = "OK";
    private HttpHeaders headers = new HttpHeaders();
    private ResponseBody2 body;

    public static HttpResponse create404Response() {
        return createStatusResponse(404, "Not Found");
    }

    /** A plain-text response that tells the status. */
    public static HttpResponse createStatusResponse(int statusCode, String reasonPhrase) {
        byte[] text = (statusCode + " " + reasonPhrase).getBytes(StandardCharsets.UTF_8);
        HttpResponse response = new HttpResponse();
        response.setStatusCode(statusCode);
        response.setReasonPhrase(reasonPhrase);
        HttpHeaders headers = new HttpHeaders();
        headers.addHeader("Content-Type", "text/plain");
        headers.addHeader("Content-Length", String.valueOf(text.length));
        headers.addHeader("Connection", "close");
        response.setHeaders(headers);
        ResponseBody2 body = new ResponseBody2();
        body.setContent(text, text.length);
        response.setBody(body);
        return response;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setHttpVersion(String httpVersion) {
        this.httpVersion = httpVersion;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setHeaders(HttpHeaders headers) {
        this.headers = headers;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public void setBody(ResponseBody2 body) {
        this.body = body;
    }

    public void writeTo(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append(httpVersion).append(' ').append(statusCode).append(' ').append(reasonPhrase).append("\r\n");
        for (String[] h : headers.all()) head.append(h[0]).append(": ").append(h[1]).append("\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (body != null) body.writeTo(out);
        out.flush();
    }
}
