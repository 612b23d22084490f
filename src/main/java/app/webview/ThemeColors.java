/*
 * A fixed table of hex color strings keyed by theme role name. Looking up an absent key gives
 * null.
 */
package app.webview;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ThemeColors {
    /**
     * mapOf keeps the listed order when iterated. Several roles share a value, such as the splash
     * background and the primary color.
     */
    public static final Map<String, String> colors = MapsKt.mapOf(new Pair("COLOR_SPLASH_BACKGROUND", "#FF3300"), new Pair("COLOR_TEXT_UPDATE", "#ffffff"), new Pair("COLOR_UPDATE_BACKGROUND", "#FE0057"), new Pair("COLOR_BTN_UPDATE_DOWNLOAD_BG", "#000000"), new Pair("COLOR_BTN_UPDATE_DOWNLOAD_TEXT", "#ffffff"), new Pair("COLOR_BTN_UPDATE_DETAILS_BG", "#000000"), new Pair("COLOR_BTN_UPDATE_DETAILS_TEXT", "#ffffff"), new Pair("COLOR_STATUS_BAR_BG", "#40A1F2"), new Pair("COLOR_PRIMARY", "#FF3300"), new Pair("COLOR_PRIMARY_VARIANT", "#000000"), new Pair("COLOR_ON_PRIMARY", "#ffffff"));
}
