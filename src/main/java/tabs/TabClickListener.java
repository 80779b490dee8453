package tabs;

import android.view.View;

/**
 * A tap on a tab view selects its tab.
 */
public class TabClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ((TabView) view).tab.select();
    }
}
