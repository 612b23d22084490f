package app.webview;

import com.mywebviewapp.MainActivity;

public final class ActionSupplier extends a6.f_2 implements z5.a_2 {
    public final int kind;
    public final MainActivity activity;

    public ActionSupplier(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kinds 0 and 1 post UiAction 3 and 4. Any other kind starts the activity task first and then
     * posts UiAction 5.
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
                ((ActivityTask) mainActivity.activityTask.a()).start(null);
                mainActivity.runOnUiThread(new UiAction(mainActivity, 5));
                return;
            }
        }
    }

    @Override // z5.a_2
    public final Object a() {
        // Kinds 0 to 2 run postToUi, and kind 3 returns the shared state. Any higher kind builds a
        // new ActivityTask on every call.
        switch (this.kind) {
            case 0:
                postToUi();
                return p5.f_2.a;
            case 1:
                postToUi();
                return p5.f_2.a;
            case 2:
                postToUi();
                return p5.f_2.a;
            case 3:
                return this.activity.sharedState;
            default:
                return new ActivityTask(this.activity);
        }
    }
}
