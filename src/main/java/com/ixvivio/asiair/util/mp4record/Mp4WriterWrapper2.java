/*
 * Decouples callers from encoding by buffering bitmaps in a queue of three and letting a
 * background thread pass them one at a time to Mp4Writer2. init ends any previous session, then
 * creates the queue, the writer and a new thread. writeframe enqueues a bitmap, dropping the
 * oldest when the queue is full. stop ends the thread, finishes the writer and drops the queue.
 */
package com.ixvivio.asiair.util.mp4record;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvivio.asiair.util.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Mp4WriterWrapper2 {
    private ProduceThread produceThread;
    private Mp4Writer2 mp4Writer2;
    private BlockingQueue<Bitmap> queue;
    private final String TAG;

    public Mp4WriterWrapper2() {
        TAG = "Mp4WriterWrapper2";
    }

    public synchronized void init(Context context, String path, int width, int height, int bpp, int rotation, boolean hasAudio) {
        LogUtil.d(TAG, "Mp4WriterWrapper init ----->");
        // A running session is ended first, and its writer finished, so the old file is closed
        // before a new one starts.
        if(produceThread != null) {
            produceThread.interrupt();
            produceThread = null;
            if(mp4Writer2 != null) {
                mp4Writer2.writetrailer();
            }
        }
        queue = new LinkedBlockingQueue<>(3);
        mp4Writer2 = new Mp4Writer2();
        mp4Writer2.init(context, path, width, height, bpp, rotation, hasAudio);
        // The thread captures mp4Writer2 when constructed, so the writer must exist before the
        // thread is created.
        produceThread = new ProduceThread();
        produceThread.start();
        LogUtil.d(TAG, "Mp4WriterWrapper init <-----");
    }

    public synchronized void stop() {
        LogUtil.d(TAG, "Mp4WriterWrapper <---- stop");
        if(produceThread != null) {
            produceThread.interrupt();
            produceThread = null;
        }
        if(mp4Writer2 != null) {
            mp4Writer2.writetrailer();
        }
        if(queue != null) {
            queue.clear();
        }
        queue = null;
        LogUtil.d(TAG, "Mp4WriterWrapper <---- stop");
    }

    public synchronized void writeframe(Bitmap bitmap) {
        if(queue == null) {
            return;
        }
        boolean add = queue.offer(bitmap);
        // When three bitmaps are waiting, the oldest is discarded so the newest frame is kept.
        if(!add) {
            queue.poll();
            queue.offer(bitmap);
        }
    }

    class ProduceThread extends Thread {
        private volatile boolean flag = false;
        /**
         * Fixed at construction, so frames taken by this thread go to the writer of its own
         * session.
         */
        private final Mp4Writer2 writer = mp4Writer2;
        ProduceThread() {
            super.setName("MP4 YUV Frame Praduce");
        }

        @Override
        public void interrupt() {
            // The flag is set before interrupting because the catch below swallows the
            // InterruptedException from take; the loop then exits on the flag.
            flag = true;
            super.interrupt();
        }

        @Override
        public void run() {
            while (!flag) {
                try {
                    // queue is read from the outer field on each pass; while it is null, the
                    // thread waits 2 s between checks.
                    if(queue == null) {
                        Thread.sleep(2000);
                        continue;
                    }
                    Bitmap bitmap = queue.take(); // blocking
                    if (bitmap == null) {
                        continue;
                    }
                    // Runs on this thread, so watermarking, conversion and encoding do not block
                    // writeframe callers.
                    writer.writeframe(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
