package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

/**
 * Adds a layout to a list as a fixed header or footer row that cannot be selected.
 */
public final class ListViewUtils {

    private ListViewUtils() {
    }

    public static void addHeader(ListView listView, int layoutRes) {
        View view = LayoutInflater.from(listView.getContext()).inflate(layoutRes, listView, false);
        listView.addHeaderView(view, null, false);
    }

    public static void addFooter(ListView listView, int layoutRes) {
        View view = LayoutInflater.from(listView.getContext()).inflate(layoutRes, listView, false);
        listView.addFooterView(view, null, false);
    }
}
