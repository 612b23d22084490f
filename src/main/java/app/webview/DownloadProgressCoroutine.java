/*
 * A single-step coroutine body that writes a download percentage into the activity's subtitle,
 * using the translated progress label or an English fallback. The percent is fixed at construction
 * and carried into each fresh instance made by create. invoke builds that instance and runs its
 * body with Unit.
 */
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

public final class DownloadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Appended exactly as given, with no range check, so 150 would print as 150%.
     */
    public final int percent;

    public DownloadProgressCoroutine(MainActivity activity, int percent, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadProgressCoroutine(this.activity, this.percent, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadProgressCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        TextView subtitleText = mainActivity.subtitleText;
        // An unassigned subtitle view throws before any text is built.
        if (subtitleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        String text = mainActivity.translations.get("updateScreenDownloadProgress");
        if (text == null) {
            text = "Downloading...";
        }
        // One space joins the text and the percentage, so 42 gives "Downloading... 42%".
        sb.append(text);
        sb.append(" ");
        sb.append(this.percent);
        sb.append("%");
        subtitleText.setText(sb.toString());
        return Unit.INSTANCE;
    }
}
