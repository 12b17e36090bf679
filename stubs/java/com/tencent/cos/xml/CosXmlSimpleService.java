// Stand-in for Tencent COS (not served by any registry): the storage service; here uploads go into the app's files dir, folder "cos-uploads".
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public Context getContext() {
        return context;
    }

    /** The local folder that stands for the bucket. */
    public File getBucketDir(String bucket) {
        return new File(new File(context.getFilesDir(), "cos-uploads"), bucket);
    }
}
