/*
 * Fetches the config URL's body on a background thread, parses it as a JSON object and copies
 * translations, colours, the close-button flag and two URLs into the activity, returning
 * versionCode as the coroutine's result. load runs twice: first to start the fetch and suspend,
 * then, resumed with the body or an IOException, to parse. fill and text give a missing or
 * non-object member an empty outcome rather than failing.
 */
package app.webview;

import com.mywebviewapp.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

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
    public static String elementText(ConfigLoader loader, JsonElement element) {
        return element instanceof JsonPrimitive && ((JsonPrimitive) element).isString() ? ((JsonPrimitive) element).getContent() : element.toString();
    }

    public final Object load(String url, Continuation completion) {
        SuspendContinuation continuation;
        // A SuspendContinuation whose label has its sign bit set is being resumed, so it is reused
        // with the bit cleared; any other completion is wrapped in a new one.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendContinuation(this, completion);
        }
        if (continuation.label == 0) {
            // Label 0: the fetch resumes the continuation with the body or the IOException.
            continuation.loader = this;
            continuation.url = url;
            continuation.label = 1;
            // The fetch runs off the calling thread; its result is the UTF-8 body, or a failure
            // value holding the IOException.
            new Thread(() -> {
                Object result;
                try (InputStream in = new URL(url).openStream()) {
                    result = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    result = ResultKt.createFailure(e);
                }
                continuation.resumeWith(result);
            }).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // Rethrows the IOException stored by a failed fetch before any parsing.
        ResultKt.throwOnFailure(continuation.result);
        JsonObject config = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement((String) continuation.result));
        fill(this.activity.translations, config.get("translations"), new SelectorFunction(this, 0));
        fill(this.activity.colors, config.get("colors"), new SelectorFunction(this, 1));
        // elementText turns both JSON true and the string "true" into "true", so either enables
        // the button.
        this.activity.closeButtonEnabled = "true".equals(text(config, "closeButtonEnabled"));
        this.activity.apkUrl = text(config, "apkUrl");
        this.activity.changesUrl = text(config, "changesUrl");
        // A missing or non-numeric versionCode makes parseInt throw NumberFormatException.
        return Integer.parseInt(text(config, "versionCode"));
    }

    /** The text of config's member name, or "" when it has none. */
    private String text(JsonObject config, String name) {
        JsonElement element = config.get(name);
        return element == null ? "" : elementText(this, element);
    }

    private static void fill(Map<String, String> target, JsonElement values, SelectorFunction selector) {
        if (!(values instanceof JsonObject)) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) values).entrySet()) {
            // Later entries overwrite existing keys, and the selector's result must be a String or
            // the cast throws.
            target.put(entry.getKey(), (String) selector.invoke(entry.getValue()));
        }
    }
}
