/*
 * A response body backed by a peekable source, with a fixed content length and an optional content
 * type string. contentType parses that string each time it is called.
 */
package net.jalvovia;

import app.factory.HttpHelpers;

import bl.MediaType;
import bl.ResponseBody;

import ik.MediaTypeCompanion;

import sl.BufferedSource;
import sl.PeekSource;

public final class SourceResponseBody extends ResponseBody {
    public final String contentTypeString;
    public final long contentLength;
    public final PeekSource source;

    public SourceResponseBody(String str, long j, PeekSource peekSource) {
        this.contentTypeString = str;
        this.contentLength = j;
        this.source = peekSource;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        String str = this.contentTypeString;
        // A null string returns null without parsing.
        if (str != null) {
            MediaTypeCompanion companion = MediaType.Companion;
            // The parsed type is not cached, so each call parses again.
            return HttpHelpers.parseMediaTypeOrNull(str);
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
