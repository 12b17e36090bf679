/*
 * Request body that writes another body and reports to a RetrofitCallback how many of its bytes
 * have been written, after each chunk.
 */
package com.ixvivio.community.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Type, length and bytes all come from the wrapped body; T only types the callback.
 */
public class FileRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;

    private final RetrofitCallback<T> callback;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once, before writing starts; when the wrapped body's length is unknown, OkHttp
        // gives -1, and onLoading gets -1 as total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The bytes are passed on before they are counted, so a chunk whose write throws
                // is never reported.
                super.write(source, byteCount);
                written += byteCount;
                // Called once per chunk that reaches this sink, on the writing thread; for chunks
                // of 100 and 50 bytes it gets (150, 100) and then (150, 150).
                callback.onLoading(total, written);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        requestBody.writeTo(buffered);
        // Flushing pushes the last partial chunk through the counter, so the final call reports
        // the full length.
        buffered.flush();
    }
}
