/*
 * Declares what an HTTP codec provides to write one request and read its response, from headers
 * through body, plus access to its connection, a reuse check and cancellation.
 */
package net.jalvovia;

import bl.Request;
import bl.Response;
import bl.ResponseHeaders;

import java.io.IOException;
import java.net.ProtocolException;

import sl.ResponseStream;
import sl.Sink;
import sl.Source;

public interface HttpCodec {
    void cancel();

    RouteConnection connection();

    Sink createRequestBody(Request request, long j) throws ProtocolException;

    void finishRequest();

    void flushRequest();

    boolean isConnectionReusable();

    long reportedLength(Response response);

    ResponseHeaders readResponseHeaders(boolean z) throws IOException;

    ResponseStream openResponseBody();

    Source openResponseBodyFor(Response response);

    void writeRequestHeaders(Request request) throws IOException;
}
