// Stand-in for the Alipay demo's H5PayDemoActivity (pay on a web page): there is no web payment here, so it closes at once.
package alipay;

import android.app.Activity;
import android.os.Bundle;

public class H5PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
