/*
 * A single-step coroutine body that announces a finished download on the update screen and then
 * asks the system to install the downloaded APK. After setting the title and subtitle, it turns
 * the file into a content URI. It resolves the canonical path and keeps the entry with the longest
 * path among those accepted by w.f_2.a. It then strips that path and prefixes the entry's key. The
 * URI goes into an ACTION_VIEW intent with the package-archive MIME type and a read grant.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mywebviewapp.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class InstallApkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final File apkFile;

    public InstallApkCoroutine(MainActivity activity, File file, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.apkFile = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InstallApkCoroutine(this.activity, this.apkFile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InstallApkCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        TextView titleText = mainActivity.titleText;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
            throw null;
        }
        String title = mainActivity.translations.get("updateScreenComplete");
        if (title == null) {
            title = "Download complete";
        }
        titleText.setText(title);
        TextView subtitleText = mainActivity.subtitleText;
        if (subtitleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
            throw null;
        }
        String subtitle = mainActivity.translations.get("updateScreenPreparingInstall");
        if (subtitle == null) {
            subtitle = "Preparing installation...";
        }
        subtitleText.setText(subtitle);
        File file = this.apkFile;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any existing flags. The read grant is added afterwards with addFlags,
        // so it is kept alongside NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority string passed in is the app's package name followed by .fileprovider. The
        // returned object supplies both the entries scanned below and the URI authority.
        w.f_2 pathStrategy = FileProvider.c(0, mainActivity, mainActivity.getPackageName() + ".fileprovider");
        String canonicalPath = null;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException unused) {
        }
        if (canonicalPath == null) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        // Pick the most specific configured root containing the file
        Map.Entry<String, File> bestRoot = null;
        for (Map.Entry<String, File> root : pathStrategy.b.entrySet()) {
            String path = root.getValue().getPath();
            if (w.f_2.a(canonicalPath, path)) {
                // The strict greater-than keeps the first entry seen when two paths have equal
                // length.
                if (bestRoot == null || path.length() > bestRoot.getValue().getPath().length()) {
                    bestRoot = root;
                }
            }
        }
        // With no accepted entry no URI can be built, so the coroutine fails with an exception
        // instead of starting the installer.
        if (bestRoot == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
        }
        String rootPath = bestRoot.getValue().getPath();
        boolean endsWithSlash = rootPath.endsWith("/");
        int length = rootPath.length();
        // length becomes the index just past the root and its separator. For a root path
        // /data/files (11 characters) it is 12, so /data/files/app.apk yields app.apk. A root
        // already ending in / counts its separator itself.
        if (!endsWithSlash) {
            length++;
        }
        // The key is encoded whole while the relative part keeps its slashes, so key apks and
        // relative app.apk give apks/app.apk.
        String encodedPath = Uri.encode(bestRoot.getKey()) + "/" + Uri.encode(canonicalPath.substring(length), "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mainActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
