/*
 * Recursively copies an asset folder, or a single asset, to a target directory while reporting
 * progress. The public copyAssets first counts leaf files into the static totalFiles via
 * countFilesNum. It then walks the asset tree, raising the static copiedFiles before each file
 * write and calling onProgress(copied, total), and finally calls onDone. The destory LiveData is
 * checked repeatedly, and once it reads true the copy stops and onDone is skipped. Target files
 * that already exist are left untouched.
 */
package com.ixvivio.asiair.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopyUtil {
    /**
     * Static counters are shared by every call; the public copyAssets resets both before each run.
     */
    private static int totalFiles = 0;

    private static int copiedFiles = 0;

    public void OnCopyProgressListener(IProgress onCopyProgressListener) {
        this.onCopyProgressListener = onCopyProgressListener;
    }

    private IProgress onCopyProgressListener;

    public interface IProgress {
        public void onDone();

        public void onError(int currentFileNum, int totalFilesNum, String message);

        public void onProgress(int currentFileNum, int totalFilesNum);
    }

    /**
     * An asset path whose listing is empty is treated as a file, and one with children as a
     * directory to recurse into. targetPath stays fixed during recursion because fileName carries
     * the relative path. Example: "data/" and "/sdcard/x/" become "data" and "/sdcard/x", and
     * child "a.txt" is written to "/sdcard/x/data/a.txt".
     */
    private static void copyAssets(Context context, LiveData<Boolean> destory, AssetManager assets, String ASSETS_NAME, String targetPath, IProgress onCopyProgressListener) {
        // Requires the LiveData to hold a non-null value, because unboxing null throws.
        if (destory.getValue()) {
            return;
        }
        if (targetPath.endsWith("/")) {
            targetPath = targetPath.substring(0, targetPath.length() - 1);
        }
        // An empty or "/" name becomes "", which lists the asset root.
        if (TextUtils.isEmpty(ASSETS_NAME) || ASSETS_NAME.equals("/")) {
            ASSETS_NAME = "";
        } else if (ASSETS_NAME.endsWith("/")) {
            ASSETS_NAME = ASSETS_NAME.substring(0, ASSETS_NAME.length() - 1);
        }
        if (destory.getValue()) {
            return;
        }
        try {
            String[] fileArr = assets.list(ASSETS_NAME);
            if (fileArr.length > 0) {
                for (String fileName : fileArr) {
                    if (destory.getValue()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(ASSETS_NAME)) {
                        fileName = ASSETS_NAME + File.separator + fileName;
                    }
                    String[] childFileArr = assets.list(fileName);
                    if (!TextUtils.isEmpty(fileName) && childFileArr.length > 0) {
                        checkFolderExists(targetPath + File.separator + fileName);
                        if (!TextUtils.isEmpty(targetPath)) {
                            copyAssets(context, destory, assets, fileName, targetPath, onCopyProgressListener);
                        }
                    } else {
                        // Counted before writing, so progress reports how many files have been
                        // started.
                        ++copiedFiles;
                        if (onCopyProgressListener != null) {
                            onCopyProgressListener.onProgress(copiedFiles, totalFiles);
                        }
                        InputStream in = assets.open(fileName);
                        writeFile(targetPath + File.separator + fileName, in);
                    }
                }
            } else {
                ++copiedFiles;
                if (onCopyProgressListener != null) {
                    onCopyProgressListener.onProgress(copiedFiles, totalFiles);
                }
                InputStream in = assets.open(ASSETS_NAME);
                writeFile(targetPath + File.separator + ASSETS_NAME, in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onCopyProgressListener != null) {
                onCopyProgressListener.onError(copiedFiles, totalFiles, e.getMessage());
            }
        }
    }

    public static void copyAssets(Context context, LiveData<Boolean> destory, String ASSETS_NAME, String targetPath, IProgress onCopyProgressListener) {
        if (destory.getValue()) {
            return;
        }
        File targetFileDir = new File(targetPath);
        if (!targetFileDir.exists()) {
            targetFileDir.mkdirs();
        }
        // Both counters are reset before counting, since countFilesNum adds to totalFiles rather
        // than starting from zero.
        copiedFiles = 0;
        totalFiles = 0;
        totalFiles = countFilesNum(context, ASSETS_NAME);
        if (destory.getValue()) {
            return;
        }
        AssetManager assets = context.getAssets();
        if (destory.getValue()) {
            return;
        }
        copyAssets(context, destory, assets, ASSETS_NAME, targetPath, onCopyProgressListener);
        // Cancellation during the copy skips onDone.
        if (destory.getValue()) {
            return;
        }
        if (onCopyProgressListener != null) {
            onCopyProgressListener.onDone();
        }
    }

    /**
     * Returns early when the target already exists, so files are never overwritten. The input
     * stream is closed on every path. Returns false only when the output file cannot be opened;
     * other IO errors propagate to the caller.
     */
    private static boolean writeFile(String fileName, InputStream in) throws IOException {
        File file = new File(fileName);
        if (file.exists()) {
            in.close();
            return true;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            byte[] buffer = new byte[4096 + 16];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return true;
    }

    /**
     * Calls mkdirs whenever the path is missing or is not a directory.
     */
    private static void checkFolderExists(String path) {
        File dir = new File(path);
        if (dir.exists() && !dir.isDirectory() || !dir.exists()) {
            dir.mkdirs();
        }

    }

    /**
     * Adds leaf files to the static totalFiles and returns the running total, so the caller must
     * reset it to zero first. Recursive calls ignore the return value because they accumulate into
     * the field. Example: "fonts" holding a.ttf and sub/b.ttf raises totalFiles by 2.
     */
    public static int countFilesNum(Context context, String filePath) {
        String parentFileName = filePath;
        if (TextUtils.isEmpty(parentFileName) || parentFileName.equals("/")) {
            parentFileName = "";
        } else if (parentFileName.endsWith("/")) {
            parentFileName = parentFileName.substring(0, parentFileName.length() - 1);
        }
        AssetManager assets = context.getAssets();
        try {
            String[] fileArr = assets.list(parentFileName);
            if (fileArr.length > 0) {
                for (String fileName : fileArr) {
                    if (!TextUtils.isEmpty(parentFileName)) {
                        fileName = parentFileName + File.separator + fileName;
                    }
                    String[] childFileArr = assets.list(fileName);
                    if (!TextUtils.isEmpty(fileName) && childFileArr.length > 0) {
                        countFilesNum(context, fileName);
                    } else {
                        ++totalFiles;
                    }
                }
            } else {
                // A path with no listing counts as one file, matching how copyAssets treats it.
                ++totalFiles;
            }
        } catch (Exception e) {
            // A listing failure is only logged, and the count reached so far is returned.
            e.printStackTrace();
        }
        return totalFiles;
    }


}
