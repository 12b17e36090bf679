/*
 * Static helpers for the recording pipeline: copying a raw resource to a file, choosing an
 * encoder's YUV color layout, drawing a time or logo watermark onto a bitmap, and muxing the audio
 * of one file with the video of another into a new MPEG-4 file. Mp4Writer calls copyFile,
 * checkColorFormat and addBmpWatermark. No helper keeps state between calls.
 */
package com.ixvivio.asiair.view.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class VideoUtil {

    /**
     * @param audioVideoPath        音频视频的路径
     * @param audioStartTime        音频的开始时间(微妙)
     * @param frameVideoPath        视频的路径
     * @param combinedVideoOutFile  合成后的新的视频文件名
     */
    public static void combineTwoVideos(String audioVideoPath, long audioStartTime, String frameVideoPath, File combinedVideoOutFile){

        // Separate extractors are needed because the audio and the video come from different
        // files.
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(combinedVideoOutFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            audioExtractor.setDataSource(audioVideoPath);
            int audioTrackIndex = -1,videoTrackIndex = -1;
            int audioStartIndex = -1,videoStartIndex = -1;
            long durationUs=0;
            int maxSampleSize = 0;
            int frameRate = 0;

            int trackCount = audioExtractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = audioExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // The break keeps only the first audio track of the audio file.
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = i;
                    audioStartIndex = muxer.addTrack(format);
                    break;
                }
            }
            videoExtractor.setDataSource(frameVideoPath);
            int videoTrackCount = videoExtractor.getTrackCount();
            // the last video track found is used
            for (int i = 0; i < videoTrackCount; i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                    videoStartIndex = muxer.addTrack(format);
                    // These values size the video read buffer, space the video timestamps and
                    // bound the audio window below.
                    maxSampleSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    durationUs = format.getLong(MediaFormat.KEY_DURATION);
                }
            }

            // MediaMuxer needs every track added before start, which is why both track scans come
            // first.
            muxer.start();

            audioExtractor.selectTrack(audioTrackIndex);
            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
            ByteBuffer audioBuffer = ByteBuffer.allocate(512000);
            while (true) {
                int readAudioSampleSize = audioExtractor.readSampleData(audioBuffer, 0);
                if (readAudioSampleSize < 0) {
                    audioExtractor.unselectTrack(audioTrackIndex);
                    break;
                }
                long sampleTime = audioExtractor.getSampleTime();
                // Only audio in the window from audioStartTime to audioStartTime plus the video
                // duration is kept: start 2,000,000 us with a 10,000,000 us video keeps audio from
                // 2 s to 12 s, written with times 0 to 10 s.
                if (sampleTime < audioStartTime) {
                    audioExtractor.advance();
                    continue;
                }
                if (sampleTime > audioStartTime+durationUs) {
                    break;
                }
                audioInfo.size = readAudioSampleSize;
                audioInfo.offset = 0;
                audioInfo.flags = audioExtractor.getSampleFlags();
                audioInfo.presentationTimeUs = sampleTime-audioStartTime;
                muxer.writeSampleData(audioStartIndex, audioBuffer, audioInfo);
                audioExtractor.advance();
            }

            videoExtractor.selectTrack(videoTrackIndex);
            MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
            ByteBuffer videoBuffer = ByteBuffer.allocate(maxSampleSize);
            while (true) {
                int readVideoSampleSize = videoExtractor.readSampleData(videoBuffer, 0);
                if (readVideoSampleSize < 0) {
                    videoExtractor.unselectTrack(videoTrackIndex);
                    break;
                }
                videoInfo.size = readVideoSampleSize;
                videoInfo.offset = 0;
                videoInfo.flags = videoExtractor.getSampleFlags();
                // Video times are rebuilt from the frame rate, not read from the file; at 24 fps
                // each step is 1,000,000 / 24 = 41,666 us, and since BufferInfo starts at 0 and
                // the add comes first, the first frame gets 41,666.
                videoInfo.presentationTimeUs += 1000*1000 / frameRate;
                muxer.writeSampleData(videoStartIndex, videoBuffer, videoInfo);
                videoExtractor.advance();
            }

        } catch (IOException e) {
            Log.e("MyPlayer","combineTwoVideos: ",e);
        } finally {
            audioExtractor.release();
            videoExtractor.release();
            if (null != muxer) {
                muxer.release();
            }

        }
    }


    public static void copyFile(Context context, int rawID, String fileTo){
        try {
            File file = new File(fileTo);
            // An existing file is never overwritten and its content is not checked, so a copy
            // happens once per path.
            if(file.exists()) return;

            String path = FileUtils.getDirName( file );
            File destPath = new File( path );
            // Missing parent folders are created so the FileOutputStream can open the file.
            if(!destPath.exists()) destPath.mkdirs();

            // try-with-resources closes both streams even when the copy fails part way.
            try (InputStream is = context.getResources().openRawResource(rawID);
                 OutputStream fos = new BufferedOutputStream(new FileOutputStream(file))) {
                int n = is.available();
                byte [] buffer = new byte [1024] ;
                int len;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            }

        }catch (Exception e){
            // Deleting the partial file on any failure lets the next call retry instead of seeing
            // an existing file and returning.
            if (fileTo != null) new File(fileTo).delete();
            System.out.println("文件复制失败原因如下" + e);
        }
    }

    public static int checkColorFormat(String MIME) {
        int numCodecs = MediaCodecList.getCodecCount();
        // Encoders are scanned in list order and the first one that supports the MIME type and
        // lists planar or semi-planar decides; within its list the earlier entry wins, so
        // [semi-planar, planar] gives semi-planar.
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder())
                continue;

            String[] types = info.getSupportedTypes();
            for (int i1 = 0; i1 < types.length; i1++) {
                // An encoder of this MIME type listing neither format does not end the search; the
                // next encoder is checked, and if none qualifies semi-planar is returned.
                if (!types[i1].equals(MIME))
                    continue;
                Log.e("YUV","type-->"+types[i1]);

                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(types[i1]);

                Log.e("YUV","color-->"+Arrays.toString(capabilities.colorFormats));
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
                    }
                    if (capabilities.colorFormats[i2] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
                    }
                }
            }
        }
        // default color format
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }


    /**
     * bitmap 添加时间水印
     */
    public static Bitmap addTimeWatermark(final Bitmap mBitmap) {
        int width  = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // Drawing onto a new ARGB_8888 bitmap leaves the source bitmap unchanged.
        Bitmap mNewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNewBitmap);
        mCanvas.drawBitmap(mBitmap, 0, 0, null);
        Paint mPaint = new Paint();
        String format = "yyyy-MM-dd HH:mm:ss EEEE";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The stamp uses the device clock at call time and the default locale for the day name.
        String mStrTimeStamp = sdf.format(new Date());
        mPaint.setColor(Color.parseColor("#FF0000"));
        mPaint.setTextSize(20);
        // Red 20 px text with its baseline near the bottom left: 1280x720 gives x = 128 and y =
        // 720 * 14 / 15 = 672.
        mCanvas.drawText(mStrTimeStamp, width / 10, height * 14 / 15, mPaint);
        mCanvas.save();
        mCanvas.restore();
        return mNewBitmap;
    }

    /**
     * bitmap 添加水印
     */
    public static Bitmap addBmpWatermark( Bitmap baseBmp, Bitmap watermarkBmp){
        // With the watermark preference off the input bitmap itself is returned, with no copy.
        if( !PreferenceHelper.isMp4WatermarkEnable() )return baseBmp;
        int width  = baseBmp.getWidth();
        int height = baseBmp.getHeight();

        Bitmap mNewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mNewBitmap);
        //add base
        mCanvas.drawBitmap( baseBmp, 0, 0, null);
        //add watermark
        mCanvas.drawBitmap(watermarkBmp, 0, height-watermarkBmp.getHeight(), null);
        mCanvas.save();
        mCanvas.restore();
        return mNewBitmap;
    }

}
