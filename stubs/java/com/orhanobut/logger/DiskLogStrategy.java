// Stand-in for com.orhanobut.logger.DiskLogStrategy (served logger 2.2.0 keeps WriteHandler package-private; the app builds it itself): each log line is appended to a file in the folder, a new file being started when the current one reaches maxFileSize bytes.
package com.orhanobut.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class DiskLogStrategy implements LogStrategy {

    private final Handler handler;

    public DiskLogStrategy(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class WriteHandler extends Handler {

        private final String folder;
        private final int maxFileSize;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            File dir = new File(folder);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            int index = 0;
            File file = new File(dir, "logs_" + index + ".csv");
            while (file.exists() && file.length() >= maxFileSize) {
                index++;
                file = new File(dir, "logs_" + index + ".csv");
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(content);
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
