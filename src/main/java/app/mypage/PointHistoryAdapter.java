/*
 * Lists point history entries, each row showing a date label and a point label. Both texts are
 * colored red_1 when the entry is flagged red and black_alpha_54 otherwise, so a recycled row
 * never keeps a previous entry's color.
 */
package app.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirenia.members.R;
import com.prirenia.members.models.common.PointHistoryItem;

import java.util.ArrayList;

public final class PointHistoryAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds PointHistoryItem entries and must be set before the list asks for its count.
     */
    public ArrayList items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int colorResult;

        // Views are reused when offered; the TextViews are looked up again on each call since no
        // holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_point_history, parent, false);
        }

        PointHistoryItem item = (PointHistoryItem) items.get(position);

        // Red Color Logic
        if (item.isRedLabel()) {
            ((TextView) convertView.findViewById(R.id.item_date)).setTextColor(context.getResources().getColor(R.color.red_1));
            // The chosen color is kept so the point text matches the date text.
            colorResult = context.getResources().getColor(R.color.red_1);
        } else {
            ((TextView) convertView.findViewById(R.id.item_date)).setTextColor(context.getResources().getColor(R.color.black_alpha_54));
            colorResult = context.getResources().getColor(R.color.black_alpha_54);
        }

        ((TextView) convertView.findViewById(R.id.item_point)).setTextColor(colorResult);
        ((TextView) convertView.findViewById(R.id.item_date)).setText(item.getDateLabel());
        ((TextView) convertView.findViewById(R.id.item_point)).setText(item.getPointLabel());

        return convertView;
    }

}
