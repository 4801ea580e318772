// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.ui.webview;

import android.app.Activity;

/**
 * The SDK's web login screen. The app only names it (CommPgrAty removes the observer registered
 * under its simple name); this stand-in opens no web login.
 */
public class InjectWebViewActivity extends Activity {
}
