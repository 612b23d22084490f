package app.webview;

import com.mywebviewapp.MainActivity;

/**
 * Coroutine body that opens the link from a tapped notification and then reveals the web content.
 */
public final class NotificationIntentCoroutine extends u5.f_2 implements z5.p_2 {
    public final MainActivity activity;

    public NotificationIntentCoroutine(MainActivity activity, s5.e_2 cont) {
        super(2, cont);
        this.activity = activity;
    }

    @Override
    public final s5.e_2 a(Object obj, s5.e_2 cont) {
        return new NotificationIntentCoroutine(this.activity, cont);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        s5.e_2 cont = (s5.e_2) obj2;
        return ((NotificationIntentCoroutine) a((h6.s_2) obj, cont)).l(p5.f_2.a);
    }

    @Override
    public final Object l(Object obj) {
        j3.a_2.U(obj);
        MainActivity mainActivity = this.activity;
        MainActivity.log("handleNotificationIntent", "pendingNotificationLink: " + mainActivity.pendingNotificationLink);
        String link = mainActivity.pendingNotificationLink;
        // A null link and an empty string are treated alike, and both reach openNotificationLink
        // as null.
        boolean empty = link == null || link.length() == 0;
        if (!empty) {
            mainActivity.openNotificationLink(mainActivity.pendingNotificationLink);
        } else {
            mainActivity.openNotificationLink(null);
        }
        // The splash is cleared and the web content shown whether or not a link was pending.
        mainActivity.keepSplash = false;
        mainActivity.showWebContent();
        return p5.f_2.a;
    }
}
