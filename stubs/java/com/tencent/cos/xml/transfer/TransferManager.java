// Stand-in for Tencent COS (not served by any registry): starts uploads of a local path or content Uri.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;

import java.io.File;
import java.io.FileInputStream;

public class TransferManager {
    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /**
     * The uploadId and the TransferConfig are ignored here. The real SDK uses them to resume a
     * multipart upload and to choose between simple and multipart upload.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        File src = new File(srcPath);
        return new COSXMLUploadTask(service, bucket, cosPath, src.length(), () -> new FileInputStream(src));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        long size = -1;
        try (android.os.ParcelFileDescriptor fd = service.getContext().getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd != null) {
                size = fd.getStatSize();
            }
        } catch (Exception ignored) {
        }
        return new COSXMLUploadTask(service, bucket, cosPath, size,
                () -> service.getContext().getContentResolver().openInputStream(uri));
    }
}
