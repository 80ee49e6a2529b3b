/*
 * Runnable that calls a named JavaScript function in the activity's WebView with one string
 * argument, by loading a javascript: URL. The argument is escaped before it is placed inside the
 * single-quoted literal.
 */
package unnamed;

import com.telrotro.andbase.AndBaseWebActivity;

public class WebJsCallback implements Runnable {
    public final AndBaseWebActivity activity;
    public final String functionName;
    public final String argument;

    public WebJsCallback(AndBaseWebActivity activity, String functionName, String argument) {
        this.activity = activity;
        this.functionName = functionName;
        this.argument = argument;
    }

    @Override
    public void run() {
        // For function f and argument it's, this loads javascript:f('it\'s'). A null argument
        // becomes the text 'null'.
        activity.webView.loadUrl("javascript:" + this.functionName + "('" + escapeJs(this.argument) + "')");
    }

    // Escapes the argument so it stays inside the single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for the later characters are not
        // doubled again.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
