// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): one link of the server's handler chain; it
// answers the request or passes it on with chain.proceed(request, index + 1).
package lib.mocknet.core.server.handler;

import java.io.IOException;

import lib.mocknet.core.protocol.http.HttpRequest;
import lib.mocknet.core.protocol.http.HttpResponse;
import lib.mocknet.core.server.handler.chain.FilterChain;

public abstract class RequestHandler {
    public abstract HttpResponse handle(HttpRequest request, FilterChain chain, int index) throws IOException;
}
