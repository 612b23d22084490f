/*
 * A one-argument Kotlin function that turns a JSON element into text through
 * ConfigLoader.elementText for its owner. The kind field is stored, but both kinds take the same
 * path.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonElement;

public final class SelectorFunction extends Lambda implements Function1 {
    public final int kind;
    public final ConfigLoader owner;

    public SelectorFunction(ConfigLoader owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final String convert(JsonElement jsonElement) {
        switch (this.kind) {
            case 0:
                // A null element throws from the parameter check before elementText is called.
                Intrinsics.checkNotNullParameter(jsonElement, "it");
                return ConfigLoader.elementText(this.owner, jsonElement);
            default:
                Intrinsics.checkNotNullParameter(jsonElement, "it");
                return ConfigLoader.elementText(this.owner, jsonElement);
        }
    }

    @Override
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 0:
                // An argument that is not a JsonElement fails the cast with ClassCastException.
                return convert((JsonElement) element);
            default:
                return convert((JsonElement) element);
        }
    }
}
