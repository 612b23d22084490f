package app.webview;

import com.mywebviewapp.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * Fetches the remote config into the activity and returns its versionCode. load suspends while
 * the fetch runs and is re-entered through SuspendContinuation.
 */
public final class ConfigLoader {
    public final MainActivity activity;

    public ConfigLoader(MainActivity activity) {
        this.activity = activity;
    }

    /** A JSON string's content; any other element's JSON text. */
    public static String elementText(ConfigLoader loader, n6.z_2 element) {
        return String.valueOf(element.a);
    }

    public final Object load(String key, s5.e_2 cont) {
        SuspendContinuation continuation;
        if (cont instanceof SuspendContinuation && (((SuspendContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendContinuation) cont;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendContinuation(this, cont);
        }
        if (continuation.label == 0) {
            // Label 0: the fetch resumes the continuation with the body or the IOException.
            continuation.flow = this;
            continuation.key = key;
            continuation.label = 1;
            new Thread(() -> {
                Object result;
                try (InputStream in = new URL(key).openStream()) {
                    result = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    result = e;
                }
                continuation.resumeWith(result);
            }).start();
            return t5.a_2.COROUTINE_SUSPENDED;
        }
        j3.a_2.U(continuation.result);
        try {
            JSONObject config = new JSONObject((String) continuation.result);
            fill(this.activity.translations, config.optJSONObject("translations"), new SelectorFunction(this, 0));
            fill(this.activity.colors, config.optJSONObject("colors"), new SelectorFunction(this, 1));
            this.activity.closeButtonEnabled = config.optBoolean("closeButtonEnabled");
            this.activity.apkUrl = config.optString("apkUrl");
            this.activity.changesUrl = config.optString("changesUrl");
            return config.getInt("versionCode");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void fill(Map<String, String> target, JSONObject values, SelectorFunction selector) {
        if (values == null) {
            return;
        }
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String name = keys.next();
            target.put(name, (String) selector.i(new n6.z_2(values.opt(name))));
        }
    }
}
