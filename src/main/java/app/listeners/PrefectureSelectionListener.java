package app.listeners;

import android.content.Context;

/**
 * A shop list screen as its ShopListController sees it: the context for the list adapter, and
 * the tap on the list footer (more shops of the prefecture, or back to the previous page).
 */
public interface PrefectureSelectionListener {

    Context getContext();

    void onFooterSelected();
}
