package app.webview;

import android.net.Uri;
import android.view.View;

import com.mywebviewapp.MainActivity;

/**
 * Buttons of the update screen: kind 0 starts the download, 1 opens the changes page outside the
 * app and 2 closes the screen.
 */
public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                new ActionSupplier(mainActivity, 2).invoke();
                return;
            case 1:
                androidx.appcompat.widget.b0_2 customTabsIntent = new k.b_2().a();
                customTabsIntent.j.setData(Uri.parse(mainActivity.changesUrl));
                mainActivity.startActivity(customTabsIntent.j, customTabsIntent.k);
                return;
            default:
                mainActivity.showWebContent();
        }
    }
}
