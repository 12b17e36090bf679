/*
 * Decouples frame producers from encoding. writeframe puts bitmaps into a queue bounded at three,
 * and a background thread takes them one at a time and hands them to an Mp4Writer. init ends any
 * earlier recording before making a new queue, writer and thread; stop ends the thread, finishes
 * the writer and drops queued frames. When the queue is full the oldest frame is dropped, so
 * callers never block.
 */
package com.ixvivio.asiair.view.widget.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvivio.asiair.util.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Mp4WriterWrapper {
    private final String TAG = "Mp4WriterWrapper";
    private ProduceThread produceThread;
    private Mp4Writer mp4Writer;
    private BlockingQueue<Bitmap> queue ;


    class ProduceThread extends Thread{
        /**
         * Volatile so that the loop in run sees a stop requested from another thread.
         */
        private volatile boolean flag = false;
        ProduceThread(){
            super.setName("MP4 YUV Frame Praduce");
        }
        @Override
        public void interrupt() {
            flag = true;
            super.interrupt();
        }

        @Override
        public void run() {
            while (!flag){
                try {
                    Bitmap nv12 ;
                    // queue is the outer field, set to null by stop, so the thread waits in
                    // two-second steps until a new queue exists or the flag is set.
                    if(queue==null) {
                        sleep(2000);
                        continue;
                    }
                    nv12 = queue.take();
                    if(nv12==null) continue;
                    // The boolean result of writeframe is ignored, so a rejected frame is simply
                    // skipped.
                    mp4Writer.writeframe( nv12);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    }


    public synchronized boolean init(Context context, String path, int width, int height, int channel, int orientation, boolean hasAudio) {
        LogUtil.d(TAG,"Mp4WriterWrapper init ----->");

        // 强制停止 上一个记录mp4
        if( produceThread != null ){
            // The old thread is signalled but not joined; writetrailer is synchronized on the same
            // Mp4Writer, so it waits for a frame already being written.
            produceThread.interrupt();
            produceThread = null;
            if (mp4Writer != null) {
                mp4Writer.writetrailer();
            }
        }
        queue = new LinkedBlockingQueue<>(3);
        mp4Writer = new Mp4Writer();
        if (!mp4Writer.init(context, path, width, height, channel, orientation,hasAudio)) {
            return false;
        }

        //开始写file
        produceThread = new ProduceThread();
        produceThread.start();
        LogUtil.d(TAG,"Mp4WriterWrapper init <-----");
        return true;
    }


    public synchronized void stop() {
        LogUtil.d(TAG,"Mp4WriterWrapper <---- stop");
        if (produceThread != null) {
            produceThread.interrupt();
            produceThread = null;
        }
        if(mp4Writer!=null) {
            mp4Writer.writetrailer();
        }
        if(queue!=null) queue.clear();
        queue = null;
        LogUtil.d(TAG,"Mp4WriterWrapper <---- stop");
    }

    public synchronized void writeframe(Bitmap nv12) {
        if(queue==null) return;
        // offer fails only when three frames are waiting: with A, B, C queued and D arriving, poll
        // drops A and the queue becomes B, C, D.
        if (!queue.offer(nv12)) {
            queue.poll();
            queue.offer(nv12);
        }
    }
}
