/*
 * Streams the file at the activity's apkUrl to apk/update.apk in the cache directory on a new
 * thread, posting a progress coroutine whenever the whole percentage changes. Once both streams
 * are closed it posts InstallApkCoroutine, and any exception posts DownloadErrorCoroutine instead,
 * so the activity's UI reacts only through launch.
 */
package app.webview;

import com.mywebviewapp.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the config's APK into the cache folder apk/, reporting each new percentage, the
 * finished file or the failure through the activity's coroutines.
 */
public final class ActivityTask {
    public final MainActivity activity;

    public ActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void start(Object obj) {
        MainActivity mainActivity = this.activity;
        new Thread(() -> {
            try {
                URLConnection connection = new URL(mainActivity.apkUrl).openConnection();
                long length = connection.getContentLengthLong();
                File file = new File(mainActivity.getCacheDir(), "apk/update.apk");
                file.getParentFile().mkdirs();
                // Both streams close before the install coroutine is posted, so the installer sees
                // the complete file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // Starting at -1 makes the first chunk always report.
                    int shown = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Long arithmetic avoids overflow: with length 200000 and done 8192,
                        // 819200 / 200000 gives 4.
                        int percent = (int) (done * 100 / length);
                        if (percent != shown) {
                            shown = percent;
                            mainActivity.launch(new DownloadProgressCoroutine(mainActivity, percent, null));
                        }
                    }
                }
                mainActivity.launch(new InstallApkCoroutine(mainActivity, file, null));
            } catch (Exception e) {
                MainActivity.log("ActivityTask", "Download failed: " + e);
                mainActivity.launch(new DownloadErrorCoroutine(mainActivity, null));
            }
        }).start();
    }
}
