// Stand-in for the embedded HTTP server "MockNet" (lib.mocknet.*): the server's handlers in order; a request that
// passes the last one gets 404.
package lib.mocknet.core.server.handler.chain;

import java.io.IOException;
import java.util.List;

import lib.mocknet.core.protocol.http.HttpRequest;
import lib.mocknet.core.protocol.http.HttpResponse;
import lib.mocknet.core.server.handler.RequestHandler;

public class FilterChain {
    private final List<RequestHandler> handlers;

    public FilterChain(List<RequestHandler> handlers) {
        this.handlers = handlers;
    }

    public HttpResponse proceed(HttpRequest request, int index) throws IOException {
        if (index >= handlers.size()) return HttpResponse.create404Response();
        return handlers.get(index).handle(request, this, index);
    }
}
