package app.webview;

import android.widget.TextView;

import com.mywebviewapp.MainActivity;

/**
 * Coroutine body that writes the download percentage into the subtitle.
 */
public final class DownloadProgressCoroutine extends u5.f_2 implements z5.p_2 {
    public final MainActivity activity;
    public final int percent;

    public DownloadProgressCoroutine(MainActivity activity, int percent, s5.e_2 cont) {
        super(2, cont);
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public final s5.e_2 a(Object obj, s5.e_2 cont) {
        return new DownloadProgressCoroutine(this.activity, this.percent, cont);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        s5.e_2 cont = (s5.e_2) obj2;
        return ((DownloadProgressCoroutine) a((h6.s_2) obj, cont)).l(p5.f_2.a);
    }

    @Override
    public final Object l(Object obj) {
        j3.a_2.U(obj);
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.subtitleText;
        if (textView == null) {
            e3.m_2.Q("subtitleText");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        // A translation missing from the map falls back to the English text.
        String str = mainActivity.translations.get("updateScreenDownloadProgress");
        if (str == null) {
            str = "Downloading...";
        }
        // One space joins the text and the percentage, so 42 gives "Downloading... 42%".
        sb.append(str);
        sb.append(" ");
        sb.append(this.percent);
        sb.append("%");
        textView.setText(sb.toString());
        return p5.f_2.a;
    }
}
