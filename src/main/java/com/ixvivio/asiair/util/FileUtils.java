/*
 * Static file helpers that read a whole file into a byte array, write bytes to a path in place of
 * any existing file, delete paths, and copy a file or a Bitmap into the device gallery. Both
 * gallery methods follow one flow: build a timestamped name in an "asir" folder, then below
 * Android Q write that file directly and broadcast a media-scan intent, while on Q and later
 * insert a pending MediaStore row, stream into it, and clear the pending flag. Failures come back
 * as a null return or a failure toast, never as a thrown exception.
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

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.R;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    /*
                            读文件转Byte数组
                            1、如果文件不存在或为空则直接返回null
                            2、读取出错或关闭流出错时返回null
                       */
    public static byte[] readFileToByteArray(String file) {
        // Stays null when the file is empty, so an empty file returns null just like a missing
        // one.
        byte[] buffer = null;
        File targetFile = new File(file);
        if (!targetFile.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(targetFile);
            // The channel size is checked before allocating, so a zero-length file leaves at the
            // early return with buffer still null.
            if (fis.getChannel().size() == 0) {
                return buffer;
            }
            // The array is sized from available() and filled by a single read call.
            buffer = new byte[fis.available()];
            fis.read(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                // A failed close discards bytes already read and returns null, even after a
                // successful read.
                return null;
            }
        }
        return buffer;
    }

    /**
     * Returns the given path on success and null on any failure.
     */
    public static String writeFileToByteArray(byte[] buffer, String file) {
        File targetFile = new File(file);
        // Ensures the parent directories exist, so after the delete below FileOutputStream can
        // create a fresh file.
        com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
        if (targetFile.exists()) {
            targetFile.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile);
            // A null buffer throws here, which the generic catch turns into a null return.
            fos.write(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
                // A failure while flushing or closing returns null, even though the write itself
                // may have succeeded.
                return null;
            }
        }
        return file;
    }

    /**
     * A null or empty argument list does nothing. A missing file is skipped, and the result of
     * delete is ignored.
     */
    public static void deleteFile(String... files) {
        if (files != null && files.length > 0) {
            for (String path : files) {
                //如果string为null或空，则跳过
                if (StringUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    LogUtil.e("File delete", path);
                    file.delete();
                }
            }
        }
    }

    /**
     * @describe:复制文件到相册
     */
    public static void saveFile2Album(File srcFile, Context context) {
        try {
            File file;
            // Uses the public Pictures folder when external storage is mounted and the app cache
            // directory otherwise.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                file = context.getCacheDir();
            }
            File dirFile = new File(file,"asir");
            // This condition reduces to "path is not an existing directory", and only then is
            // mkdirs called.
            if (!dirFile.exists() || (dirFile.exists() && !dirFile.isDirectory()) ) {
                dirFile.mkdirs();
            }
            // The timestamp prefix keeps repeated saves distinct: time 12345 and source "m31.jpg"
            // give "12345m31.jpg". On Q and later only this name is used, as DISPLAY_NAME.
            File destFile = new File(dirFile, System.currentTimeMillis() + srcFile.getName());

            // Below Q the file is written straight to disk. From Q on, writes go through
            // MediaStore.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (destFile.exists()) destFile.delete();
                com.blankj.utilcode.util.FileUtils.createOrExistsFile(destFile);
                try (OutputStream out = new FileOutputStream(destFile);
                ) {
                    FileInputStream is = new FileInputStream(srcFile);
                    XPopupUtils.writeFileFromIS(out, is);
                }
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                context.sendBroadcast(scannerIntent);
            } else {
                ContentValues values = new ContentValues();
                //保存的图片名字
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, destFile.getName());
                //保存的图片格式
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                // Picks the external images collection when storage is mounted and the internal
                // one otherwise.
                Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                //保存的位置为DCIM目录下以包名命名的文件夹
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                // IS_PENDING 1 keeps the new item hidden from other apps until the update below
                // resets it once the bytes are written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                //先把文件插入到公共目录下
                Uri insert = context.getContentResolver().insert(external, values);
                // A null insert result means no row was created, so the method shows the failure
                // toast and returns without writing.
                if (insert == null) {
                    ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
                    return;
                }
                ContentResolver contentResolver = context.getContentResolver();
                try (OutputStream outputStream = contentResolver.openOutputStream(insert);){
                    FileInputStream is = new FileInputStream(srcFile);
                    XPopupUtils.writeFileFromIS(outputStream, is);
                }
                //更新图库
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(insert, values, null, null);
            }
            // Reached only when the chosen branch finished without an exception.
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_to_gallery));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
            return;
        }
    }

    /**
     * Same save flow as the File overload, but the image is encoded from the Bitmap, and the name
     * is only the timestamp plus ".jpg".
     */
    public static void saveFile2Album(Bitmap bitmap, Context context) {
        try {
            File file;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            } else {
                file = context.getCacheDir();
            }
            File dirFile = new File(file, "asir");
            if (!dirFile.exists() || (dirFile.exists() && !dirFile.isDirectory()) ) {
                dirFile.mkdirs();
            }
            File destFile = new File(dirFile, System.currentTimeMillis() + ".jpg");

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (destFile.exists()) destFile.delete();
                com.blankj.utilcode.util.FileUtils.createOrExistsFile(destFile);
                try (OutputStream out = new FileOutputStream(destFile);
                ) {
                    // JPEG at quality 100, the highest setting. Flushing before the stream closes
                    // makes sure the bytes are written out before the scan broadcast.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                context.sendBroadcast(scannerIntent);
            } else {
                ContentValues values = new ContentValues();
                //保存的图片名字
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, destFile.getName());
                //保存的图片格式
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                //保存的位置为DCIM目录下以包名命名的文件夹
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM +"/"+ context.getPackageName());
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                //先把文件插入到公共目录下
                Uri insert = context.getContentResolver().insert(external, values);

                // A null URI means the insert did not create a row, so the method reports failure
                // and writes nothing.
                if (insert == null) {
                    ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
                    return;
                }
                ContentResolver contentResolver = context.getContentResolver();

                try (OutputStream outputStream = contentResolver.openOutputStream(insert);) {
                    // Writes the encoded JPEG into the pending MediaStore item. The item becomes
                    // visible only after IS_PENDING is reset below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }
                //更新图库
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(insert, values, null, null);
            }
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_to_gallery));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context.getString(R.string.xpopup_saved_fail));
            return;
        }
    }
}
