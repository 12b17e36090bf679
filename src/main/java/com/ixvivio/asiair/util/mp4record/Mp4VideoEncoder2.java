/*
 * Encodes raw YUV frames into an H.264 MP4 file with MediaCodec and MediaMuxer, and can add a
 * looped audio track from a bundled resource when recording ends. Callers set options and then
 * call prepare to configure the encoder and muxer. start launches a worker thread, feedData hands
 * over the newest frame, and stop finishes the file. The worker runs run, which passes the latest
 * frame to readOutputData; that method queues the frame into the codec and drains any encoded
 * output into the muxer, rewriting timestamps from wall-clock time. The frame reference and the
 * run and health flags are volatile because the caller's thread and the worker share them.
 */
package com.ixvivio.asiair.util.mp4record;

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
import java.nio.ByteBuffer;

public class Mp4VideoEncoder2 implements Runnable {

    private static final String TAG = "Mp4VideoEncoder2";

    private String mime = "video/avc";
    private int width;
    private int height;
    private int rate = 256000;
    private int rotate = 0;
    private int frameRate = 24;
    private int frameInterval = 1;

    private MediaCodec mEnc;
    private String mSavePath;
    private Thread mThread;
    /**
     * Cleared by stop or by a failed encode pass to end the worker loop. start also clears it, and
     * sets it again, when a previous worker is still alive.
     */
    private volatile boolean mStartFlag = false;
    /**
     * Set by feedData and not reset in this class, so once a frame has arrived, every pass of run
     * encodes whatever nowFeedData holds at that moment.
     */
    private volatile boolean hasNewData = false;
    private MediaMuxer mMediaMuxer;
    /**
     * Set once the video track has been added and the muxer started; stop appends audio only while
     * this is true.
     */
    private boolean mMediaMuxerStarted;

    private MediaExtractor audioExtractor;
    private int audioTrackIndex = -1;
    private int writeAudioTrackIndex = -1;
    private boolean hasAudio = false;

    /**
     * Becomes false when an encode pass throws; feedData returns it so the caller can see that
     * encoding has ended.
     */
    private volatile boolean healthy = true;

    /**
     * Timeout in microseconds for dequeueOutputBuffer, so each drain attempt waits up to 50 ms.
     */
    private final int GET_INPUT_BUFFER_TIME_OUT = 50000;
    private int videoTrack = -1;
    /**
     * Timestamp given to the codec with each queued input frame. It grows by offset per frame and
     * is replaced by wall-clock timing before muxing.
     */
    private long presentationTimeUs = 0;

    /**
     * Per-frame step in microseconds by integer division: at 24 fps it is 1000000 / 24 = 41666.
     * setFrameRate recomputes it.
     */
    private int offset = 1000000 / frameRate;
    private byte[] mHeadInfo = null;
    private int fpsTime = 1000 / frameRate;

    /**
     * Presentation time of the latest muxed video sample, built from elapsed wall-clock time. stop
     * also uses it as the cut-off for audio.
     */
    private long startTimeUs;
    private boolean isFirstFrame;

    /**
     * Wall-clock milliseconds at which the previous video sample was muxed.
     */
    private long preTimeStep;

    private Context context;

    public Mp4VideoEncoder2(Context context, boolean hasAudio) {
        this.hasAudio = hasAudio;
        this.context = context;
    }

    /**
     * 设置 媒体类型
     *
     * @param mime media type
     */
    public void setMime(String mime) {
        this.mime = mime;
    }

    /**
     * 设置视频比特率
     *
     * @param rate bit rate
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * 设置 视频帧速率
     *
     * @param frameRate frame rate
     */
    public void setFrameRate(int frameRate) {
        // Must be called before prepare to reach the encoder format; a zero rate makes the offset
        // division throw ArithmeticException.
        this.frameRate = frameRate;
        offset = 1000000 / frameRate;
    }

    /**
     * 设置 顺序帧间隔
     *
     * @param frameInterval frame interval
     */
    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    /**
     * 设置视频保存路径
     *
     * @param savePath save path
     */
    public void setSavePath(String savePath) {
        // Must be set before prepare, which creates the muxer at this path.
        this.mSavePath = savePath;
    }

