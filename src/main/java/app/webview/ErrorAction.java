package app.webview;

/**
 * What MainWebViewClient does with a main-frame HTTP error, switched on by ordinal.
 */
public enum ErrorAction {
    IGNORE,
    CHECK_DOMAIN,
    RECOVER
}
