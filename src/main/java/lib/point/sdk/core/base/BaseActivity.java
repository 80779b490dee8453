package lib.point.sdk.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's login and setting screens.
 */
public class BaseActivity extends AppCompatActivity {
}
