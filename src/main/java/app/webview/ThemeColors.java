package app.webview;

import java.util.Map;

/**
 * Default colour for each theme key, given as a hex string.
 */
public abstract class ThemeColors {
    /**
     * Keys are looked up by exact name, and each value is a "#RRGGBB" string.
     */
    public static final Map colors = f6.g_2.b0(new p5.b_2("COLOR_SPLASH_BACKGROUND", "#FF3300"), new p5.b_2("COLOR_TEXT_UPDATE", "#ffffff"), new p5.b_2("COLOR_UPDATE_BACKGROUND", "#FE0057"), new p5.b_2("COLOR_BTN_UPDATE_DOWNLOAD_BG", "#000000"), new p5.b_2("COLOR_BTN_UPDATE_DOWNLOAD_TEXT", "#ffffff"), new p5.b_2("COLOR_BTN_UPDATE_DETAILS_BG", "#000000"), new p5.b_2("COLOR_BTN_UPDATE_DETAILS_TEXT", "#ffffff"), new p5.b_2("COLOR_STATUS_BAR_BG", "#40A1F2"), new p5.b_2("COLOR_PRIMARY", "#FF3300"), new p5.b_2("COLOR_PRIMARY_VARIANT", "#000000"), new p5.b_2("COLOR_ON_PRIMARY", "#ffffff"));
}