    /**
     * Takes effect only if called before prepare, which passes it to the muxer as an orientation
     * hint.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * 准备编码
     *
     * @param width  视频宽度
     * @param height 视频高度
     * @param color  颜色格式
     * @throws IOException 异常
     */
    public void prepare(int width, int height, int color) throws IOException {
        this.width = width;
        this.height = height;
        // Bit rate, frame rate and key-frame interval are read from the fields here, so their
        // setters must run first. The color format must match the layout of the frames later
        // passed to feedData.
        MediaFormat aFormat = MediaFormat.createVideoFormat(mime, width, height);
        aFormat.setInteger(MediaFormat.KEY_BIT_RATE, rate);
        aFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        aFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, frameInterval);
        aFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, color);

        mEnc = MediaCodec.createEncoderByType(mime);
        mEnc.configure(aFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        //混合器，将编码的h.264封装为mp4
        mMediaMuxer = new MediaMuxer(mSavePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mMediaMuxer.setOrientationHint(rotate);

        // Without audio, the muxer will hold only the video track, which is added later when the
        // encoder first produces output.
        if (!hasAudio) {
            return;
        }

        //音频分离器
        audioExtractor = new MediaExtractor();
        //分离出音频文件
        copyMusicFile(R.raw.a);
        String audioPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/a.aac";
        audioExtractor.setDataSource(audioPath);
        // 获取文件的轨道数
        int trackCount = audioExtractor.getTrackCount();
        // 遍历轨道查找音频轨道
        MediaFormat trackFormat = null;
        // Picks the first track whose MIME type starts with audio/; trackFormat keeps the format
        // of the last track examined, which is that track when one is found.
        for (int i = 0; i < trackCount; i++) {
            trackFormat = audioExtractor.getTrackFormat(i);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);

            //获取的是音轨
            if (mime.startsWith("audio/")) {
                this.audioTrackIndex = i;
                break;
            }
        }
        audioExtractor.selectTrack(audioTrackIndex);
        // The audio track is added here, before readOutputData starts the muxer, because
        // MediaMuxer accepts new tracks only before start. The samples themselves are written in
        // stop.
        writeAudioTrackIndex = mMediaMuxer.addTrack(trackFormat);
    }

    /**
     * 开始编码
     *
     * @throws InterruptedException 异常
     */
    public void start() throws InterruptedException {

        // Resets timestamp tracking so the first muxed frame of this run sets the base time.
        isFirstFrame = true;

        // A worker still alive from an earlier start is stopped and joined first, so the old and
        // new workers do not drive the codec together.
        if (mThread != null && mThread.isAlive()) {
            mStartFlag = false;
            mThread.join();
        }
        // The codec is started before the flag is set and the thread launched, so the worker's
        // first dequeue finds a running codec.
        mEnc.start();
        mStartFlag = true;
        mThread = new Thread(this);
        mThread.start();
    }

    /**
     * 停止编码
     */
    public void stop() {
        try {
            // Clearing the flag and joining waits for the current encode pass to end before the
            // codec is stopped and released.
            mStartFlag = false;
            LogUtil.d(TAG, "stop mThread join");
            mThread.join();
            LogUtil.d(TAG, "mThread end");
            mEnc.stop();
            mEnc.release();
            if (hasAudio) {
                LogUtil.d(TAG, "hasAudio");

                // Each audio sample is read whole into this 500 KiB buffer.
                ByteBuffer inputBuffer = ByteBuffer.allocate(500 * 1024);
                MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
                long presentationTimeUs = 0;    //最近写入的音频 pts
                long loopOffsetUs = 0;          //音频循环时的 pts 偏移
                audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                while (true) {
                    LogUtil.d(TAG, "add Audio ------> start");
                    // Audio is added only when at least one frame was fed and the muxer was
                    // started, since writeSampleData needs a started muxer.
                    if (nowFeedData == null) {
                        LogUtil.d(TAG, "nowFeedData is null");
                        break;
                    }
                    if (!mMediaMuxerStarted) {
                        LogUtil.d(TAG, "mMediaMuxerStarted is false");
                        break;
                    }

                    int readAudioSampleSize = audioExtractor.readSampleData(inputBuffer, 0);//获取的是音频长度的数据
                    // The check uses the pts of the sample written on the previous pass (zero
                    // before the first), so writing stops right after the first audio sample at or
                    // past the last video timestamp. If startTimeUs is zero or less, the first
                    // pass breaks at once.
                    if (audioBufferInfo.presentationTimeUs >= startTimeUs) {
                        //欲增加ts的音频数据。规则总是第一段音频数据的pts大于等于视频最后一帧的pts时，丢弃所有音频数据。
                        LogUtil.d(TAG, "audioBufferInfo.presentationTimeUs >= startTimeUs");
                        break;
                    }
                    if (readAudioSampleSize < 0) {
                        // 音频读完后从头循环
                        LogUtil.d(TAG, "readAudioSampleSize < 0");
                        // When the file ends, later samples are shifted to one second after the
                        // last written pts. If the last sample was at 9,980,000 µs, the offset
                        // becomes 10,980,000, and the replayed sample at time 0 is written at
                        // 10,980,000.
                        loopOffsetUs = presentationTimeUs + 1000000;
                        audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        readAudioSampleSize = audioExtractor.readSampleData(inputBuffer, 0);
                    }
                    // A second failure after rewinding means the file yields no samples, so the
                    // loop ends instead of spinning.
                    if (readAudioSampleSize < 0) {
                        LogUtil.d(TAG, "readAudioSampleSize < 0");
                        break;
                    }
                    audioBufferInfo.size = readAudioSampleSize;
                    presentationTimeUs = audioExtractor.getSampleTime() + loopOffsetUs;
                    audioBufferInfo.presentationTimeUs = presentationTimeUs;
                    audioBufferInfo.offset = 0;
                    audioBufferInfo.flags = audioExtractor.getSampleFlags();
                    mMediaMuxer.writeSampleData(writeAudioTrackIndex, inputBuffer, audioBufferInfo);
                    audioExtractor.advance();//获取下一音频
                    LogUtil.d(TAG, "add Audio <------ end");
                }
                LogUtil.d(TAG, "hasAudio end");
            }
            // Stopping the muxer finalizes the MP4; this is reached only after the worker has
            // ended and all audio is written.
            mMediaMuxer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The muxer and extractor are released whether or not the steps above threw; the muxer
            // release has its own try so that its failure is only printed.
            mMediaMuxerStarted = false;
            if (audioExtractor != null) {
                audioExtractor.release();
                audioExtractor = null;
            }
            try {
                mMediaMuxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.d(TAG, "mMediaMuxer stop <----------- ");
        }
    }

    /**
     * Latest frame handed over by feedData. Only the newest reference is kept, so a frame replaced
     * before the worker reads it is not encoded.
     */
    private volatile byte[] nowFeedData;

    /**
     * 喂入数据
     *
     * @param data raw data
     * @return 编码器是否正常
     */
    public boolean feedData(final byte[] data) {
        hasNewData = true;
        nowFeedData = data;
        // Returns false once a failed encode pass has ended the worker; frames fed after that are
        // stored but no longer encoded.
        return healthy;
    }

    private ByteBuffer getInputBuffer(int index) {
        return mEnc.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index) {
        return mEnc.getOutputBuffer(index);
    }

    byte[] yuv;

    /**
     * Each call submits one frame and then drains every output buffer that becomes ready, waiting
     * up to 50 ms each time. Encoded data may therefore be muxed in the call that fed it or in a
     * later one.
     */
    private void readOutputData(byte[] buffer) throws IOException {
        LogUtil.d(TAG, "readOutputData ==============> start");
        //得到dsp能使用的buf下标
        int inputBufIndex = mEnc.dequeueInputBuffer(-1);
        if (inputBufIndex >= 0) {
            if (yuv == null) {
                yuv = new byte[width * height * 3 / 2];
            }
            yuv = buffer;

            ByteBuffer inputBuffer = getInputBuffer(inputBufIndex);
            inputBuffer.clear();
            // put throws if the frame is larger than the codec's input buffer; run catches that
            // and marks the encoder unhealthy.
            inputBuffer.put(yuv);
            // The codec gets evenly spaced timestamps, 41666 µs apart at 24 fps; these are
            // overwritten before muxing.
            mEnc.queueInputBuffer(inputBufIndex, 0, yuv.length, presentationTimeUs, 0);
            presentationTimeUs += offset;
        }

        MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();
        //dsp输出
        int outIndex;
        // A negative result, such as the timeout code, ends the drain loop below.
        outIndex = mEnc.dequeueOutputBuffer(mInfo, GET_INPUT_BUFFER_TIME_OUT);

        while (outIndex >= 0) {

            LogUtil.d(TAG, "readOutputData while - start");

            if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.i(TAG, "MediaCodec.INFO_TRY_AGAIN_LATER");
                continue;
            } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                Log.i(TAG, "MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                continue;
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                //getOutputFormat() 返回的格式包含 csd-0 和 csd-1，作为视频轨道加入混合器
                MediaFormat newFormat = mEnc.getOutputFormat();
                videoTrack = mMediaMuxer.addTrack(newFormat);
                mMediaMuxer.start();//启动混合器
                mMediaMuxerStarted = true;
                Log.i(TAG, "MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                continue;
            }

            ByteBuffer outputBuffer = getOutputBuffer(outIndex);

            // Codec-config data is copied into mHeadInfo and its size set to zero, so it is not
            // written as a media sample.
            if ((mInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                mHeadInfo = new byte[mInfo.size];
                outputBuffer.get(mHeadInfo);
                mInfo.size = 0;
                Log.i(TAG, "MediaCodec.BUFFER_FLAG_CODEC_CONFIG");
            }

            if (mInfo.size != 0) {
                // The video track is added and the muxer started on the first non-empty output,
                // using the codec's output format. prepare has already added any audio track, so
                // both tracks exist before start.
                if (videoTrack == -1) {

                    MediaFormat newFormat = mEnc.getOutputFormat();
                    videoTrack = mMediaMuxer.addTrack(newFormat);
                    mMediaMuxer.start();//启动混合器
                    mMediaMuxerStarted = true;

                    Log.i(TAG, "因为上面的addTrackIndex方法不一定会被调用,所以要在此处再判断并添加");
                }

                // Limits the buffer to this sample's bytes for writeSampleData.
                outputBuffer.position(mInfo.offset);
                outputBuffer.limit(mInfo.offset + mInfo.size);
                Log.i(TAG, "mInfo.presentationTimeUs=" + mInfo.presentationTimeUs);

                // 按实际经过的时间计算 pts
                if (isFirstFrame) {
                    // The first muxed frame keeps the codec's timestamp, and each later frame adds
                    // the milliseconds elapsed since the previous one, times 1000. Frames muxed 40
                    // ms and then 45 ms apart get the base plus 40,000 and plus 85,000 µs.
                    startTimeUs = mInfo.presentationTimeUs;
                    preTimeStep = System.currentTimeMillis();
                    isFirstFrame = false;
                } else {
                    long nowTimeStep = System.currentTimeMillis();
                    startTimeUs += ((nowTimeStep - preTimeStep) * 1000);
                    preTimeStep = nowTimeStep;
                }
                Log.i(TAG, "nowTimeStep.presentationTimeUs=" + startTimeUs);
                mInfo.presentationTimeUs = startTimeUs;
                mMediaMuxer.writeSampleData(videoTrack, outputBuffer, mInfo);
            }
            // Every dequeued buffer is returned to the codec, including the config buffer.
            mEnc.releaseOutputBuffer(outIndex, false);
            LogUtil.i(TAG, "readOutputData while - end");

            // Keeps draining while output is ready; a 50 ms wait with nothing ready ends this
            // call.
            outIndex = mEnc.dequeueOutputBuffer(mInfo, GET_INPUT_BUFFER_TIME_OUT);

            Log.i(TAG, "dequeueOutputBuffer: outIndex-->" + outIndex);
        }
        LogUtil.d(TAG, "readOutputData <============== end");
    }

    @Override
    public void run() {
        // A local that shadows the field, used only to log the time between passes.
        long startTimeUs = 0L;
        // Loops without sleeping while running; a pass encodes only once a frame has arrived.
        while (mStartFlag) {
            System.currentTimeMillis();
            if (nowFeedData != null && hasNewData) {
                try {
                    long nowTimeUs = System.currentTimeMillis();
                    readOutputData(nowFeedData);
                    Log.e(TAG, String.format("readOutputData: encode cost %d ms", nowTimeUs - startTimeUs));
                    startTimeUs = nowTimeUs;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any encode error ends the worker and is reported through feedData's return
                    // value; stop is still needed to release the codec and finish the file.
                    mStartFlag = false;
                    healthy = false;
                }
            }
        }
    }

    /**
     * Copies the raw resource once to the app's external music directory as a.aac. An existing
     * file is reused without checking its contents. Copy errors are printed and the partial file
     * is removed.
     */
    public void copyMusicFile(int resid) {
        try {
            String destMusicPath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString();
            File destMusicFile = new File(destMusicPath);
            if (!destMusicFile.exists()) {
                destMusicFile.mkdirs();
            }
            destMusicPath = destMusicPath + "/a.aac";
            destMusicFile = new File(destMusicPath);
            if (destMusicFile.exists()) {
                return;
            }

            try (InputStream open = context.getResources().openRawResource(resid);
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destMusicFile))) {
                int totalSize = open.available();
                byte[] buf = new byte[1024];
                int nBytes = 0;
                while ((nBytes = open.read(buf)) != -1) {
                    bufferedOutputStream.write(buf, 0, nBytes);
                }
                bufferedOutputStream.flush();
                open.close();
                bufferedOutputStream.close();
            }

        } catch (Exception e) {
            System.out.println("文件复制失败原因如下" + e);
            // Removing the partly written copy makes the next call copy again instead of reusing
            // it.
            new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/a.aac").delete();
        }


    }
}
