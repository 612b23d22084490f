package app.webview;

import android.view.View;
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
 * Coroutine body that switches the update screen into its error state.
 */
public final class DownloadErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DownloadErrorCoroutine(MainActivity activity, Continuation cont) {
        super(2, cont);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new DownloadErrorCoroutine(this.activity, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation cont = (Continuation) obj2;
        return ((DownloadErrorCoroutine) create((CoroutineScope) obj, cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.titleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
            throw null;
        }
        // Each missing translation falls back to its English default, so the title and subtitle
        // are never left blank.
        String str = mainActivity.translations.get("updateScreenError");
        if (str == null) {
            str = "Download error";
        }
        textView.setText(str);
        TextView textView2 = mainActivity.subtitleText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
            throw null;
        }
        String str2 = mainActivity.translations.get("updateScreenTryAgain");
        if (str2 == null) {
            str2 = "Please try again later";
        }
        textView2.setText(str2);
        View view = mainActivity.progressBar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // The progress bar is hidden and the button container shown, so after a failed download
        // the buttons take the progress bar's place.
        view.setVisibility(View.GONE);
        View view2 = mainActivity.buttonContainer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonContainer");
            throw null;
        }
        // This view is the only one made visible here, and this coroutine changes nothing besides
        // the texts and these two views.
        view2.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
