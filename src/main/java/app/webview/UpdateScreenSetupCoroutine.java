package app.webview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mywebviewapp.MainActivity;
import com.sootbet.R;

/**
 * Coroutine body that takes the splash down and then shows either the update screen or the web
 * content, depending on showUpdate.
 */
public final class UpdateScreenSetupCoroutine extends u5.f_2 implements z5.p_2 {
    public final boolean showUpdate;
    public final MainActivity activity;

    public UpdateScreenSetupCoroutine(MainActivity activity, s5.e_2 cont, boolean showUpdate) {
        super(2, cont);
        this.activity = activity;
        this.showUpdate = showUpdate;
    }

    @Override
    public final s5.e_2 a(Object obj, s5.e_2 cont) {
        return new UpdateScreenSetupCoroutine(this.activity, cont, this.showUpdate);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        s5.e_2 cont = (s5.e_2) obj2;
        return ((UpdateScreenSetupCoroutine) a((h6.s_2) obj, cont)).l(p5.f_2.a);
    }

    @Override
    public final Object l(Object obj) {
        j3.a_2.U(obj);
        MainActivity mainActivity = this.activity;
        boolean show = this.showUpdate;
        // keepSplash is cleared on both branches, so the splash is never left up whichever screen
        // follows.
        if (show) {
            mainActivity.keepSplash = false;
            Button update = mainActivity.findViewById(R.id.buttonUpdate);
            e3.m_2.p(update, "findViewById(...)");
            Button changes = mainActivity.findViewById(R.id.buttonChanges);
            e3.m_2.p(changes, "findViewById(...)");
            // Kinds 0, 1 and 2 of MainButtonClickListener map to the update, changes and close
            // buttons.
            update.setOnClickListener(new MainButtonClickListener(mainActivity, 0));
            changes.setOnClickListener(new MainButtonClickListener(mainActivity, 1));
            TextView closeBtn = mainActivity.findViewById(R.id.closeButton);
            e3.m_2.p(closeBtn, "findViewById(...)");
            // The close listener is attached even when the button is GONE, so it only matters once
            // closeButtonEnabled shows it.
            if (mainActivity.closeButtonEnabled) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }
            closeBtn.setOnClickListener(new MainButtonClickListener(mainActivity, 2));
            // The update layout replaces the WebView rather than covering it.
            mainActivity.findViewById(R.id.updateLayout).setVisibility(View.VISIBLE);
            mainActivity.findViewById(R.id.webView).setVisibility(View.GONE);
        } else {
            mainActivity.keepSplash = false;
            mainActivity.showWebContent();
        }
        return p5.f_2.a;
    }
}
