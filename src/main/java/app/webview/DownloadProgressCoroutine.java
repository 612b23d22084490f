package app.webview;

import android.widget.TextView;

import com.mywebviewapp.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes the download percentage into the subtitle.
 */
public final class DownloadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int percent;

    public DownloadProgressCoroutine(MainActivity activity, int percent, Continuation cont) {
        super(2, cont);
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new DownloadProgressCoroutine(this.activity, this.percent, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation cont = (Continuation) obj2;
        return ((DownloadProgressCoroutine) create((CoroutineScope) obj, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.subtitleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        // A translation missing from the map falls back to the English text.
        String str = mainActivity.translations.get("updateScreenDownloadProgress");
        if (str == null) {
            str = "Downloading...";
        }
        // One space joins the text and the percentage, so 42 gives "Downloading... 42%".
        sb.append(str);
        sb.append(" ");
        sb.append(this.percent);
        sb.append("%");
        textView.setText(sb.toString());
        return Unit.INSTANCE;
    }
}
