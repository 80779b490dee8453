package pointsdk.core.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The card screen's headless fragment that keeps running work across a recreation of the
 * screen (CardActivity.addTaskFragment).
 */
public class TaskFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
