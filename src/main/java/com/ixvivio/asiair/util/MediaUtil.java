/*
 * Copies local image and video files into the device's shared media collection. The four save
 * methods create a MediaStore entry with insertFileIntoMediaStore. saveFile then opens the
 * returned uri for writing and streams the source into it through copy. saveVideo2Album takes a
 * separate path. Before Android Q it writes straight into DCIM/ASIAIR and requests a media scan.
 * From Q on it inserts into Movies/ASIAIR through the ContentResolver. Failures are logged and
 * reported as false.
 */
package com.ixvivio.asiair.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaUtil {
    private final static String TAG = "MediaUtil";

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param srcFile 源图片，SaveFile 实现图片或视频存储
     * @return boolean true 保存成功， false 保存失败
     */
    public static boolean savePictureFile(Context context, File srcFile) {

        boolean result = false;
        // A null source returns false before any MediaStore entry is created.
        if (srcFile == null) {
            return result;
        }
        // isImage true selects image/jpeg and, on Q and later, Pictures/ASIAIR. A null name means
        // the source file's own name is used.
        Uri picturesUri = insertFileIntoMediaStore(context, srcFile, true, null);
        LogUtil.d(TAG, "jpeg uri:" + picturesUri);
        // If the insert failed, the uri is null and saveFile returns false.
        result = saveFile(context, srcFile, picturesUri);

        return result;
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param srcFile 源图片，SaveFile 实现图片或视频存储
     * @param fileName 设定的文件名
     * @return boolean true 保存成功， false 保存失败
     */
    public static boolean savePictureFileWithName(Context context, File srcFile, String fileName) {

        boolean result = false;
        if (srcFile == null) {
            return result;
        }
        // An empty fileName falls back to the source file's name, just as null does.
        Uri picturesUri = insertFileIntoMediaStore(context, srcFile, true, fileName);
        LogUtil.d(TAG, "jpeg uri:" + picturesUri);
        result = saveFile(context, srcFile, picturesUri);

        return result;
    }

    /**
     * 保存视频文件
     * @param context 上下文
     * @param srcFile 源文件路径
     * @return boolean
     */
    public static boolean saveVideoFile(Context context, File srcFile) {
        boolean result = false;

        if (srcFile == null) {
            return result;
        }
        // isImage false selects video/mp4 and, on Q and later, Movies/ASIAIR.
        Uri videoUri = insertFileIntoMediaStore(context, srcFile, false, null);
        LogUtil.d(TAG, "video uri:" + videoUri);
        result = saveFile(context, srcFile, videoUri);

        return result;
    }

    /**
     * 保存视频文件
     * @param context 上下文
     * @param srcFile 源文件路径
     * @param fileName 设定的文件名
     * @return boolean
     */
    public static boolean saveVideoFileWithName(Context context, File srcFile, String fileName) {
        boolean result = false;

        if (srcFile == null) {
            return result;
        }
        // Same as saveVideoFile except that the display name comes from fileName when it is not
        // empty.
        Uri videoUri = insertFileIntoMediaStore(context, srcFile, false, fileName);
        LogUtil.d(TAG, "video uri:" + videoUri);
        result = saveFile(context, srcFile, videoUri);

        return result;
    }
    private static boolean saveFile(Context context, File srcFile, Uri uri) {
        if (uri == null) {
            LogUtil.e(TAG, "url is null");
            return false;
        }
        LogUtil.i(TAG, "SaveFile: " + srcFile.getName());
        // 创建目标文件输出流
        ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // Opens the new entry in "w" mode. A FileNotFoundException leaves the descriptor null,
            // which is handled just below.
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (parcelFileDescriptor == null) {
            LogUtil.e(TAG, "parcelFileDescriptor is null");
            return false;
        }
        // The stream wraps the descriptor, so both are closed on every later exit.
        FileOutputStream destOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
        FileInputStream srcInputStream;
        try {
            srcInputStream = new FileInputStream(srcFile);
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, e.toString());
            try {
                destOutputStream.close();
                parcelFileDescriptor.close();
            } catch (IOException e1) {
                LogUtil.e(TAG, e1.toString());
            }
            return false;
        }
        try {
            // 从源文件复制到目标文件
            copy(srcInputStream, destOutputStream);
        } catch (IOException e) {
            LogUtil.e(TAG, e.toString());
            // The return inside the catch still runs the finally block, which closes all three
            // handles.
            return false;
        } finally {
            try {
                destOutputStream.close();
                parcelFileDescriptor.close();
            } catch (IOException e) {
                LogUtil.e(TAG, e.toString());
            }
            try {
                srcInputStream.close();
            } catch (IOException e) {
                LogUtil.e(TAG, e.toString());
            }

        }
        // Reached only after the whole source has been copied and flushed.
        return true;
    }

    private static void copy(InputStream srcInputStream, OutputStream destOutputStream) throws IOException {
        // Copies in 4 KB chunks until read returns -1. The flush runs before the caller closes the
        // stream.
        byte[] buffer = new byte[4096];
        int len;
        while ((len = srcInputStream.read(buffer)) != -1) {
            destOutputStream.write(buffer, 0, len);
        }
        destOutputStream.flush();
    }

    private static Uri insertFileIntoMediaStore(Context context, File saveFile, boolean isImage, String fileName) {
        Uri uri;
        ContentValues values = new ContentValues();
        // Null and empty names both fall back to the source file's name.
        if (TextUtils.isEmpty(fileName)) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFile.getName());
        } else {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        }
        values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/jpeg" : "video/mp4");

        // Android Q添加了DATA_TAKEN属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // lastModified is in milliseconds and is 0 when the source file does not exist.
            values.put(MediaStore.MediaColumns.DATE_TAKEN, saveFile.lastModified());
            // The Images constant is the shared MediaColumns column, so it also places videos, in
            // Movies/ASIAIR.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, (isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES) + File.separator + "ASIAIR");
        }
        try {
            // Any exception from the insert is turned into a null uri, which callers treat as
            // failure.
            uri = context.getContentResolver().insert(isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    public static boolean saveVideo2Album(Context context, File videoSource, String fileTitle) {
        boolean result = true;
        // Before Q the method writes directly to the public DCIM directory instead of going
        // through MediaStore.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); //"/sdcard/DCIM" 注意，要把视频保存到系统相册目录中
            File fileDir = new File(filePath + File.separator + "ASIAIR");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // fileTitle is used as the file name inside DCIM/ASIAIR; an existing file with that
            // name is truncated and overwritten.
            File videoDest = new File(filePath, "ASIAIR" + File.separator + fileTitle);
            FileOutputStream destOutputStream;
            try {
                destOutputStream = new FileOutputStream(videoDest);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            FileInputStream srcInputStream;
            try {
                srcInputStream = new FileInputStream(videoSource);
            } catch (FileNotFoundException e) {
                LogUtil.e(TAG, e.toString());
                try {
                    destOutputStream.close();
                } catch (IOException e1) {
                    LogUtil.e(TAG, e1.toString());
                }
                return false;
            }
            try {
                // 从源文件复制到目标文件
                copy(srcInputStream, destOutputStream);
            } catch (IOException e) {
                LogUtil.e(TAG, e.toString());
                // The finally block still closes both streams before this false is returned.
                return false;
            } finally {
                try {
                    destOutputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.toString());
                }
                try {
                    srcInputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

            //将文件插入系统相册
            FileUtils.notifySystemToScan(videoDest);
        } else {
            //android Q中不能使用Environment.getExternalStorageDirectory()来保存视频
            //首先判断外部存储是否可用
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileTitle);
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/*");

            //获取扩展存储的uri
            Uri external;
            String dir = Environment.DIRECTORY_MOVIES;      //MOVIES表示的是视频

            // Uses the external collection when storage is mounted and the internal one otherwise.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }else {
                external = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            }
            //Android 10中的关键方法
            values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, dir + File.separator + "ASIAIR");

            //获取uri
            ContentResolver resolver = com.blankj.utilcode.util.Utils.getApp().getContentResolver();
            Uri insertUri = resolver.insert(external, values);

            // A failed insert returns false before anything is written.
            if(insertUri == null) {
                return false;
            }
            OutputStream os;
            try {
                // Any exception while opening the stream leaves os null, which leads to false
                // below.
                os = com.blankj.utilcode.util.Utils.getApp().getContentResolver().openOutputStream(insertUri);
            } catch (Exception e) {
                os = null;
                e.printStackTrace();
            }
            if (os == null) {
                return false;
            }

            FileInputStream srcInputStream;
            try {
                srcInputStream = new FileInputStream(videoSource);
            }catch (FileNotFoundException e) {
                LogUtil.e(TAG, e.toString());
                try {
                    os.close();
                } catch (IOException e1) {
                    LogUtil.e(TAG, e1.toString());
                }
                return false;
            }
            try {
                copy(srcInputStream, os);
                // result starts out true, so the pre-Q branch returns true after the scan. Here it
                // stays true only if the copy completes.
                result = true;
            } catch (IOException e) {
                LogUtil.e(TAG, e.toString());
                result = false;
            } finally {
                try {
                    os.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.toString());
                }
                try {
                    srcInputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, e.toString());
                }
            }
        }
        return result;
    }
}
