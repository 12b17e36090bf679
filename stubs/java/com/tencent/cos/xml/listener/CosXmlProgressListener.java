// Stand-in for Tencent COS (not served by any registry): told how many bytes are done.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
