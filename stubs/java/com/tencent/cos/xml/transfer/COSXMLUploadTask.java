// Stand-in for Tencent COS (not served by any registry): an upload, run on its own thread, that copies the source into the bucket's local folder and reports a file:// URL.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    interface Source {
        InputStream open() throws Exception;
    }

    private final CosXmlRequest request;
    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;
    private volatile boolean cancelled;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, long size, Source source) {
        request = new CosXmlRequest(bucket, cosPath);
        Thread worker = new Thread(() -> run(service, bucket, cosPath, size, source), "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    private void run(CosXmlSimpleService service, String bucket, String cosPath, long size, Source source) {
        File dest = new File(service.getBucketDir(bucket), cosPath.startsWith("/") ? cosPath.substring(1) : cosPath);
        try {
            File parent = dest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = source.open(); OutputStream out = new FileOutputStream(dest)) {
                if (in == null) {
                    throw new java.io.FileNotFoundException("cannot open source for " + cosPath);
                }
                byte[] buffer = new byte[64 * 1024];
                long complete = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) {
                        throw new java.io.InterruptedIOException("upload cancelled");
                    }
                    out.write(buffer, 0, n);
                    complete += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(complete, size > 0 ? size : complete);
                    }
                }
            }
            COSXMLUploadTaskResult uploaded = new COSXMLUploadTaskResult();
            uploaded.accessUrl = "file://" + dest.getAbsolutePath();
            finish(uploaded, null);
        } catch (Exception e) {
            dest.delete();
            finish(null, new CosXmlClientException(e.getMessage(), e));
        }
    }

    private void finish(CosXmlResult uploaded, CosXmlClientException error) {
        CosXmlResultListener listener;
        synchronized (this) {
            done = true;
            result = uploaded;
            failure = error;
            listener = resultListener;
        }
        deliver(listener);
    }

    private void deliver(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (failure == null) {
            listener.onSuccess(request, result);
        } else {
            // The service exception is always null in this stub. The real SDK passes one when the
            // server rejects an upload, so onFail handlers must cope with either argument being
            // null.
            listener.onFail(request, failure, null);
        }
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliverNow;
        synchronized (this) {
            resultListener = listener;
            deliverNow = done;
        }
        if (deliverNow) {
            deliver(listener);
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
