/*
 * A single-step coroutine body that switches the activity's update screen into its error state. It
 * sets the title and subtitle from the activity's translations, hides the progress bar and shows
 * the button container. create copies the captured activity into a fresh instance, and invoke runs
 * that instance's body with Unit. Because it changes views, it has to run on the UI thread after
 * those views have been assigned.
 */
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

public final class DownloadErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DownloadErrorCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadErrorCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadErrorCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, before any view is changed.
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        TextView titleText = mainActivity.titleText;
        // Each unassigned view raises the uninitialized-property exception. A failure after the
        // title is set therefore leaves the screen partly updated.
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
            throw null;
        }
        String title = mainActivity.translations.get("updateScreenError");
        // A missing translation key falls back to the English text, so an empty translations map
        // still yields a readable message.
        if (title == null) {
            title = "Download error";
        }
        titleText.setText(title);
        TextView subtitleText = mainActivity.subtitleText;
        if (subtitleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
            throw null;
        }
        String subtitle = mainActivity.translations.get("updateScreenTryAgain");
        if (subtitle == null) {
            subtitle = "Please try again later";
        }
        subtitleText.setText(subtitle);
        View progressBar = mainActivity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(View.GONE);
        View buttonContainer = mainActivity.buttonContainer;
        if (buttonContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonContainer");
            throw null;
        }
        buttonContainer.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
