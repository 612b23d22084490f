package app.webview;

/**
 * Holds the pattern that MainWebViewClient reads as it classifies errors.
 */
public final class ErrorClassifier {
    public static final g6.h_2 pattern = new g6.h_2("(?i)cloudflare");
}
