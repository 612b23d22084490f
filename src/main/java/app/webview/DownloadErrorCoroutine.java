package app.webview;

import android.view.View;
import android.widget.TextView;

import com.mywebviewapp.MainActivity;

/**
 * Coroutine body that switches the update screen into its error state.
 */
public final class DownloadErrorCoroutine extends u5.f_2 implements z5.p_2 {
    public final MainActivity activity;

    public DownloadErrorCoroutine(MainActivity activity, s5.e_2 cont) {
        super(2, cont);
        this.activity = activity;
    }

    @Override
    public final s5.e_2 a(Object obj, s5.e_2 cont) {
        return new DownloadErrorCoroutine(this.activity, cont);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        s5.e_2 cont = (s5.e_2) obj2;
        return ((DownloadErrorCoroutine) a((h6.s_2) obj, cont)).l(p5.f_2.a);
    }

    @Override
    public final Object l(Object obj) {
        j3.a_2.U(obj);
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.titleText;
        if (textView == null) {
            e3.m_2.Q("titleText");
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
            e3.m_2.Q("subtitleText");
            throw null;
        }
        String str2 = mainActivity.translations.get("updateScreenTryAgain");
        if (str2 == null) {
            str2 = "Please try again later";
        }
        textView2.setText(str2);
        View view = mainActivity.progressBar;
        if (view == null) {
            e3.m_2.Q("progressBar");
            throw null;
        }
        // The progress bar is hidden and the button container shown, so after a failed download
        // the buttons take the progress bar's place.
        view.setVisibility(View.GONE);
        View view2 = mainActivity.buttonContainer;
        if (view2 == null) {
            e3.m_2.Q("buttonContainer");
            throw null;
        }
        // This view is the only one made visible here, and this coroutine changes nothing besides
        // the texts and these two views.
        view2.setVisibility(View.VISIBLE);
        return p5.f_2.a;
    }
}
