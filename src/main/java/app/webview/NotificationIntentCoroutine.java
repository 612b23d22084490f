/*
 * A single-step coroutine body that consumes the activity's pending notification link and then
 * lets the app's content appear. It opens the link, or calls openNotificationLink with null when
 * there is none, then clears keepSplash and calls showWebContent. Clearing keepSplash is what lets
 * the condition in NotificationPermissionCallback release the splash.
 */
package app.webview;

import com.mywebviewapp.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public NotificationIntentCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotificationIntentCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotificationIntentCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        MainActivity.log("handleNotificationIntent", "pendingNotificationLink: " + mainActivity.pendingNotificationLink);
        String link = mainActivity.pendingNotificationLink;
        // An empty string counts as a missing link, so openNotificationLink receives null rather
        // than an empty URL.
        boolean empty = link == null || link.length() == 0;
        if (!empty) {
            mainActivity.openNotificationLink(mainActivity.pendingNotificationLink);
        } else {
            mainActivity.openNotificationLink(null);
        }
        mainActivity.keepSplash = false;
        mainActivity.showWebContent();
        return Unit.INSTANCE;
    }
}
