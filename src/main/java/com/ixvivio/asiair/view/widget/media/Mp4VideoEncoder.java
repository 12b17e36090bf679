/*
 * Encodes raw frames into an MP4 file with MediaCodec and MediaMuxer, optionally adding a looping
 * audio track taken from a bundled resource. The caller sets options, calls prepare to configure
 * the encoder, muxer and audio track, then calls start, which launches a worker thread running
 * run. feedData hands the latest frame to that thread, which passes it through readOutputData into
 * the codec and writes encoded samples with timestamps based on wall-clock time. stop ends the
 * thread, releases the codec, copies audio up to the last video timestamp, then stops and releases
 * the muxer.
 */
package com.ixvivio.asiair.view.widget.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class Mp4VideoEncoder implements Runnable{
    private static final String TAG="Mp4VideoEncoder";
    private MediaCodec mEnc;
    private MediaMuxer mMediaMuxer;
    private MediaExtractor audioExtractor;

    /**
     * Encoder MIME type; prepare uses it both for the format and to pick the encoder.
     */
    private String mime="video/avc";
    /**
     * Target bit rate in bits per second.
     */
    private int rate=256000;
    private int width;
    private int height;
    private int rotate=0;

    private int frameRate=24;//帧率 每秒多少个帧
    /**
     * Key frame interval, passed as KEY_I_FRAME_INTERVAL, which MediaCodec reads in seconds.
     */
    private int frameInterval=1;//关键帧间隔

    private String mSavePath;
    /**
     * Written by the caller thread in start and stop and read by the worker loop, hence volatile.
     */
    private volatile boolean mStartFlag=false;
    private Thread mThread;
    /**
     * Set by the worker when the muxer starts; stop reads it after joining the worker, and the
     * join makes the worker's write visible.
     */
    private boolean mMediaMuxerStarted;

    /**
     * Only ever set to true, so after the first frame every worker pass encodes whatever
     * nowFeedData holds, repeating the same frame until a newer one arrives.
     */
    private volatile boolean hasNewData = false;

    /**
     * Track index inside the extractor, whereas writeAudioTrackIndex is the index the muxer
     * assigned.
     */
    private int audioTrackIndex = -1;
    private int writeAudioTrackIndex = -1;

    private boolean hasAudio = false;
    private Context context;

    /**
     * Cleared by the worker on an encode failure and reported back to callers through feedData.
     */
    private volatile boolean healthy = true;

    public Mp4VideoEncoder(Context context, boolean hasAudio) {
        this.hasAudio = hasAudio;
        this.context = context;
    }

    public void setMime(String mime){
        this.mime=mime;
    }

    public void setRate(int rate){
        this.rate=rate;
    }

    public void setFrameRate(int frameRate){
        this.frameRate=frameRate;
        // Frame duration in microseconds: 24 fps gives 1,000,000 / 24 = 41666. A frame rate of 0
        // throws ArithmeticException here.
        offset = 1000_000/frameRate;
    }

    public void setFrameInterval(int frameInterval){
        this.frameInterval=frameInterval;
    }

    public void setSavePath(String path){
        this.mSavePath=path;
    }

    public void setRotate(int rotate){
        this.rotate=rotate;
    }

    /**
     * Must run before start, because it creates mEnc, which start uses. It also opens the muxer at
     * mSavePath, so setSavePath and the other setters must come first. format is the codec color
     * format of the frames later passed to feedData.
     */
    public void prepare(int width,int height,int format) throws IOException {
        this.width=width;
        this.height=height;
        MediaFormat mMediaFormat=MediaFormat.createVideoFormat(mime,width,height);
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,rate);
        mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE,frameRate);
        mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,frameInterval);

        mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,format);
        mEnc= MediaCodec.createEncoderByType(mime);
        mEnc.configure(mMediaFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaMuxer = new MediaMuxer(mSavePath,MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mMediaMuxer.setOrientationHint(rotate);

        // Without audio, the muxer gets its only track later, from the first encoded output.
        if (!hasAudio) return;

        audioExtractor = new MediaExtractor();
        MediaFormat audioMediaFormat = null;
        // copyMusicFile keeps any existing copy and reports failures only by printing, so this
        // path is read whether or not the copy succeeded.
        copyMusicFile(R.raw.a);
        String soundPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/a.aac";
        audioExtractor.setDataSource(soundPath);
        int trackCount = audioExtractor.getTrackCount();
        // Picks the first track whose MIME type starts with audio/.
        for (int i = 0; i < trackCount; i++) {  //提取audio 轨
            audioMediaFormat = audioExtractor.getTrackFormat(i);
            if (audioMediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                audioTrackIndex = i;
                break;
            }
        }
        audioExtractor.selectTrack(audioTrackIndex);

        // The audio track is added now because MediaMuxer accepts no tracks once started, and the
        // muxer is started later, when the first video sample is written.
        writeAudioTrackIndex = mMediaMuxer.addTrack(audioMediaFormat);
    }

    private long startTimeUs;

    private boolean isFirstFrame;

    /**
     * A worker that is still running is stopped and joined first, so at most one worker reads the
     * feed. isFirstFrame is reset so the next written frame restarts the timestamp base.
     */
    public void start() throws InterruptedException {
        isFirstFrame = true;
        if (mThread!=null&&mThread.isAlive()){
            mStartFlag=false;
            mThread.join();
        }
        mEnc.start();
        mStartFlag=true;
        mThread=new Thread(this);
        mThread.start();
    }


    /**
     * The worker must be joined before the codec is stopped and released, because the worker
     * dequeues codec buffers. All failures are caught and printed, and the finally block releases
     * the muxer and extractor in every case.
     */
    public void stop() {
        try {
            mStartFlag=false;
            String tag = TAG;
            LogUtil.d(tag, "stop mThread join"); //关闭 编码子线程
            mThread.join();
            LogUtil.d(tag, "mThread end");
            mEnc.stop();
            mEnc.release();
            if (hasAudio) {

                LogUtil.d(tag, "hasAudio");

                int readAudioSampleSize = 0;
                // Holds one audio sample; readSampleData writes it from offset 0.
                ByteBuffer byteBuffer = ByteBuffer.allocate(512000); //创建一个 保存音轨数据 的buffer
                MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo(); //bufferInfo

                long nowTime = 0l;
                long lastTime = 0l;
                // Audio always starts from the beginning of the clip.
                audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                do {
                    LogUtil.d(tag, "add Audio ------> start");
                    // No frame was ever fed, so no video was written and no audio is added.
                    if (nowFeedData == null) {
                        LogUtil.d(tag, "nowFeedData is null");
                        break;
                    }
                    if (mMediaMuxerStarted) {

                        readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                        // The check uses the timestamp of the sample written on the previous pass,
                        // so audio stops once it reaches startTimeUs, the last video timestamp.
                        if (audioBufferInfo.presentationTimeUs >= startTimeUs) { //添加音频的 时间戳 大于了 帧的时间 跳出
                            LogUtil.d(tag, "audioBufferInfo.presentationTimeUs >= startTimeUs");
                            break;
                        }
                        // At the end of the clip, the next pass starts 1 second after the last
                        // written sample. If that sample was at 9,500,000 µs, nowTime becomes
                        // 10,500,000, and the clip's first sample is written at that time plus its
                        // own sample time.
                        if (readAudioSampleSize < 0) {
                            LogUtil.d(tag, "readAudioSampleSize < 0"); //读取音轨buffer结束, 从头循环
                            nowTime = lastTime + 1_000_000;
                            audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                        }

                        // A clip that gives no sample even after rewinding ends the loop.
                        if (readAudioSampleSize < 0) {
                            LogUtil.d(tag, "readAudioSampleSize < 0");
                            break;
                        }

                        audioBufferInfo.size = readAudioSampleSize;

                        if ((audioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            audioBufferInfo.size = 0;
                            LogUtil.e(tag, "audioBufferInfo.size = 0");
                        }
                        if (audioBufferInfo.size != 0) {

                            // Audio timestamps are the clip's sample times shifted by nowTime, the
                            // offset of the current repetition.
                            lastTime = audioExtractor.getSampleTime() + nowTime;
                            audioBufferInfo.presentationTimeUs = lastTime;
                            audioBufferInfo.offset = 0;
                            audioBufferInfo.flags = audioExtractor.getSampleFlags();
                            mMediaMuxer.writeSampleData(writeAudioTrackIndex, byteBuffer, audioBufferInfo);    //写入 BufferInfo 具体的数据
                            audioExtractor.advance();//extractor 跳到下一帧
                            LogUtil.d(tag, "add Audio <------ end");
                        }
                    } else {
                        LogUtil.d(tag, "mMediaMuxerStarted is false");
                        break;
                    }

                } while (readAudioSampleSize >= 0);
                LogUtil.d(tag, "hasAudio end");
            }

            mMediaMuxer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mMediaMuxer != null) mMediaMuxer.release();
            if (audioExtractor != null) {
                audioExtractor.release();
                audioExtractor = null;
            }
            mMediaMuxerStarted = false;
            LogUtil.d(TAG, "mMediaMuxer stop <----------- ");
        }
    }

    private volatile byte[] nowFeedData;
    /**
     * The array is kept, not copied, until the worker copies it into a codec input buffer, so its
     * contents are read whenever the worker next runs. Returns false once the worker has stopped
     * after an error.
     */
    public boolean feedData(final byte[] data) {
        hasNewData = true;
        nowFeedData = data;
        return healthy;
    }

    private ByteBuffer getInputBuffer(int index){
        return mEnc.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index){
        return mEnc.getOutputBuffer(index);
    }

    byte[] yuv;
    /**
     * Timeout in microseconds for each output dequeue, so 50 ms.
     */
    private static final int GET_INPUT_BUFFER_TIME_OUT = 50_000;
    private int videoTrack = -1;
    /**
     * Input timestamp handed to the codec; it grows by offset for each queued frame.
     */
    private long presentationTimeUs = 0;//microsecond

    /**
     * Waits without limit for an input buffer and queues the whole frame. It then drains every
     * output buffer that becomes ready within 50 ms of the previous one and writes each to the
     * muxer.
     */
    private void readOutputData(byte[] data) throws IOException {
        LogUtil.d(TAG, "readOutputData ==============> start");
        int inputBufferId = mEnc.dequeueInputBuffer(-1);
        if(inputBufferId>=0){
            if (yuv == null) yuv = new byte[width*height*3 /2];
            yuv=data;
            ByteBuffer byteBuffer=getInputBuffer(inputBufferId);
            byteBuffer.clear();
            // The codec input buffer must hold data.length bytes; for YUV 4:2:0 frames that is
            // width * height * 3 / 2.
            byteBuffer.put(yuv);
            mEnc.queueInputBuffer(inputBufferId,0,yuv.length,presentationTimeUs,0);
            presentationTimeUs += offset;
        }
        MediaCodec.BufferInfo mInfo=new MediaCodec.BufferInfo();
        int outputBufferId = mEnc.dequeueOutputBuffer(mInfo, GET_INPUT_BUFFER_TIME_OUT);

        ByteBuffer byteBuffer;
        // Negative ids, including the INFO_ codes, end the loop, so encoded data goes through the
        // default branch.
        while(outputBufferId>=0){
            LogUtil.d(TAG, "readOutputData while - start");
                switch (outputBufferId) {
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        Log.e(TAG, "MediaCodec.INFO_TRY_AGAIN_LATER");
                        break;
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        Log.e(TAG, "MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        MediaFormat mFormat = mEnc.getOutputFormat();
                        videoTrack = mMediaMuxer.addTrack(mFormat);
                        mMediaMuxer.start();
                        mMediaMuxerStarted = true; // mMediaMuxer 开始封装
                        Log.e(TAG, "MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                        break;
                    default:
                        byteBuffer=getOutputBuffer(outputBufferId);
                        // Codec config data is saved in mHeadInfo and its size set to 0, so it is
                        // not written as a sample.
                        if((mInfo.flags& MediaCodec.BUFFER_FLAG_CODEC_CONFIG)!=0){
                            mHeadInfo=new byte[mInfo.size];
                            byteBuffer.get(mHeadInfo);
                            mInfo.size=0;
                            Log.e(TAG, "MediaCodec.BUFFER_FLAG_CODEC_CONFIG");
                        }
                        if (mInfo.size != 0) {
                            // The video track is added and the muxer started on the first real
                            // sample, after any audio track added in prepare.
                            if (videoTrack==-1){
                                mFormat = mEnc.getOutputFormat();
                                videoTrack= mMediaMuxer.addTrack(mFormat);
                                mMediaMuxer.start();
                                mMediaMuxerStarted = true;

                                Log.e(TAG, "因为上面的addTrackIndex方法不一定会被调用,所以要在此处再判断并添加");
                            }
                            // Limits the buffer to the encoded bytes of this sample.
                            byteBuffer.position(mInfo.offset);
                            byteBuffer.limit(mInfo.offset + mInfo.size);

                            Log.e(TAG, "mInfo.presentationTimeUs=" + mInfo.presentationTimeUs);

                            // Written timestamps follow wall-clock time, not the codec's. The
                            // first frame keeps the codec time, and each later one adds the
                            // milliseconds since the previous write times 1000; a frame 40 ms
                            // later adds 40,000 µs.
                            if (isFirstFrame) {
                                startTimeUs = mInfo.presentationTimeUs; //第一帧出现的时间作为 时间戳起始点
                                preTimeStep = System.currentTimeMillis(); // 系统当前时间
                                isFirstFrame = false;
                            } else {
                                long nowTimeStep = System.currentTimeMillis();
                                startTimeUs += (nowTimeStep - preTimeStep) * 1000l; //计算出 当前帧 需要的时间戳
                                preTimeStep = nowTimeStep;
                            }
                            Log.e(TAG, "nowTimeStep.presentationTimeUs=" + startTimeUs);

                            mInfo.presentationTimeUs=startTimeUs;
                            mMediaMuxer.writeSampleData(videoTrack,byteBuffer,mInfo);
                        }
                        // Every dequeued output buffer, config buffers included, goes back to the
                        // codec, or the codec runs out of buffers.
                        mEnc.releaseOutputBuffer(outputBufferId, false);
                        break;
                }
            LogUtil.d(TAG, "readOutputData while - end");
            outputBufferId = mEnc.dequeueOutputBuffer(mInfo, GET_INPUT_BUFFER_TIME_OUT);
            Log.e(TAG, "dequeueOutputBuffer: outIndex-->" + outputBufferId);
        }
        LogUtil.d(TAG, "readOutputData <============== end");
    }

    /**
     * Initialized from frameRate's default of 24, since that field is declared earlier, giving
     * 41666 µs.
     */
    private int offset = 1000_000/frameRate;

    /**
     * Wall-clock milliseconds of the previously written frame, used to advance startTimeUs.
     */
    private long preTimeStep;

    private byte[] mHeadInfo=null;
    @Override
    public void run() {

        // Local copy shadowing the field; it only feeds the timing log.
        long preTimeStep = 0;
        long nowTimeStep;

        // The loop does not sleep; pacing comes from the blocking input dequeue and the output
        // timeout in readOutputData.
        while (mStartFlag){
            nowTimeStep = System.currentTimeMillis();
            if ((!(nowFeedData == null)) && hasNewData) {
                try {
                    readOutputData(nowFeedData);
                    Log.e(TAG, String.format("readOutputData: encode cost %d ms", nowTimeStep-preTimeStep));
                    preTimeStep = nowTimeStep;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any encode failure stops the worker and marks the encoder unhealthy for
                    // feedData's callers.
                    mStartFlag = false;
                    healthy = false;
                }
            }
        }
        //关闭 编码子线程
    }

    /**
     * Copies the raw resource once to a.aac in the app's external music folder; an existing file
     * is kept as is.
     */
    public void copyMusicFile(int RawFileRes) {
        try {
            String musicPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString();
            File musicFile = new File(musicPath);
            if (!musicFile.exists()) {
                musicFile.mkdirs();
            }
            String targetFile = musicPath + "/a.aac";
            File targetFileObj = new File(targetFile);
            if (targetFileObj.exists()) {
                return;
            }
            try (InputStream inputStream = context.getResources().openRawResource(RawFileRes);
                 OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetFileObj))) {
                inputStream.available();
                byte[] bytes = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, length);
                }
                outputStream.flush();
            } catch (IOException e) {
                // The partial file is deleted so the next call copies again instead of keeping it.
                targetFileObj.delete();
                throw e;
            }
        } catch (Exception e) {
            // Failures, including a null external files folder, are only printed.
            System.out.println("文件复制失败原因如下" + e);
        }
    }
}
