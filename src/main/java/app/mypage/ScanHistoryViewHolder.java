package app.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

/**
 * One scanned product in the scan history (layout item_scan_history): its picture, scan date,
 * name, the no-information caution and the favourite star.
 */
public final class ScanHistoryViewHolder extends RecyclerView.ViewHolder {
    public final View itemArea;
    public final TextView dateText;
    public final ImageView image;
    public final TextView cautionText;
    public final TextView nameText;
    public final ImageView favoriteIcon;

    public ScanHistoryViewHolder(View itemView) {
        super(itemView);
        this.itemArea = itemView.findViewById(R.id.scan_item_area);
        this.dateText = itemView.findViewById(R.id.scan_item_date);
        this.image = itemView.findViewById(R.id.scan_item_image);
        this.cautionText = itemView.findViewById(R.id.scan_no_item_caution);
        this.nameText = itemView.findViewById(R.id.scan_item_name);
        this.favoriteIcon = itemView.findViewById(R.id.scan_item_favorite);
    }
}
