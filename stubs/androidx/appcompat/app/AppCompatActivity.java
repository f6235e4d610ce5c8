// Stand-in for AndroidX AppCompat's AppCompatActivity (served only as an AAR that Maven does not
// resolve): a plain Activity, as the app uses nothing of AppCompat beyond it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
