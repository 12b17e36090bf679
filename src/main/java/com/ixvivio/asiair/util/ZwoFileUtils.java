/*
 * Static helpers for files on local storage and the photo gallery. Byte reads and writes, bulk
 * deletion and MD5 hashing each stand alone and signal failure by returning null or doing nothing
 * instead of throwing. The two saveFile2Album overloads share one flow: choose a public or cache
 * directory and a timestamped name, then either write a real file and broadcast a media scan below
 * API 29, or insert a pending MediaStore entry, stream into it and clear the pending flag. Both
 * end with a success or failure toast.
 */
package com.ixvivio.asiair.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.R;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ZwoFileUtils {
    /**
     * Returns the whole file as one array, or null when the path does not exist, the file is
     * empty, opening or reading throws, or closing throws. The array is sized from available() and
     * filled by a single read call.
     */
    public static byte[] readFileToByteArray(String  ps_filePath) {
        File file = new File(ps_filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Channel size is the file length, so a zero-byte file gives null rather than an empty
            // array.
            if (fileInputStream.getChannel().size() == 0) {
                //文件大小为0,返回空
                return null;
            }
            int ii_fileLength = fileInputStream.available();
            bytes = new byte[ii_fileLength];
            fileInputStream.read(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                // A return in finally replaces the pending result, so a failed close yields null
                // even after a good read.
                return null;
            }
        }
        return bytes;
    }

    /**
     * Writes the array to the path and returns that same path on success, or null when opening,
     * writing, flushing or closing fails.
     */
    public static String writeFileToByteArray(byte[] pb_arr, String    ps_filePath) {
        File file = new File(ps_filePath);
        FileUtils.createOrExistsFile(ps_filePath);
        // The file made by createOrExistsFile, or one already there, is deleted here;
        // FileOutputStream then creates it again.
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(pb_arr);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            try {
                // If the stream never opened, fos is null and flush throws; the catch below turns
                // that into a null result.
                fos.flush();
                fos.close();
            } catch (Exception e) {
                return null;
            }
        }
        return ps_filePath;
    }


    /**
     * Deletes each listed path that exists, logging it first; null or empty entries are skipped
     * and the result of delete is ignored, so a file that cannot be removed stays without any
     * report.
     */
    public static void deleteFile(String... filePaths) {
        if (filePaths == null || filePaths.length <= 0) {
            return;
        }
        for (String path:filePaths) {
            if (StringUtils.isEmpty(path)) {
                continue;
            }
            File fileTemp = new File(path);
            if (fileTemp.exists()) {
                LogUtil.e("File delete",path);
                fileTemp.delete();
            }
        }
    }

    /**
     * Copies an existing image file into the gallery and shows a toast saying whether it worked;
     * any exception on the way, including a missing source, ends in the failure toast.
     */
    public static void saveFile2Album(File z_image_task_report, Context context) {
        try {

            //1. 插入图片
            File root;
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                //有sd卡
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                //无sd卡, 保存在应用目录
                root = context.getCacheDir();
            }
            File saveDir = new File(root, "asir");
            if (!saveDir.exists() || !saveDir.exists() || !saveDir.isDirectory()) {
                saveDir.mkdirs();
            }

            // The current millisecond count prefixes the source name, e.g. 1234 and report.png
            // give 1234report.png, so repeated saves of the same file get different names.
            File file = new File(saveDir, System.currentTimeMillis()+z_image_task_report.getName());

            //2. 通知相册更新相片
            if (Build.VERSION.SDK_INT < 29) {
                if (file.exists()) {
                    file.delete();
                }

                FileUtils.createOrExistsFile(file);
                try(OutputStream outputStream = new FileOutputStream(file)){
                    com.lxj.xpopup.util.XPopupUtils.writeFileFromIS(outputStream, new FileInputStream(z_image_task_report));
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                intent.setData(uri);
                context.sendBroadcast(intent);
            }else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                Uri external;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }
                // The entry lands under DCIM/<package name>, not in the asir folder built above.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                // IS_PENDING 1 marks the entry as still being written; the update after the copy
                // resets it to 0.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                ContentResolver resolver = context.getContentResolver();
                Uri insertUri = resolver.insert(external, values);

                // A failed insert shows the failure toast and returns before the success toast.
                if (insertUri == null) {
                    ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
                    return;
                }

                resolver = context.getContentResolver();
                try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                    com.lxj.xpopup.util.XPopupUtils.writeFileFromIS(outputStream, new FileInputStream(z_image_task_report));
                }
                // Values are cleared so the update changes only IS_PENDING and leaves name, type
                // and path as inserted.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            }

            ToastUtil.showToast(context.getString(R.string.xpopup_saved_to_gallery));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
        }
    }

    /**
     * Same flow as the File overload, but the bitmap is encoded as JPEG at quality 100 instead of
     * copying bytes.
     */
    public static void saveFile2Album(Bitmap z_image_task_report, Context context) {
        try {

            //1. 插入图片
            File root;
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                //有sd卡
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                //无sd卡, 保存在应用目录
                root = context.getCacheDir();
            }
            File saveDir = new File(root, "asir");
            if (!saveDir.exists() || !saveDir.exists() || !saveDir.isDirectory()) {
                saveDir.mkdirs();
            }

            // The name is only the millisecond count plus .jpg, e.g. 1234.jpg, so two saves in the
            // same millisecond share a name; below API 29 the earlier file is deleted first.
            File file = new File(saveDir, System.currentTimeMillis()+".jpg");

            //2. 通知相册更新相片
            if (Build.VERSION.SDK_INT < 29) {
                if (file.exists()) {
                    file.delete();
                }

                FileUtils.createOrExistsFile(file);
                try(OutputStream outputStream = new FileOutputStream(file)){
                    z_image_task_report.compress(Bitmap.CompressFormat.JPEG, 100, outputStream );
                    outputStream.flush();
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                intent.setData(uri);
                context.sendBroadcast(intent);
            }else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                Uri external;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                }
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                values.put(MediaStore.Images.Media.IS_PENDING, 1);

                ContentResolver resolver = context.getContentResolver();
                Uri insertUri = resolver.insert(external, values);

                if (insertUri == null) {
                    ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
                    return;
                }

                resolver = context.getContentResolver();
                try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                    z_image_task_report.compress(Bitmap.CompressFormat.JPEG, 100, outputStream );
                    outputStream.flush();
                }
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            }

            ToastUtil.showToast(context.getString(R.string.xpopup_saved_to_gallery));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
        }
    }

    /**
     * 计算文件的 MD5 值
     */
    public static String  getFileMD5(File zFile) {
        // A directory or missing path returns null; a null argument throws here because isFile is
        // called on it.
        if(!zFile.isFile()){
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(zFile);
            int len;
            // Reads up to 1024 bytes at a time and feeds only the len bytes actually read, so a
            // short last chunk is hashed exactly.
            while ((len = fileInputStream.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 keeps the digest positive. %032x keeps leading zeros, so the result is always
        // 32 lowercase hex digits, e.g. a digest starting 0x0a gives a string starting "0a".
        BigInteger bigInt = new BigInteger(1, messageDigest.digest());
        return String.format("%032x", bigInt);
    }

}
