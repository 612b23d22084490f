/*
 * A no-argument Kotlin function object whose integer kind picks the result. Kinds 0 to 2 post work
 * to the UI thread through postToUi and return Unit. Kind 3 returns the activity's sharedState,
 * and any other kind builds a new ActivityTask for the activity.
 */
package app.webview;

import com.mywebviewapp.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionSupplier extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActionSupplier(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each branch hands a UiAction to runOnUiThread. The fallback branch first starts the task
     * returned by the activity's activityTask function, passing null. invoke only calls this for
     * kinds 0 to 2, so kind 2 is the one that takes the fallback.
     */
    public final void postToUi() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.runOnUiThread(new UiAction(mainActivity, 3));
                return;
            case 1:
                mainActivity.runOnUiThread(new UiAction(mainActivity, 4));
                return;
            default: {
                ((ActivityTask) mainActivity.activityTask.invoke()).start(null);
                mainActivity.runOnUiThread(new UiAction(mainActivity, 5));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                postToUi();
                return Unit.INSTANCE;
            case 1:
                postToUi();
                return Unit.INSTANCE;
            case 2:
                postToUi();
                return Unit.INSTANCE;
            case 3:
                return this.activity.sharedState;
            default:
                return new ActivityTask(this.activity);
        }
    }
}
