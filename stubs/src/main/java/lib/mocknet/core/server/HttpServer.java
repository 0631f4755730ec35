// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): listens on 127.0.0.1 (port 0 = any free port),
// reads one request per connection, runs it through the handlers and writes the response.
package lib.mocknet.core.server;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.mocknet.core.protocol.http.HttpRequest;
import lib.mocknet.core.protocol.http.HttpResponse;
import lib.mocknet.core.server.handler.RequestHandler;
import lib.mocknet.core.server.handler.chain.FilterChain;

public class HttpServer {
    private final int port;
    private final List<RequestHandler> handlers = new CopyOnWriteArrayList<>();
    private ServerSocket socket;

    public HttpServer(int port) {
        this.port = port;
    }

    public HttpServer addHandler(RequestHandler handler) {
        handlers.add(handler);
        return this;
    }

    public synchronized void start() throws IOException {
        if (socket != null) return;
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ServerSocket listening = socket;
        Thread accept = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    Thread t = new Thread(() -> serve(client), "MockNet-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (!listening.isClosed()) Log.w("MockNet", "accept failed", e);
                }
            }
        }, "MockNet");
        accept.setDaemon(true);
        accept.start();
    }

    /** The port listened on (the chosen one when started with 0), -1 when stopped. */
    public synchronized int getPort() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    public synchronized void stop() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            HttpRequest request = HttpRequest.read(new BufferedInputStream(c.getInputStream()));
            if (request == null) return;
            HttpResponse response;
            try {
                response = new FilterChain(handlers).proceed(request, 0);
            } catch (Exception e) {
                Log.w("MockNet", "handler failed for " + request.getRequestUri(), e);
                response = HttpResponse.createStatusResponse(500, "Internal Server Error");
            }
            OutputStream out = new BufferedOutputStream(c.getOutputStream());
            response.writeTo(out);
        } catch (IOException e) {
            Log.w("MockNet", "connection failed", e);
        }
    }
}
