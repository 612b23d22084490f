/*
 * Mutable flags describing page-loading progress, which toJson reports as a small JSON object.
 */
package app.webview;

public final class ConnectionState {
    public boolean isChecking;
    public boolean isDownloading;
    public boolean isUpdating;
    public boolean offline;
    public boolean failed = false;

    public final String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"checking\":");
        // The three busy flags collapse into one checking value, so isDownloading alone gives
        // {"checking":true,"offline":false,"failed":false}.
        sb.append(this.isChecking || this.isUpdating || this.isDownloading);
        sb.append(",\"offline\":");
        sb.append(this.offline);
        sb.append(",\"failed\":");
        sb.append(this.failed);
        sb.append("}");
        return sb.toString();
    }
}
