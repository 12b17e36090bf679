/*
 * Reads a file from the app's assets as UTF-8 text and returns it as one string. Any failure, such
 * as a missing asset or a read error, prints the stack trace and returns an empty string.
 */
package com.drabenix.astronet.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * 获取assets目录下的json文件数据
     *
     * @param context
     * @param fileName 文件名
     * @return
     */
    public static String getStringFromAssets(Context context, String fileName) {
        try {
            //根据assets文件中读操作返回一个输入流实例，然后逐行读取。
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder result = new StringBuilder();
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // readLine strips line breaks and nothing is put back, so a file with "{",
                // "\"a\":1" and "}" on separate lines comes back as {"a":1}.
                result.append(line);
            }
            //关闭资源
            bufReader.close();
            inputReader.close();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also returned for a missing asset, so callers cannot tell a failure from an empty file.
        return "";
    }
}
