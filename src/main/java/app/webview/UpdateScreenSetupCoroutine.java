/*
 * A single-step coroutine body that chooses between the update screen and the web content. Either
 * way it clears keepSplash, which releases the splash. With showUpdate it wires the update,
 * changes and close buttons to MainButtonClickListener kinds 0 to 2 and shows the close button
 * only when closeButtonEnabled is set. It then shows the update layout and hides the WebView;
 * otherwise it calls showWebContent.
 */
package app.webview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mywebviewapp.MainActivity;
import com.sootbet.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateScreenSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied by create, so every fresh instance keeps the same choice.
     */
    public final boolean showUpdate;
    public final MainActivity activity;

    public UpdateScreenSetupCoroutine(MainActivity activity, Continuation completion, boolean showUpdate) {
        super(2, completion);
        this.activity = activity;
        this.showUpdate = showUpdate;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateScreenSetupCoroutine(this.activity, completion, this.showUpdate);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateScreenSetupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        boolean show = this.showUpdate;
        if (show) {
            mainActivity.keepSplash = false;
            Button update = mainActivity.findViewById(R.id.buttonUpdate);
            // A missing view throws here, before any listener is attached.
            Intrinsics.checkNotNullExpressionValue(update, "findViewById(...)");
            Button changes = mainActivity.findViewById(R.id.buttonChanges);
            Intrinsics.checkNotNullExpressionValue(changes, "findViewById(...)");
            update.setOnClickListener(new MainButtonClickListener(mainActivity, 0));
            changes.setOnClickListener(new MainButtonClickListener(mainActivity, 1));
            TextView closeBtn = mainActivity.findViewById(R.id.closeButton);
            Intrinsics.checkNotNullExpressionValue(closeBtn, "findViewById(...)");
            if (mainActivity.closeButtonEnabled) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }
            // The close listener is attached even when the button is hidden, so a later visibility
            // change needs no rewiring.
            closeBtn.setOnClickListener(new MainButtonClickListener(mainActivity, 2));
            // Both visibilities are set here, which leaves the update layout as the only one of
            // the two that is visible.
            mainActivity.findViewById(R.id.updateLayout).setVisibility(View.VISIBLE);
            mainActivity.findViewById(R.id.webView).setVisibility(View.GONE);
        } else {
            mainActivity.keepSplash = false;
            mainActivity.showWebContent();
        }
        return Unit.INSTANCE;
    }
}
