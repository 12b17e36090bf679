/*
 * Sends a map as a JSON POST body over a caller-supplied HttpURLConnection and returns the status
 * code paired with the first response line. Exceptions inside the request are printed and turned
 * into an empty result rather than thrown, so callers must inspect the pair.
 */
package com.ixvivio.asiair.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.valsanor.basemode.log.PLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class URLConnectionUtils {
    public static Pair<Integer, String> postDatas(Map<String, Object> value, HttpURLConnection conn) throws Exception {
        BufferedReader reader = null;
        String result;
        // Stays 0 if the request fails before a status is read, so the pair then holds 0 and an
        // empty string.
        int code = 0;
        try {
            String params = new Gson().toJson(value);
            conn.setRequestMethod("POST");
            // 设置连接超时时间和读取超时时间
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // 设置是否向HttpURLConnection输出，设置是否从HttpUrlConnection读入
            conn.setDoOutput(true);
            conn.setDoInput(true);
            //POST请求不使用缓存
            conn.setUseCaches(false);

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // 设置文件类型:
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // 设置接收类型
            conn.setRequestProperty("accept", "application/json");
            //往服务器里面发送数据
            if (params != null && !TextUtils.isEmpty(params)) {
                // Counted in default-charset bytes, the same encoding used for the write below, so
                // the header matches the body.
                conn.setRequestProperty("Content-Length", String.valueOf(params.getBytes().length));
                try (OutputStream outputStream = conn.getOutputStream()) {
                    outputStream.write(params.getBytes());
                    outputStream.flush();
                }
            }
            // 判断请求是否成功
            code = conn.getResponseCode();
            if (code == 200) {
                // 获取返回的数据
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line is read; later lines are dropped, and an empty body gives
                // null.
                result = reader.readLine();
            } else {
                // Non-200 codes read the error stream; if it is null the reader construction
                // throws and the catch sets an empty result, keeping the code.
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                result = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        PLog.INSTANCE.e("wss code =" + code + " result = " + result + " }");
        return new Pair<>(code,result);
    }
}
