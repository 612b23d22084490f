package app.webview;

import android.view.View;

import com.mywebviewapp.MainActivity;

/**
 * Runs on the UI thread. Kind 3 reports the domain found and kind 4 not found; kind 5 swaps the
 * buttons for the progress bar as the download starts.
 */
public final class UiAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public UiAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (this.kind == 5) {
            mainActivity.buttonContainer.setVisibility(View.GONE);
            mainActivity.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        mainActivity.connectionState.isChecking = false;
        mainActivity.connectionState.offline = this.kind == 4;
        mainActivity.notifyConnectionState();
    }
}
