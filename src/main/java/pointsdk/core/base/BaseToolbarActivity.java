package pointsdk.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An SDK screen whose toolbar is its action bar, with an up button that goes back.
 */
public class BaseToolbarActivity extends AppCompatActivity {
}
