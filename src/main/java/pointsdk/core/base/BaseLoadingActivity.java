package pointsdk.core.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An SDK screen with a loading indicator (loadingView, set by the subclass) and a flag that tells
 * whether it is in the foreground.
 */
public class BaseLoadingActivity extends AppCompatActivity {

    public View loadingView;
    public boolean isForeground;

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
